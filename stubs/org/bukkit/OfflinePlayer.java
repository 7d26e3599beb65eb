// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit;

/**
 * A named entry, online or not.
 */
public interface OfflinePlayer {
	String getName();
}
