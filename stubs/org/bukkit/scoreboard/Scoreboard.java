// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.Map;

/**
 * Each display slot shows at most one objective.
 */
public class Scoreboard {
	final Map<DisplaySlot, Objective> slots = new EnumMap<DisplaySlot, Objective>(DisplaySlot.class);

	public Objective registerNewObjective(String name, String criteria) {
		return new Objective(this, name);
	}

	public Objective getObjective(DisplaySlot slot) {
		return slots.get(slot);
	}

	public void clearSlot(DisplaySlot slot) {
		slots.remove(slot);
	}
}
