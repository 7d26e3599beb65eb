// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

/**
 * Scores kept per entry name.
 */
public class Objective {
	private final Scoreboard board;
	private String displayName;
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	Objective(Scoreboard board, String name) {
		this.board = board;
		this.displayName = name;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		board.slots.values().remove(this);
		if (slot != null) {
			board.slots.put(slot, this);
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(OfflinePlayer player) {
		return new Score(this, player.getName());
	}

	/**
	 * Every entry that has a score, with it, as the sidebar shows them.
	 */
	@Override
	public String toString() {
		return displayName + " " + scores;
	}
}
