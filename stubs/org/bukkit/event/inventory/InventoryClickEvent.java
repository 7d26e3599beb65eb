// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Entity whoClicked;
	private final Inventory inventory;
	private final Inventory clicked;
	private final int slot;
	private final InventoryAction action;

	/**
	 * inventory is the one open on screen; clicked is the one whose slot was clicked, that or the
	 * player's own.
	 */
	public InventoryClickEvent(Entity whoClicked, Inventory inventory, Inventory clicked, int slot, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.clicked = clicked;
		this.slot = slot;
		this.action = action;
	}

	public Entity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public InventoryAction getAction() {
		return action;
	}

	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}
}
