// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;
	private final Map<String, Command> commands = new LinkedHashMap<String, Command>();

	/**
	 * As the server loads a plugin: creates the main class that plugin.yml on the class path names,
	 * with its data folder plugins/<name> and the commands plugin.yml declares.
	 */
	public static JavaPlugin load(Server server) throws ReflectiveOperationException {
		final PluginDescriptionFile description = new PluginDescriptionFile(
				JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
		final JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.description = description;
		plugin.dataFolder = new File("plugins", description.getName());
		plugin.logger = server.newLogger("[" + description.getName() + "] ");
		for (final Map.Entry<String, Map<?, ?>> entry : description.getCommands().entrySet()) {
			plugin.commands.put(entry.getKey(), new Command(entry.getKey(), entry.getValue()));
		}
		return plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * The data folder's config.yml, with the jar's config.yml as its defaults.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			final FileConfiguration defaults = new YamlConfiguration();
			final File file = new File(dataFolder, "config.yml");
			try {
				defaults.load(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("config.yml"), "UTF-8"));
				config.setDefaults(defaults);
				if (file.exists()) {
					config.load(file);
				}
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Cannot load " + file, e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.log(Level.SEVERE, "Could not save config to " + dataFolder, e);
		}
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return logger;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Null for a command that plugin.yml does not declare.
	 */
	public Command getCommand(String name) {
		return commands.get(name);
	}
}
