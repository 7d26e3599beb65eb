// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * An item stack lying in the world.
 */
public class Item extends Entity {
	private final ItemStack item;

	public Item(ItemStack item) {
		super(EntityType.DROPPED_ITEM);
		this.item = item;
	}

	public ItemStack getItemStack() {
		return item;
	}
}
