/*
 * Reads plugin-wide values from the main config: the no-permission message and the single
 * end-of-game lobby position that Arenas.setLobby writes.
 */
package uk.co.peltevia.Smash.Config;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;

import uk.co.peltevia.Smash.Main;

public class General {
	
	public static String getNoPerms() {
		// If NoPermission is absent, getString gives null, and the string join turns that into the
		// text "null" after the red color code.
		return ChatColor.RED + Main.instance.getConfig().getString("NoPermission");
	}
	
	public static Location getLobby() {
		
		String world = Main.instance.getConfig().getString("Map.Lobby.world");
		double x = Main.instance.getConfig().getDouble("Map.Lobby.x");
		double y = Main.instance.getConfig().getDouble("Map.Lobby.y");
		double z = Main.instance.getConfig().getDouble("Map.Lobby.z");
		float yaw = (float) Main.instance.getConfig().getDouble("Map.Lobby.yaw");
		float pitch = (float) Main.instance.getConfig().getDouble("Map.Lobby.pitch");
		
		return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
	}

}
