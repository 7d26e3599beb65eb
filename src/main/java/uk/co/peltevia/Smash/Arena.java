package uk.co.peltevia.Smash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import uk.co.peltevia.Smash.Config.Arenas;
import uk.co.peltevia.Smash.Config.General;

/**
 * Static helpers that track which arena each player is in and what stage each arena is at.
 */
public class Arena { //Do stuff to Arenas
	
	/**
	 * Player name to arena name. A player is in at most one arena, because put replaces any
	 * earlier entry.
	 */
	static HashMap<String, String> playersInArena = new HashMap<String, String>();
	/**
	 * Arena name to stage. An arena that was never set has no entry, so getArenaStage returns null
	 * for it.
	 */
	static HashMap<String, ArenaStage> arenaStage = new HashMap<String, ArenaStage>();
	
	public static void sendPlayerToArenaLobby(String arena, Player player) { //Send the player to the arena lobby
		// The player is registered before the readiness check below, so this join counts toward
		// the arena's minimum.
		playersInArena.put(player.getName(), arena);
		player.sendMessage(Main.Prefix + ChatColor.AQUA + "Sending you to the lobby for arena " + ChatColor.GOLD + getPlayerArena(player) + ChatColor.AQUA + ".");
		player.teleport(Arenas.getArenaLobby(arena));
		Game.isArenaReady(arena);
		player.sendMessage(getArenaStage(getPlayerArena(player))+"");
		//Add the kit selector item
		ItemStack carrotStick = new ItemStack(Material.CARROT_STICK);
		ItemMeta carrotStickMeta = carrotStick.getItemMeta();
		carrotStickMeta.setDisplayName(ChatColor.GREEN + "" + ChatColor.ITALIC + "Choose a kit!");
		List<String> carrotStickLore = new ArrayList<String>();
		carrotStickLore.add(ChatColor.GRAY + "Right click to open the menu!");
		carrotStickMeta.setLore(carrotStickLore);
		carrotStick.setItemMeta(carrotStickMeta);
		// Slot 0 is overwritten with the kit selector and then selected as the held slot.
		player.getInventory().setItem(0, carrotStick);
		player.getInventory().setHeldItemSlot(0);
	}
	public static void sendPlayerToArena(Player player, String arena) {
		if (player.isOnline()) {
			player.teleport(Arenas.getArenaPos(arena)); //Send the player to the arena (When the game has started)
		} else {
			playersInArena.remove(player.getName()); //If the player is offline remove them from the playersInArena hashmap
		}
	}
	public static void setArenaStage(String arena, ArenaStage stage) {
		arenaStage.put(arena, stage);
	}
	public static ArenaStage getArenaStage(String arena) {
		return arenaStage.get(arena);
	}
	public static String getPlayerArena(Player player) { //Get what arena the player is in
		return playersInArena.get(player.getName());
	}

	/**
	 * Counts only online players, because getPlayersInArena walks the online player list.
	 */
	public static Integer getAmountPlayersInArena(String arena) { //Get the amount of players in an arena
		int amountOfPlayers = 0;
		for (String p: getPlayersInArena(arena)) { //Loop through all players in an arena
			@SuppressWarnings("deprecation")
			Player player = Bukkit.getPlayer(p);
			player.getName();
			amountOfPlayers++;
		}
		return amountOfPlayers;
	}
	/**
	 * Players still in playersInArena but offline are left out, since only online players are
	 * walked.
	 */
	public static ArrayList<String> getPlayersInArena(String arena) {

		ArrayList<String> players = new ArrayList<String>(); //Declare new arraylist which will contain all the players in the arena
		for (Player player: Bukkit.getOnlinePlayers()) {
			// Checking containsKey first means getPlayerArena never returns null before equals is
			// called.
			if (playersInArena.containsKey(player.getName())){
				if (getPlayerArena(player).equals(arena)) { //if the players arena is the same as the requested arena
					players.add(player.getName()); //Add the player to the arraylist
				}
			}
		}
		return players; //Return the list

	}
	@SuppressWarnings("deprecation")
	public static void removePlayerFromArena(Player player) {
		player.teleport(General.getLobby());
		ScoreBoard.clear(player); //Clear the scoreboard for that player
		player.getInventory().clear();
		player.setLevel(0);
		player.updateInventory();
		playersInArena.remove(player.getName());
	}
	public static boolean playerInArena(Player player) {
		if (playersInArena.containsKey(player.getName())){
			return true;
		}
		return false;
		
	}
}
