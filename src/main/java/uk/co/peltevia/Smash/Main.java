/*
 * Plugin entry point. On enable it creates the data files, starts metrics and resets every
 * configured arena to LOBBY. It then clears kit choices, calls Arenas.loadClear, writes the
 * default config and registers both listeners and the smash command. On disable it clears kits and
 * calls Arenas.loadClear again.
 */
package uk.co.peltevia.Smash;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import uk.co.peltevia.Smash.Config.Arenas;
import uk.co.peltevia.Smash.Config.Files;

public class Main extends JavaPlugin {

	private Logger log;
	public static Main instance;
	/**
	 * Shared prefix at the start of the chat messages the plugin sends.
	 */
	public static String Prefix = ChatColor.DARK_PURPLE + "\u258C" + ChatColor.GREEN + " Smash" + ChatColor.DARK_AQUA
			+ ChatColor.BOLD + "Brawl " + ChatColor.DARK_PURPLE + ChatColor.BOLD + "\u2503" + " ";

	public void onEnable() {
		this.log = getLogger();
		this.log.info("Succesfully Enabled Smash Brawl Version " + getDescription().getVersion());

		Files.createFiles();

		// An IOException from metrics start-up is ignored, so the plugin still enables.
		try {
			final MetricsLite metrics = new MetricsLite(this);
			metrics.start();
		} catch (final IOException e) {

		}

		for (final String arena : Arenas.getArenas()) {
			Arena.setArenaStage(arena, ArenaStage.LOBBY);
		}
		instance = this;

		Kit.clearKits();
		Arenas.loadClear();
		final FileConfiguration config = getConfig();
		config.options().header("Smash Brawl Config File");
		config.options().copyDefaults(true);
		saveConfig();
		getServer().getPluginManager().registerEvents(new Listeners(), this);
		getServer().getPluginManager().registerEvents(new SignJoin(), this);
		getCommand("smash").setExecutor(new CommandExecuter(this));
	}

	public void onDisable() {
		Kit.clearKits();
		Arenas.loadClear();
		Bukkit.getServer().getLogger()
				.info("Succesfully Disabled Smash Brawl Version " + getDescription().getVersion());
	}
}
