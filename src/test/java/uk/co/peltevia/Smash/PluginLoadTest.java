/*
 * Checks what enabling the plugin on an empty plugins folder creates and prints, and the info
 * reply to /smash and /sb for the console and for a player. It also checks that an arena caught in
 * game by a stop can be joined again after a restart.
 */
package uk.co.peltevia.Smash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class PluginLoadTest extends ServerHarness {

	@Test
	public void enablesOnAFreshServerThroughPluginYml() throws Exception {
		assertTrue(printed().startsWith("[INFO] [Smash_Brawl] Succesfully Enabled Smash Brawl Version 1.0\n"));
		assertTrue(new File("plugins/Smash_Brawl/players").isDirectory());
		assertTrue(new File("plugins/Smash_Brawl/arenas").isDirectory());
		assertEquals("# Smash Brawl Config File\nNoPermission: You don't have permission to do that\n", file("config.yml"));

		// %1$s stands for the recipient's name on each of the later lines.
		String info = "\u258C SmashBrawl \u2503 Plugin Info\n[%1$s] Arena mini-games with kits, join signs, a scoreboard and stats.\n"
				+ "[%1$s] For commands visit http://commands.example/smash\n[%1$s] Version: 1.0\n";
		assertTrue(run("/smash").contains(String.format("[console] " + info, "console")));
		assertTrue(run("join Bob", "Bob /sb").contains(String.format("[Bob] " + info, "Bob")));
	}

	@Test
	public void restartPutsEveryArenaBackToLobby() throws Exception {
		String sign = arena("A", 4, 1, 3);
		join(sign, "Alice");
		run("wait 10");
		assertEquals(ArenaStage.INGAME, Arena.getArenaStage("A"));
		stop();
		assertTrue(printed().endsWith("[INFO] Succesfully Disabled Smash Brawl Version 1.0\n"));

		start();
		// The join sign is placed again at 0 64 5, the block that arena returned, and Cara's join
		// shows the arena came back in its lobby stage.
		run("join Admin", "Admin goto 0 64 5", "Admin sign smash|A");
		assertTrue(join(sign, "Cara").contains("[Cara] " + P + "Sending you to the lobby for arena A."));
	}
}
