/*
 * Creates and removes the plugin's YAML files on disk: the players and arenas folders, one stats
 * file per player and one file per arena. Files are seeded only when absent, so existing data is
 * left as it is. Arena names that resolve outside the arenas folder are refused with an
 * IOException.
 */
package uk.co.peltevia.Smash.Config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import uk.co.peltevia.Smash.Main;

public class Files {
	
	/**
	 * Uses the same canonical-parent test as Arenas and accepts a file only when it sits directly
	 * in the arenas folder.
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
	 * Relative paths from the server working directory. mkdirs also creates plugins/Smash_Brawl on
	 * the first start.
	 */
	public static void createFiles() {
		
		File playerFolder = new File("plugins/Smash_Brawl/players");
		if (!playerFolder.exists()) {
			try {
				playerFolder.mkdirs();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		File arenaFolder = new File("plugins/Smash_Brawl/arenas");
		if (!arenaFolder.exists()) {
			try {
				arenaFolder.mkdirs();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Seeds a new player file with the username at first join, plus kills, deaths, gamesPlayed and
	 * wins at 0; an existing file is left untouched. If createNewFile fails, the error is printed
	 * and the save is still tried; a failing save then throws from this method.
	 */
	public static void createPlayerFile(Player player)
			throws IOException {
		
		createFiles();
		
		File playerFile = new File(Main.instance.getDataFolder() + File.separator + 
				"players", player.getName() + ".yml");

		if (!playerFile.exists()) {
			try {
				playerFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			FileConfiguration config = new YamlConfiguration();
			
			config.set("usernameOnFirstJoin", player.getName());
			config.set("kills", 0);
			config.set("deaths", 0);
			config.set("gamesPlayed", 0);
			config.set("wins", 0);
			config.save(playerFile);
		}
	}
	
	/**
	 * Writes only "name" into a new arena file, and Arenas fills MaxPlayers, MinPlayers and
	 * MaxScore later. The containment check runs before anything touches the disk.
	 */
	public static void createArenaFile(String arena)
			throws IOException {
		
		File arenaFile = new File(Main.instance.getDataFolder() + File.separator + 
				"arenas", arena + ".yml");
		if (!isInArenaFolder(arenaFile)) {
			throw new IOException("Arena file must be inside the arenas folder: " + arena);
		}
		FileConfiguration config = new YamlConfiguration();
		
		if (!arenaFile.exists()) {
			try {
				arenaFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			config.set("name", arena);
			config.save(arenaFile);
		}
	}
	
	/**
	 * Deletes arenas/<name>.yml once the same containment check passes.
	 */
	public static void removeArenaFile(String arena)
			throws IOException {
		
		File arenaFile = new File(Main.instance.getDataFolder() + File.separator + 
				"arenas", arena + ".yml");
		
		if (!isInArenaFolder(arenaFile)) {
			throw new IOException("Arena file must be inside the arenas folder: " + arena);
		}
		arenaFile.delete();
		
	}
	
}
