// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Reads and writes YAML through snakeyaml, sections in block style.
 */
public class YamlConfiguration extends FileConfiguration {

	private static Yaml yaml() {
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void loadFromString(String contents) throws IOException {
		final Object data;
		try {
			data = yaml().load(contents);
		} catch (YAMLException e) {
			throw new IOException("Invalid YAML", e);
		}
		root = data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<String, Object>();
	}

	@Override
	protected String saveToString() {
		return root.isEmpty() ? "" : yaml().dump(root);
	}
}
