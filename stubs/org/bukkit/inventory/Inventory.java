// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final String name;
	private final ItemStack[] contents;

	public Inventory(int size, String name) {
		this.name = name;
		this.contents = new ItemStack[size];
	}

	/**
	 * The title shown on screen.
	 */
	public String getName() {
		return name;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	/**
	 * Each stack goes into the first empty slot; what finds no room is left out.
	 */
	public void addItem(ItemStack... items) {
		for (final ItemStack item : items) {
			for (int i = 0; i < contents.length; i++) {
				if (contents[i] == null || contents[i].getType() == Material.AIR) {
					contents[i] = item;
					break;
				}
			}
		}
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void clear() {
		for (int i = 0; i < contents.length; i++) {
			contents[i] = null;
		}
	}
}
