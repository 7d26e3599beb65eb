// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs repeating tasks on the server's ticks, 20 a second.
 */
public class BukkitScheduler {
	private final Map<Integer, long[]> waits = new LinkedHashMap<Integer, long[]>();
	private final Map<Integer, Runnable> tasks = new LinkedHashMap<Integer, Runnable>();
	private int lastId;

	/**
	 * The task first runs after delay ticks, then every period ticks; returns its id.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		lastId++;
		tasks.put(lastId, task);
		waits.put(lastId, new long[] { delay, period });
		return lastId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
		waits.remove(taskId);
	}

	public void tick() {
		for (final Integer id : new ArrayList<Integer>(tasks.keySet())) {
			final long[] wait = waits.get(id);
			if (wait != null && --wait[0] <= 0) {
				wait[0] = wait[1];
				try {
					tasks.get(id).run();
				} catch (RuntimeException e) {
					Bukkit.getServer().getLogger().log(Level.WARNING, "Task #" + id + " generated an exception", e);
				}
			}
		}
	}
}
