// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A block of the world; a sign block keeps its four lines.
 */
public class Block {
	private Material type = Material.AIR;
	String[] lines = { "", "", "", "" };

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/**
	 * A snapshot: changes to it reach the block through update().
	 */
	public BlockState getState() {
		return type == Material.SIGN_POST || type == Material.WALL_SIGN ? new Sign(this) : new BlockState(this);
	}
}
