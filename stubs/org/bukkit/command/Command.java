// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A command that plugin.yml declares, with its aliases, usage and executor.
 */
public class Command {
	private final String name;
	private final String usage;
	private final List<String> aliases = new ArrayList<String>();
	private CommandExecutor executor;

	public Command(String name, Map<?, ?> properties) {
		this.name = name;
		this.usage = properties.get("usage") == null ? "" : properties.get("usage").toString();
		final Object aliases = properties.get("aliases");
		if (aliases instanceof List) {
			for (final Object alias : (List<?>) aliases) {
				this.aliases.add(alias.toString().toLowerCase());
			}
		} else if (aliases != null) {
			this.aliases.add(aliases.toString().toLowerCase());
		}
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
