// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.event.inventory;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Entity whoClicked;
	private final Inventory inventory;
	private final int slot;
	private final InventoryAction action;

	public InventoryClickEvent(Entity whoClicked, Inventory inventory, int slot, InventoryAction action) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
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
		return inventory.getItem(slot);
	}
}
