/*
 * Builds and updates the scoreboard for a match. setupScoreBoard gives every player in an arena
 * one shared board, with health under their names and a sidebar of points. kill and death change a
 * player's points on whatever board that player holds now, and clear removes the sidebar. kill
 * ends the game when a player reaches the arena's MaxScore.
 */
package uk.co.peltevia.Smash;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

import uk.co.peltevia.Smash.Config.Arenas;

public class ScoreBoard {
	
	public static void setupScoreBoard(String arena) {
		
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();
		
		Objective health = board.registerNewObjective("showhealth", "health");
		health.setDisplaySlot(DisplaySlot.BELOW_NAME);
		health.setDisplayName(ChatColor.RED + "\u2764");
				
		Objective score = board.registerNewObjective("points", "dummy");
		score.setDisplaySlot(DisplaySlot.SIDEBAR);
		score.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "Score");
				
		// A made-up entry named "Winning Score" shows the target on the sidebar next to the player
		// scores.
		Score maxPointsPlayer = score.getScore(Bukkit.getOfflinePlayer(ChatColor.RED + "Winning Score"));
		maxPointsPlayer.setScore(Arenas.getMaxScore(arena));
		
		for (String p : Arena.getPlayersInArena(arena)) {
			Player player = Bukkit.getPlayer(p);
			player.setScoreboard(board);
			player.setHealth(player.getHealth());
			
			Score playerScore = score.getScore(player);
			// The score is set to 1 and then lowered, so every player's entry starts the match at
			// 0.
			playerScore.setScore(1);
			playerScore.setScore(playerScore.getScore() - 1);
		}		

	}
	
	public static void death(Player player) {
		Score score = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(player);
		// There is no lower limit, so repeated deaths push a score below zero.
		score.setScore(score.getScore() - 1);
	}
	
	public static void kill(Player player) {
		String arena = Arena.getPlayerArena(player);
		
		Score score = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(player);
		score.setScore(score.getScore() + 1);
		
		// The check needs an exact match, and MaxScore is read again from the arena file on each
		// kill. With MaxScore 5, the kill that takes a player from 4 to 5 ends the game.
		if (score.getScore() == Arenas.getMaxScore(arena)) {
			Game.endGame(player, arena);
		}
	}
	
	public static void clear(String arena) {
		for (String p : Arena.getPlayersInArena(arena)) {
			Player player = Bukkit.getPlayer(p);
			player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		}
	}
	
	public static void clear(Player player) {
		player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
	}

}
