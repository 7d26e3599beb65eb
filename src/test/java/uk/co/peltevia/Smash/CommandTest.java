/*
 * Drives the plugin's commands through console lines and checks each player's replies and the YAML
 * written under plugins/Smash_Brawl. Arena setup is a chat dialogue opened by /smash new and
 * answered by later say lines. The other tests cover list, info, remove, the set subcommands
 * across a restart, stats and the refusals, using both /smash and /sb.
 */
package uk.co.peltevia.Smash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import uk.co.peltevia.Smash.Config.Arenas;
import uk.co.peltevia.Smash.Config.General;

public class CommandTest extends ServerHarness {

	@Test
	public void newArenaIsSetUpByChat() throws Exception {
		run("join Admin", "op Admin", "join Bob", "Admin /smash new");
		// Answers are taken in order: "../x" is refused as a name and writes no file, and "four"
		// is refused as max players. Then 4, 2 and 3 fill max players, min players and max score.
		// Bob is not op, so his output shows whether Admin's chat leaks.
		String out = run("Bob say hello", "Admin say ../x", "Admin say A", "Admin say four", "Admin say 4", "Admin say 2",
				"Admin say 3");
		assertTrue(out.contains("[Bob] <Bob> hello\n"));
		// None of Admin's answers may reach chat while the dialogue runs, refused ones included.
		assertFalse(out.contains("[Admin] <"));
		assertFalse(out.contains("<Admin>"));
		assertTrue(out.contains("[Admin] " + P + "Invalid arena name\n"));
		assertFalse(new File("plugins/Smash_Brawl/x.yml").exists());
		assertTrue(out.contains("[Admin] " + P + "Max players must be in the form of a number\n"));
		assertTrue(out.contains("[Admin] " + P + "Arena setup complete! Now you have to set spawn points for the new arena\n"));
		// The numbers are stored as quoted strings.
		assertEquals("name: A\nMaxPlayers: '4'\nMinPlayers: '2'\nMaxScore: '3'\n", file("arenas/A.yml"));
		assertEquals(ArenaStage.LOBBY, Arena.getArenaStage("A"));
		// Once setup is complete, Admin's chat is broadcast again.
		assertTrue(run("Admin say back").contains("[Bob] <Admin> back\n"));

		assertTrue(run("Admin /smash new", "Admin say A").contains("[Admin] " + P + "An arena with that name already exists\n"));
		run("Admin /smash new", "Admin say B", "Admin say 4", "Admin say 2", "Admin say 3");
		// After a second full setup, a chat line goes to both players and nothing else prints, so
		// no setup step is left waiting.
		assertEquals("[Admin] <Admin> done\n[Bob] <Admin> done\n", run("Admin say done"));
	}

	@Test
	public void listInfoAndRemove() throws Exception {
		newArena("A", 4, 2, 3);
		assertTrue(run("Admin /sb list").contains("[Admin] A\n[Admin] Type /sb info <arena> for more info on that arena\n"));
		assertTrue(run("Admin /smash info A").contains("[Admin] ✶ Max Players: 4\n[Admin] ✶ Min Players: 2\n[Admin] ✶ Max Score: 3\n"));
		assertTrue(run("Admin /smash info Z").contains("[Admin] " + P + "Arena Z does not exist\n"));

		assertTrue(run("Admin /smash remove A").contains("[Admin] " + P + "Successfully removed arena A\n"));
		assertFalse(new File("plugins/Smash_Brawl/arenas/A.yml").exists());
		assertTrue(run("Admin /smash remove A").contains("[Admin] " + P + "Arena A does not exist\n"));
	}

	@Test
	public void setSavesThePositions() throws Exception {
		newArena("A", 4, 2, 3);
		String out = run("Admin goto 1 65 2 90 10", "Admin /sb set lobby", "Admin goto 3 66 4 180 0", "Admin /sb set alobby A",
				"Admin goto 5 67 6 270 5", "Admin /sb set aspawn A", "Admin /sb set aspawn", "Admin /sb set alobby Z");
		assertEquals("world 3.0 66.0 4.0 yaw 180.0 pitch 0.0", Arenas.getArenaLobby("A").toString());
		assertEquals("world 5.0 67.0 6.0 yaw 270.0 pitch 5.0", Arenas.getArenaPos("A").toString());
		assertTrue(out.contains("[Admin] " + P + "Usage: /sb set aspawn <Arena>\n"));
		assertTrue(out.contains("[Admin] " + P + "Arena Z does not exist\n"));
		// The global lobby is read back after a restart, so it must have been saved to disk.
		stop();
		start();
		assertEquals("world 1.0 65.0 2.0 yaw 90.0 pitch 10.0", General.getLobby().toString());
	}

	@Test
	public void statsFromThePlayersFile() throws Exception {
		run("join Alice", "op Alice");
		// The file is written after Alice joins, over what the join created, so the stats shown
		// come from it.
		Files.write(new File("plugins/Smash_Brawl/players/Alice.yml").toPath(), "kills: 7\ndeaths: 3\ngamesPlayed: 2\nwins: 1\n".getBytes());
		assertTrue(run("Alice /smash stats").contains("[Alice] " + P + "Displaying Alice's stats:\n[Alice] ✶ Kills: 7\n"
				+ "[Alice] ✶ Deaths: 3\n[Alice] ✶ Games Played: 2\n[Alice] ✶ Wins: 1\n"));
	}

	@Test
	public void everySubcommandNeedsAPlayerWithThePermission() {
		run("join Bob");
		for (String command : new String[] { "new", "remove A", "list", "set lobby", "info A", "stats" }) {
			// Equality means the refusal is the only output for each subcommand; the console gets
			// its own refusal instead.
			assertTrue(command, run("Bob /smash " + command).equals("[Bob] " + P + "You don't have permission to do that\n"));
			assertTrue(command, run("/smash " + command).equals("[console] Only players can do that, Sorry\n"));
		}
	}
}
