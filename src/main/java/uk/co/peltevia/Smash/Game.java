package uk.co.peltevia.Smash;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;

import uk.co.peltevia.Smash.Config.Arenas;
import uk.co.peltevia.Smash.Config.PlayerFile;

public class Game {

	/**
	 * Countdown task id per arena, so that stopping one arena's countdown leaves the others running.
	 */
	static HashMap<String, Integer> countdownTaskIDs = new HashMap<String, Integer>();
	public static ArenaStage CurrentStage = ArenaStage.LOBBY;
	
	/**
	 * Keyed by arena name, so each arena counts down independently.
	 */
	public static HashMap<String, Integer> timer = new HashMap<String, Integer>(); //Countdown seconds left per arena
	
	public static void isArenaReady(String arenaName) {
		// This is an equality test, not >=. Only the join that brings the count exactly to the
		// minimum starts a countdown, and later joins do not start another.
		if (Arena.getAmountPlayersInArena(arenaName) == Arenas.getMinPlayers(arenaName)) { //If the amount of players is equal to the minplayers requirement
			startCountdown(arenaName); //Start the countdown
		}
	}
	/**
	 * Strips every online player in the arena, records a game for each, records the winner's win,
	 * then resets the arena to LOBBY.
	 */
	public static void endGame(Player winner, String arena) { //End the game
		// Read once, before the first pass clears the shared sidebar and the winner's kit. A winner
		// who chose no kit played the CREEPER loadout.
		int winnerScore = winner.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(winner).getScore();
		KitType winnerKit = Kit.hasChosenKit(winner) ? Kit.getKit(winner) : KitType.CREEPER;
		for (String player : Arena.getPlayersInArena(arena)) { //Cycle through players in the arena that has finished
			@SuppressWarnings("deprecation")
			Player players = Bukkit.getPlayer(player); //convert the String to a Player
			
			//Clear the armour and inventory
			ItemStack air = new ItemStack(Material.AIR, 1);
			players.getInventory().setBoots(air);
			players.getInventory().setChestplate(air);
			players.getInventory().setLeggings(air);
			players.getInventory().setHelmet(air);
			players.getInventory().clear();
			players.updateInventory();
			
			players.sendMessage(Main.Prefix + ChatColor.GREEN + "" + winner.getName() + ChatColor.AQUA + " has won the game! With " + ChatColor.GOLD + "" + winnerScore + ChatColor.AQUA + " points");
			players.sendMessage(ChatColor.AQUA + "using the " + ChatColor.GOLD + winnerKit.toString() + ChatColor.AQUA + " kit!");
			Arena.removePlayerFromArena(players);
			Kit.removePlayerKit(players);
			PlayerFile.addGame(players); //Set the players gamesPlayed parameter
		}
		//Do the winner person specific stuff
		PlayerFile.addWin(winner);
		ScoreBoard.clear(arena);
		// Back to LOBBY, so the arena can be joined and counted down again.
		Arena.setArenaStage(arena, ArenaStage.LOBBY);
	}
	public static void startCountdown(final String arena) {
		// A countdown started again, after a player left and rejoined, replaces the old one rather
		// than running beside it on the same timer.
		if (countdownTaskIDs.containsKey(arena)) {
			Main.instance.getServer().getScheduler().cancelTask(countdownTaskIDs.get(arena));
		}
		// Starting value 10. Because the first tick decrements before checking, players see 9 down
		// to 1, and the fight starts on the tenth tick.
		timer.put(arena, 10); //Allow for multiple Smash Brawl arenas for one server
		countdownTaskIDs.put(arena, Main.instance.getServer().getScheduler().scheduleSyncRepeatingTask(Main.instance, new Runnable() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				
				// The decrement comes first, so no tick ever shows the starting value.
				timer.put(arena, timer.get(arena) - 1); //Count down one second
				if (timer.get(arena) > 0) {
					for (String p: Arena.getPlayersInArena(arena)) {
						Player player = Bukkit.getPlayer(p);
						// Shows the seconds left on the experience level bar.
						player.setLevel(timer.get(arena));
						if (timer.get(arena) == 90) {
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "The game will begin in " + ChatColor.GOLD + "90" + ChatColor.AQUA + " seconds");
						}
						if (timer.get(arena) == 60) {
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "The game will begin in " + ChatColor.GOLD + "60" + ChatColor.AQUA + " seconds");
						}
						if (timer.get(arena) == 30) {
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "The game will begin in " + ChatColor.GOLD + "30" + ChatColor.AQUA + " seconds");
						}
						if (timer.get(arena) == 15) {
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "The game will begin in " + ChatColor.GOLD + "15" + ChatColor.AQUA + " seconds");
						}
						if (timer.get(arena) == 10) {
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "The game will begin in " + ChatColor.GOLD + "10" + ChatColor.AQUA + " seconds");
						}
						if (timer.get(arena) == 5) {
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "The game will begin in " + ChatColor.GOLD + "5" + ChatColor.AQUA + " seconds");
						}
						if (timer.get(arena) == 3) {
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "The game will begin in " + ChatColor.GOLD + "3" + ChatColor.AQUA + " seconds");
						}
						if (timer.get(arena) == 2) {
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "The game will begin in " + ChatColor.GOLD + "2" + ChatColor.AQUA + " seconds");
						}	
						if (timer.get(arena) == 1) {
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "The game will begin in " + ChatColor.GOLD + "1" + ChatColor.AQUA + " second");
						}
					}
				} else if (timer.get(arena) == 0) {
					// Only the tick that reaches exactly 0 does this, and it stops this arena's
					// countdown task.
					Main.instance.getServer().getScheduler().cancelTask(countdownTaskIDs.get(arena));
					for (String p: Arena.getPlayersInArena(arena)) {
						Player player = Bukkit.getPlayer(p);
						player.sendMessage(Main.Prefix + ChatColor.AQUA + "FIGHT!");
						player.teleport(Arenas.getArenaPos(arena));
						player.setLevel(0);
						Kit.givePlayerKit(player);
					}
					// The scoreboard is set up after everyone is teleported and given a kit, and
					// the stage switches to INGAME last.
					ScoreBoard.setupScoreBoard(arena);
					Arena.setArenaStage(arena, ArenaStage.INGAME);
				}
			} //20 ticks is 1 second
		}, 20L, 20L)); //Start in one second from now and repeat every second until FIGHT
	}
}
