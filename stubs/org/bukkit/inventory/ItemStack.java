// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short durability;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	/**
	 * The data value picks a variant, such as a skull or a potion.
	 */
	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	/**
	 * Null for AIR, which takes no meta.
	 */
	public ItemMeta getItemMeta() {
		if (meta == null && type != Material.AIR) {
			meta = type == Material.POTION ? new PotionMeta() : new ItemMeta();
		}
		return meta;
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	/**
	 * Refuses a level past the enchantment's maximum.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		if (level < 1 || level > enchantment.getMaxLevel()) {
			throw new IllegalArgumentException("Enchantment level is either too low or too high");
		}
		addUnsafeEnchantment(enchantment, level);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new LinkedHashMap<Enchantment, Integer>(enchantments);
	}

	/**
	 * Type, amount, data value, display name and enchantments, as the console prints them.
	 */
	@Override
	public String toString() {
		final String name = meta == null ? null : meta.getDisplayName();
		return type + " x" + amount + (durability == 0 ? "" : ":" + durability)
				+ (name == null ? "" : " \"" + ChatColor.stripColor(name) + "\"") + (enchantments.isEmpty() ? "" : " " + enchantments);
	}
}
