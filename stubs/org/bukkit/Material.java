// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit;

public enum Material {
	AIR, ARROW, BLAZE_POWDER, BOW, CARROT_STICK, ENDER_PEARL, EYE_OF_ENDER, IRON_BOOTS, IRON_CHESTPLATE, IRON_HELMET,
	IRON_LEGGINGS, IRON_SPADE, NETHER_STAR, POTION, SIGN_POST, SKULL_ITEM, SPIDER_EYE, SULPHUR, WALL_SIGN;
}
