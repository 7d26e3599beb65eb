// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * One world, the players online, and the one plugin that plugin.yml on the class path names.
 * Everything it prints goes to one stream, colour codes stripped.
 */
public class Server {
	private final PrintStream out;
	private final Logger logger;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final CommandSender console = new CommandSender() {
		public String getName() {
			return "console";
		}

		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		this.logger = newLogger("");
	}

	/**
	 * Loads the plugin through plugin.yml and enables it, as the server does when it starts.
	 */
	public void start() throws Exception {
		Bukkit.setServer(this);
		plugin = JavaPlugin.load(this);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	/**
	 * A logger whose records print as [LEVEL] prefix message.
	 */
	public Logger newLogger(final String prefix) {
		final Logger log = Logger.getAnonymousLogger();
		log.setUseParentHandlers(false);
		log.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + prefix + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace();
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		return log;
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public OfflinePlayer getOfflinePlayer(final String name) {
		final Player player = getPlayer(name);
		return player != null ? player : new OfflinePlayer() {
			public String getName() {
				return name;
			}
		};
	}

	/**
	 * The player connects, standing at the world's spawn.
	 */
	public Player join(String name) {
		final Player player = new Player(name, world.getSpawnLocation());
		players.put(name.toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getName().toLowerCase());
	}

	/**
	 * Runs a command line (without its slash) for the sender, through the plugin's commands and
	 * their aliases.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		final String[] words = commandLine.split(" ");
		final String label = words[0];
		for (final String name : plugin.getDescription().getCommands().keySet()) {
			final Command command = plugin.getCommand(name);
			if (command.getName().equalsIgnoreCase(label) || command.getAliases().contains(label.toLowerCase())) {
				try {
					if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length))
							&& !command.getUsage().isEmpty()) {
						for (final String line : command.getUsage().replace("<command>", label).split("\n")) {
							sender.sendMessage(line);
						}
					}
				} catch (RuntimeException e) {
					sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
					logger.log(Level.SEVERE, "Exception executing command '" + commandLine + "'", e);
				}
				return true;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/**
	 * Runs the given number of server ticks, 20 a second.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			scheduler.tick();
		}
	}
}
