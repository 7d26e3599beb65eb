// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.enchantments;

public final class Enchantment {
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment("PROTECTION_ENVIRONMENTAL", 4);
	public static final Enchantment PROTECTION_FALL = new Enchantment("PROTECTION_FALL", 4);
	public static final Enchantment DAMAGE_ALL = new Enchantment("DAMAGE_ALL", 5);
	public static final Enchantment KNOCKBACK = new Enchantment("KNOCKBACK", 2);
	public static final Enchantment FIRE_ASPECT = new Enchantment("FIRE_ASPECT", 2);
	public static final Enchantment ARROW_DAMAGE = new Enchantment("ARROW_DAMAGE", 5);
	public static final Enchantment ARROW_KNOCKBACK = new Enchantment("ARROW_KNOCKBACK", 2);
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE", 1);

	private final String name;
	private final int maxLevel;

	private Enchantment(String name, int maxLevel) {
		this.name = name;
		this.maxLevel = maxLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	/**
	 * Gives the bare name, where Bukkit's Enchantment prints the form Enchantment[id, name].
	 */
	@Override
	public String toString() {
		return name;
	}
}
