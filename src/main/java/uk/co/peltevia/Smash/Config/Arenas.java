/*
 * Sets up and looks up arenas, each stored in its own YAML file in an arenas folder, and runs a
 * chat-driven wizard that creates a new arena. Each accessor builds a fresh YamlConfiguration and
 * loads the file from disk. It then reads or writes the Map.Lobby or Map.Arena keys or the numeric
 * keys, and saves back, so no arena data is held in memory between calls. The wizard keeps three
 * static collections keyed by player name. createArena starts it, each chat line the player sends
 * goes to newArenaNextStage, and isChatDisabled reports who is still mid-setup. Arena names are
 * resolved through a canonical-parent check, so a name cannot point outside that folder.
 */
package uk.co.peltevia.Smash.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import uk.co.peltevia.Smash.Arena;
import uk.co.peltevia.Smash.ArenaStage;
import uk.co.peltevia.Smash.Main;

public class Arenas {
	/**
	 * Maps a player name to the wizard step waiting for that player's next chat line: "Name",
	 * "MaxPlayers", "MinPlayers" or "MaxScore".
	 */
	static HashMap<String, String> newArena= new HashMap<String, String>();
	/**
	 * Maps a player name to the arena name accepted at the Name step, which each later step uses
	 * to find the file.
	 */
	static HashMap<String, String> newArenaName = new HashMap<String, String>();
	/**
	 * Holds the names of players who are mid-setup; isChatDisabled answers from this list alone.
	 */
	static ArrayList<String> playersCreatingArena = new ArrayList<String>();
	
