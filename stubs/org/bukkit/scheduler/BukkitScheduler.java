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
	private static class Task {
		final Runnable runnable;
		final long period;
		long wait;

		Task(Runnable runnable, long delay, long period) {
			this.runnable = runnable;
			this.wait = delay;
			this.period = period;
		}
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	// Ids are not reused in this JVM, not even by a later server, as the plugin's static maps keep
	// them across a restart here.
	private static int lastId;

	/**
	 * The task first runs after delay ticks, then every period ticks; returns its id.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, new Task(task, delay, period));
		return lastId;
	}

	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	/**
	 * A task cancelled during the tick, by itself or another, does not run again.
	 */
	public void tick() {
		for (final Map.Entry<Integer, Task> entry : new ArrayList<Map.Entry<Integer, Task>>(tasks.entrySet())) {
			final Task task = entry.getValue();
			if (tasks.containsKey(entry.getKey()) && --task.wait <= 0) {
				task.wait = task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					Bukkit.getServer().getLogger().log(Level.WARNING, "Task #" + entry.getKey() + " generated an exception", e);
				}
			}
		}
	}
}
