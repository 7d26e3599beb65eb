// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit;

/**
 * Prints as the section-sign codes that chat uses.
 */
public enum ChatColor {
	DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'),
	BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), BOLD('l'), ITALIC('o');

	private final char code;

	private ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)\u00A7[0-9a-fk-or]", "");
	}
}
