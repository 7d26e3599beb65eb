// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit;

public final class Color {
	public static final Color GREEN = new Color(0x008000);
	public static final Color OLIVE = new Color(0x808000);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}
}
