// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * What plugin.yml says of the plugin.
 */
public class PluginDescriptionFile {
	private final Map<?, ?> yaml;

	public PluginDescriptionFile(InputStream stream) {
		yaml = (Map<?, ?>) new Yaml().load(stream);
	}

	public String getName() {
		return String.valueOf(yaml.get("name"));
	}

	public String getMain() {
		return String.valueOf(yaml.get("main"));
	}

	public String getVersion() {
		return String.valueOf(yaml.get("version"));
	}

	public String getDescription() {
		return (String) yaml.get("description");
	}

	/**
	 * Each command's name with its properties (aliases, usage, ...).
	 */
	public Map<String, Map<?, ?>> getCommands() {
		final Map<String, Map<?, ?>> commands = new LinkedHashMap<String, Map<?, ?>>();
		if (yaml.get("commands") instanceof Map) {
			for (final Map.Entry<?, ?> entry : ((Map<?, ?>) yaml.get("commands")).entrySet()) {
				commands.put(entry.getKey().toString(),
						entry.getValue() instanceof Map ? (Map<?, ?>) entry.getValue() : new LinkedHashMap<String, Object>());
			}
		}
		return commands;
	}
}
