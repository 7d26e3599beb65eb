/*
 * Keeps per-player counters for kills, deaths, games played and wins in a YAML file named after
 * the player, under a "players" folder inside the plugin's data folder. Every method first calls
 * Files.createFiles and Files.createPlayerFile, then builds the file path and loads it into a new
 * YamlConfiguration. The add methods raise one integer key by one and save the file; the get
 * methods return one key's value. Nothing is cached between calls, so each call reads the file
 * from disk again and sees what earlier calls saved.
 */
package uk.co.peltevia.Smash.Config;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import uk.co.peltevia.Smash.Main;

public class PlayerFile
{
	public static void addKill(Player player) // ADD KILLS
	{
		// Each step has its own try so that a failure is only printed and the next step still
		// runs. A failed load ends the call, so the file's other counters are not overwritten.
		try
		{
			Files.createFiles();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			Files.createPlayerFile(player);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// The file is chosen by player name, so a player under a different name reads and writes a
		// different file.
		File playerFile = new File(Main.instance.getDataFolder() + File.separator + "players", player.getName() + ".yml");
		FileConfiguration config = new YamlConfiguration();
		try
		{
			config.load(playerFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		
		// getInt gives 0 for a key that is not there yet, so the first kill on a new file stores
		// 1, and after that it reads 1 and stores 2.
		config.set("kills", config.getInt("kills") + 1);
		try
		{
			config.save(playerFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Follows the same load, add one, save steps as addKill, but on the "deaths" key.
	 */
	public static void addDeath(Player player) // ADD DEATHS
	{
		try
		{
			Files.createFiles();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			Files.createPlayerFile(player);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		File playerFile = new File(Main.instance.getDataFolder() + File.separator + "players", player.getName() + ".yml");
		FileConfiguration config = new YamlConfiguration();
		try
		{
			config.load(playerFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		
		// The key strings here must match the ones the get methods read, or saved counts will
		// never be returned.
		config.set("deaths", config.getInt("deaths") + 1);
		try
		{
			config.save(playerFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void addGame(Player player) // ADD GAMES PLAYED
	{
		try
		{
			Files.createFiles();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			Files.createPlayerFile(player);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		File playerFile = new File(Main.instance.getDataFolder() + File.separator + "players", player.getName() + ".yml");
		FileConfiguration config = new YamlConfiguration();
		try
		{
			config.load(playerFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		
		// The key is spelled "gamesPlayed"; getGamesPlayed reads the same spelling.
		config.set("gamesPlayed", config.getInt("gamesPlayed") + 1);
		try
		{
			config.save(playerFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public static void addWin(Player player) // ADD WINS
	{
		try
		{
			Files.createFiles();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			Files.createPlayerFile(player);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		File playerFile = new File(Main.instance.getDataFolder() + File.separator + "players", player.getName() + ".yml");
		FileConfiguration config = new YamlConfiguration();
		try
		{
			config.load(playerFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return;
		}
		
		config.set("wins", config.getInt("wins") + 1);
		try
		{
			config.save(playerFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Even a read runs both create steps first, so asking for stats may also touch the disk.
	 */
	public static int getKills(Player player) // GET KILLS
	{
		try
		{
			Files.createFiles();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			Files.createPlayerFile(player);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		File playerFile = new File(Main.instance.getDataFolder() + File.separator + "players", player.getName() + ".yml");
		FileConfiguration config = new YamlConfiguration();
		try
		{
			config.load(playerFile);
		}
		catch (Exception e)
		{
			// Unlike the add methods, a failed load does not return early, so getInt runs on the
			// empty configuration and gives 0. A caller cannot tell a load error from a player
			// with no kills.
			e.printStackTrace();
		}
		
		return config.getInt("kills");
	}
	
	public static int getDeaths(Player player) // GET DEATHS
	{
		try
		{
			Files.createFiles();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			Files.createPlayerFile(player);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		File playerFile = new File(Main.instance.getDataFolder() + File.separator + "players", player.getName() + ".yml");
		FileConfiguration config = new YamlConfiguration();
		try
		{
			config.load(playerFile);
		}
		catch (Exception e)
		{
			// Same as getKills: after a failed load the method goes on and returns 0 deaths.
			e.printStackTrace();
		}
		
		return config.getInt("deaths");
	}
	
	public static int getGamesPlayed(Player player) // GAMES PLAYED
	{
		try
		{
			Files.createFiles();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			Files.createPlayerFile(player);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		File playerFile = new File(Main.instance.getDataFolder() + File.separator + "players", player.getName() + ".yml");
		FileConfiguration config = new YamlConfiguration();
		try
		{
			config.load(playerFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return config.getInt("gamesPlayed");
	}
	
	public static int getWins(Player player) // GET WINS
	{
		try
		{
			Files.createFiles();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		try
		{
			Files.createPlayerFile(player);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		File playerFile = new File(Main.instance.getDataFolder() + File.separator + "players", player.getName() + ".yml");
		// This is a fresh configuration each time, so the value reflects the last successful save
		// by addWin.
		FileConfiguration config = new YamlConfiguration();
		try
		{
			config.load(playerFile);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Returns 0 for a new player, or when the load above failed and was only printed.
		return config.getInt("wins");
	}
}