	/**
	 * Returns true only when the file's canonical parent is exactly the arenas folder. A name like
	 * "../config" resolves into the data folder and "sub/x" into a subfolder, so both give false,
	 * and so does any IOException while resolving.
	 */
	private static boolean isInArenaFolder(File arenaFile) {
		File arenaFolder = new File(Main.instance.getDataFolder() + File.separator + "arenas");
		try {
			File parent = arenaFile.getCanonicalFile().getParentFile();
			return parent != null && parent.equals(arenaFolder.getCanonicalFile());
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Maps an arena name to arenas/<name>.yml and throws IllegalArgumentException rather than
	 * return a path outside the folder. The file itself need not exist.
	 */
	private static File getArenaFile(String arena) {
		File arenaFile = new File(Main.instance.getDataFolder() + File.separator + "arenas", arena + ".yml");
		if (!isInArenaFolder(arenaFile)) {
			throw new IllegalArgumentException("Arena file must be inside the arenas folder: " + arena);
		}
		return arenaFile;
	}
	
	@SuppressWarnings("deprecation")
	public static Object get(String arena, String path) {
		try {
			Files.createFiles();
		} catch (Exception e) {
			e.printStackTrace();
		} 
		try {
			Files.createArenaFile(arena);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		FileConfiguration config = new YamlConfiguration();
		File arenaFile = getArenaFile(arena); 
		
		try {
			config.load(arenaFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return config.get(path);
	}
	
	@SuppressWarnings("deprecation")
	public static Location getArenaLobby(String arena) {
		FileConfiguration config = new YamlConfiguration();
		File arenaFile = getArenaFile(arena); 
		try {
			config.load(arenaFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String world = config.getString("Map.Lobby.world");
		double x = config.getDouble("Map.Lobby.x");
		double y = config.getDouble("Map.Lobby.y");
		double z = config.getDouble("Map.Lobby.z");
		// YAML keeps yaw and pitch as doubles, so they are narrowed back to float for Location.
		float yaw = (float) config.getDouble("Map.Lobby.yaw");
		float pitch = (float) config.getDouble("Map.Lobby.pitch");
		
		return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
	}
	
	@SuppressWarnings("deprecation")
	public static void setArenaLobby(Player player, String arena) {
		FileConfiguration config = new YamlConfiguration();
		File arenaFile = getArenaFile(arena); 
		try {
			config.load(arenaFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		config.set("Map.Lobby.world", player.getLocation().getWorld().getName());
		config.set("Map.Lobby.x", player.getLocation().getX());
		config.set("Map.Lobby.y", player.getLocation().getY());
		config.set("Map.Lobby.z", player.getLocation().getZ());
		config.set("Map.Lobby.yaw", player.getLocation().getYaw());
		config.set("Map.Lobby.pitch", player.getLocation().getPitch());
		try {
			config.save(arenaFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		player.sendMessage(Main.Prefix + ChatColor.AQUA + "Successfully set the arena lobby for " + ChatColor.GOLD + arena);
	}
	
	@SuppressWarnings("deprecation")
	public static Location getArenaPos(String arena) {
		FileConfiguration config = new YamlConfiguration();
		File arenaFile = getArenaFile(arena); 
		try {
			config.load(arenaFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String world = config.getString("Map.Arena.world");
		double x = config.getDouble("Map.Arena.x");
		double y = config.getDouble("Map.Arena.y");
		double z = config.getDouble("Map.Arena.z");
		float yaw = (float) config.getDouble("Map.Arena.yaw");
		float pitch = (float) config.getDouble("Map.Arena.pitch");
		
		return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
	}
	
	@SuppressWarnings("deprecation")
	public static void setArena(Player player, String arena) {
		FileConfiguration config = new YamlConfiguration();
		File arenaFile = getArenaFile(arena); 
		try {
			config.load(arenaFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		config.set("Map.Arena.world", player.getLocation().getWorld().getName());
		config.set("Map.Arena.x", player.getLocation().getX());
		config.set("Map.Arena.y", player.getLocation().getY());
		config.set("Map.Arena.z", player.getLocation().getZ());
		config.set("Map.Arena.yaw", player.getLocation().getYaw());
		config.set("Map.Arena.pitch", player.getLocation().getPitch());
		try {
			config.save(arenaFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		player.sendMessage(Main.Prefix + ChatColor.AQUA + "Successfully set the arena spawn for " + ChatColor.GOLD + arena);
	}
	
	/**
	 * Writes the same Map.Lobby key names as setArenaLobby, but into the plugin's main config,
	 * where General.getLobby reads them. This is one position for the whole server, not one per
	 * arena.
	 */
	public static void setLobby(Player player) {
		Main.instance.getConfig().set("Map.Lobby.world", player.getLocation().getWorld().getName());
		Main.instance.getConfig().set("Map.Lobby.x", player.getLocation().getX());
		Main.instance.getConfig().set("Map.Lobby.y", player.getLocation().getY());
		Main.instance.getConfig().set("Map.Lobby.z", player.getLocation().getZ());
		Main.instance.getConfig().set("Map.Lobby.yaw", player.getLocation().getYaw());
		Main.instance.getConfig().set("Map.Lobby.pitch", player.getLocation().getPitch());
		Main.instance.saveConfig();
		player.sendMessage(Main.Prefix + ChatColor.AQUA + "Successfully set the arena lobby position, This is where players will be teleported when the game ends.");
	}
	
	@SuppressWarnings("deprecation")
	public static int getMinPlayers(String arena) {
		FileConfiguration config = new YamlConfiguration();
		File arenaFile = getArenaFile(arena); 
		try {
			config.load(arenaFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Integer.valueOf(config.getString("MinPlayers"));
	}
	
	@SuppressWarnings("deprecation")
	public static int getMaxPlayers(String arena) {
		FileConfiguration config = new YamlConfiguration();
		File arenaFile = getArenaFile(arena); 
		try {
			config.load(arenaFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Integer.valueOf(config.getString("MaxPlayers"));
	}
	
	@SuppressWarnings("deprecation")
	public static int getMaxScore(String arena) {
		FileConfiguration config = new YamlConfiguration();
		File arenaFile = getArenaFile(arena); 
		try {
			config.load(arenaFile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Integer.valueOf(config.getString("MaxScore"));
	}
	
	
	/**
	 * Uses the same path and containment check as getArenaFile but returns false instead of
	 * throwing, so raw player input such as a sign line can be passed in.
	 */
	public static boolean arenaExists(String arena) {
		File arenaFile = new File(Main.instance.getDataFolder() + File.separator + "arenas", arena + ".yml");
		if (!isInArenaFolder(arenaFile) || arenaFile.exists() == false) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Lists every entry in plugins/Smash_Brawl/arenas, resolved against the server's working
	 * directory, with ".yml" removed, so castle.yml gives "castle".
	 */
	public static ArrayList<String> getArenas() {
		ArrayList<String> files = new ArrayList<String>();
		File arenaFolder = new File("plugins" + File.separator + "Smash_Brawl" + File.separator + "arenas"); 
		for( final File file : arenaFolder.listFiles()) 
		{
		  // replace drops every ".yml" in the name, not only the one at the end.
		  files.add(file.getName().replace(".yml", ""));
		}
		
		return files;
	}
	
	/**
	 * Starts the wizard at the Name step. Calling it again mid-setup sends the player back to
	 * naming.
	 */
	public static void createArena(Player player) {
		// Added once, so the single remove at the end of setup returns the player's chat to normal.
		if (!playersCreatingArena.contains(player.getName())) {
			playersCreatingArena.add(player.getName());
		}
		newArena.put(player.getName(), "Name");
		player.sendMessage(Main.Prefix + ChatColor.AQUA + "Enter a name for the new arena");
	}
	
	@SuppressWarnings({ "deprecation" })
	public static void newArenaNextStage(Player player, String message) {
		String stage = newArena.get(player.getName());
		if (stage.equals("Name")) {
			// This check is needed because arenaExists also returns false for names that escape
			// the folder. Without it, such a name would pass as new and Files.createArenaFile
			// would refuse it. The wizard would then move on with a file that was never created.
			if (!isInArenaFolder(new File(Main.instance.getDataFolder() + File.separator + "arenas", message + ".yml"))) {
				player.sendMessage(Main.Prefix + ChatColor.RED + "Invalid arena name");
				return;
			}
			if (Arenas.arenaExists(message) == false) {
				
				try {
					// The file is created at the Name step so that later steps can load and save
					// it. It holds only "name" until a max player count is entered.
					Files.createArenaFile(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				player.sendMessage(Main.Prefix + ChatColor.AQUA + "Set the name of the new arena to " + ChatColor.GOLD + message);
				player.sendMessage("");
				player.sendMessage(Main.Prefix + ChatColor.AQUA + "Enter the max number of players for the new arena");
				newArena.remove(player.getName());
				newArenaName.put(player.getName(), message);
				newArena.put(player.getName(), "MaxPlayers");
			} else {
				player.sendMessage(Main.Prefix + ChatColor.RED + "An arena with that name already exists");
			}
		} else if (stage.equals("MaxPlayers")) {
			
			// The path is rebuilt from the stored name without getArenaFile, because that name
			// already passed the containment check at the Name step.
			File arenaFile = new File(Main.instance.getDataFolder() + File.separator + "arenas", newArenaName.get(player.getName()) + ".yml"); 
			FileConfiguration config = new YamlConfiguration();
			
			try {
				config.load(arenaFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				// The number is parsed only to check it. The result is thrown away and the raw
				// text is what gets saved, so "12" is stored as the string "12", while " 12" or
				// "12.5" is rejected.
				Integer.valueOf(message);
			} catch (java.lang.NumberFormatException ex) {
				player.sendMessage(Main.Prefix + ChatColor.RED + "Max players must be in the form of a number");
				return;
			}
			
			// This is set after the load so that the "name" key written at creation is kept.
			config.set("MaxPlayers", message);
			try {
				config.save(arenaFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			newArena.remove(player.getName());
			newArena.put(player.getName(), "MinPlayers");
			
			player.sendMessage(Main.Prefix + ChatColor.AQUA + "Set the max number of players for arena " + ChatColor.GOLD + newArenaName.get(player.getName()) + ChatColor.AQUA + " to " + ChatColor.GOLD + message);
			player.sendMessage("");
			player.sendMessage(Main.Prefix + ChatColor.AQUA + "Enter the min number of players for the new arena");
			
		} else if (stage.equals("MinPlayers")) {
			
			File arenaFile = new File(Main.instance.getDataFolder() + File.separator + "arenas", newArenaName.get(player.getName()) + ".yml"); 
			FileConfiguration config = new YamlConfiguration();
			
			try {
				config.load(arenaFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				// The value is checked the same way as at the MaxPlayers step and is also saved as
				// the typed text.
				Integer.valueOf(message);
			} catch (java.lang.NumberFormatException ex) {
				player.sendMessage(Main.Prefix + ChatColor.RED + "Min players must be in the form of a number");
				return;
			}
			
			config.set("MinPlayers", message);
			try {
				config.save(arenaFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			newArena.remove(player.getName());
			newArena.put(player.getName(), "MaxScore");
			
			player.sendMessage(Main.Prefix + ChatColor.AQUA + "Set the min number of players for arena " + ChatColor.GOLD + newArenaName.get(player.getName()) + ChatColor.AQUA + " to " + ChatColor.GOLD + message);
			player.sendMessage("");
			player.sendMessage(Main.Prefix + ChatColor.AQUA + "Enter the max score for the new arena");
			
		} else if (stage.equals("MaxScore")) {
			
			File arenaFile = new File(Main.instance.getDataFolder() + File.separator + "arenas", newArenaName.get(player.getName()) + ".yml"); 
			FileConfiguration config = new YamlConfiguration();
			
			try {
				config.load(arenaFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				// The value is checked the same way as the player counts; ScoreBoard later
				// compares it with each player's points.
				Integer.valueOf(message);
			} catch (java.lang.NumberFormatException ex) {
				player.sendMessage(Main.Prefix + ChatColor.RED + "Max score must be in the form of a number");
				return;
			}
			
			config.set("MaxScore", message);
			try {
				config.save(arenaFile);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			newArena.remove(player.getName());
			newArena.put(player.getName(), "MaxScore");
			
			player.sendMessage(Main.Prefix + ChatColor.AQUA + "Set the max score for arena " + ChatColor.GOLD + newArenaName.get(player.getName()) + ChatColor.AQUA + " to " + ChatColor.GOLD + message);
			player.sendMessage("");
			player.sendMessage(Main.Prefix + ChatColor.AQUA + "Arena setup complete! Now you have to set spawn points for the new arena");
			// Marks the new arena as open to players; SignJoin lets players join only in the LOBBY
			// stage. The spawn and lobby positions are still unset here and must be set through
			// setArena and setArenaLobby.
			Arena.setArenaStage(newArenaName.get(player.getName()), ArenaStage.LOBBY);
			
			// Removing all three entries ends the wizard. isChatDisabled turns false, and the
			// player's chat is no longer treated as wizard input.
			newArena.remove(player.getName());
			newArenaName.remove(player.getName());
			playersCreatingArena.remove(player.getName());
		}		
	}
	
	/**
	 * Returns true while the player is anywhere in the wizard, from createArena until the MaxScore
	 * step completes.
	 */
	public static boolean isChatDisabled(Player player) {
		if (playersCreatingArena.contains(player.getName())) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Drops every player's pending step and chat block but leaves newArenaName as it is. A player
	 * caught mid-setup must start again through createArena.
	 */
	public static void loadClear() {
		playersCreatingArena.clear();
		newArena.clear();
	}

}
