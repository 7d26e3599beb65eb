// Stand-in for the plugin-metrics service's MetricsLite class, which cannot be reached here. It sends nothing anywhere.
package uk.co.peltevia.Smash;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class MetricsLite {

	public MetricsLite(JavaPlugin plugin) throws IOException {
	}

	/**
	 * Real metrics would start sending reports from here; this sends none.
	 */
	public boolean start() {
		return true;
	}
}
