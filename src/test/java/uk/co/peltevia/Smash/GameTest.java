/*
 * Plays whole games in arenas built by the harness, with the lobby at 10 64 10, the spawn at 50 64
 * 50 and the global lobby at 0.5 64 0.5. The tests cover the countdown once min players are in,
 * kits and the sidebar at the start, and lobby protection. They also cover kills and deaths with
 * their scores and stats, a rejoin, a win, and two arenas counting down at once.
 */
package uk.co.peltevia.Smash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest extends ServerHarness {

	@Test
	public void countdownThenFightWithKitsAndSidebar() {
		String sign = arena("A", 4, 2, 3);
		join(sign, "Alice");
		// Menu slot 19 chooses the Wither kit and slot 24 the Spider kit.
		run("Alice click", "Alice menu 19");
		// Bob's join brings the arena to its min of 2 and starts a 10 second countdown. The 5
		// second notice comes within the first 5 seconds, level 1 shows after 9 seconds, and FIGHT
		// comes after 10.
		String out = join(sign, "Bob") + run("Bob click", "Bob menu 24", "wait 5");
		assertTrue(out.contains("[Alice] " + P + "The game will begin in 5 seconds\n[Bob] " + P + "The game will begin in 5 seconds\n"));
		assertTrue(run("wait 4", "look Alice").contains(", level 1, "));
		assertEquals(ArenaStage.LOBBY, Arena.getArenaStage("A"));

		out = run("wait 1", "look Alice", "look Bob");
		assertTrue(out.contains("[Alice] " + P + "FIGHT!\n[Bob] " + P + "FIGHT!\n"));
		assertTrue(out.contains("Alice at world 50.0 64.0 50.0 yaw 0.0 pitch 0.0, health 20.0, food 20, level 0,"));
		assertTrue(out.contains("  slot 0: BOW x1 {ARROW_INFINITE=1, ARROW_KNOCKBACK=1}\n"));
		assertTrue(out.contains("  slot 0: SPIDER_EYE x1 {KNOCKBACK=1, DAMAGE_ALL=2}\n"));
		assertTrue(out.contains("  effect: SPEED 2 for 24192000 ticks\n"));
		assertTrue(out.contains("  sidebar: Score {Winning Score=3, Alice=0, Bob=0}\n"));
		assertEquals(ArenaStage.INGAME, Arena.getArenaStage("A"));
	}

	@Test
	public void inTheArena() throws Exception {
		String sign = arena("A", 4, 2, 3);
		join(sign, "Alice", "Bob");
		// In the arena lobby, hits are refused and food is held at 20, while Admin, outside any
		// arena, keeps food 5.
		String out = run("Alice hit Bob 5", "Alice food 5", "Alice goto 10 64 12", "Admin food 5", "Admin goto 1 64 1", "look Alice",
				"look Bob", "look Admin");
		assertTrue(out.contains("[Alice] " + P + "PvP is disabled in the lobby\n"));
		assertTrue(out.contains("Bob at world 10.0 64.0 10.0 yaw 0.0 pitch 0.0, health 20.0,"));
		assertTrue(out.contains("Alice at world 10.0 64.0 12.0 yaw 0.0 pitch 0.0, health 20.0, food 20,"));
		assertTrue(out.contains("Admin at world 1.0 64.0 1.0 yaw 0.0 pitch 0.0, health 20.0, food 5,"));

		// A 20 point hit kills Bob, which sets off a firework at the spawn and sends the message
		// to arena players only, with no drops. Bob is back at the spawn with the Creeper loadout
		// (no kit was chosen), the scores are 1 and -1, and both stats files are updated.
		out = run("wait 10", "Alice hit Bob 20", "look Bob");
		assertTrue(out.contains("FIREWORK spawned at world 50.0 64.0 50.0"));
		assertTrue(out.contains("[Alice] " + P + "Bob WAS SMASHED BY Alice\n[Bob] " + P + "Bob WAS SMASHED BY Alice\n"));
		assertFalse(out.contains("[Admin]"));
		assertFalse(out.contains("DROPPED_ITEM"));
		assertTrue(out.contains("Bob at world 50.0 64.0 50.0 yaw 0.0 pitch 0.0, health 20.0,"));
		assertTrue(out.contains("  slot 0: SULPHUR x1 {KNOCKBACK=1, DAMAGE_ALL=1}\n"));
		assertTrue(out.contains("  effect: JUMP 4 for 24192000 ticks\n"));
		assertTrue(out.contains("  sidebar: Score {Winning Score=3, Alice=1, Bob=-1}\n"));
		assertTrue(file("players/Alice.yml").contains("kills: 1\n"));
		assertTrue(file("players/Bob.yml").contains("deaths: 1\n"));

		// A death with no killer costs Bob another point, and an arrow that hits something is
		// removed as soon as it spawns.
		out = run("Bob die", "Alice shoot", "look Alice");
		assertTrue(out.contains("[Admin] " + P + "Bob DIED!\n"));
		assertTrue(out.contains("  sidebar: Score {Winning Score=3, Alice=1, Bob=-2}\n"));
		assertTrue(out.contains("ARROW spawned at world 50.0 64.0 50.0 yaw 0.0 pitch 0.0\nARROW removed\n"));
	}

	@Test
	public void aRejoinRestartsTheCountdownOnce() {
		String sign = arena("A", 4, 2, 3);
		join(sign, "Alice", "Bob");
		// Bob quits 2 seconds in and rejoins, so the countdown starts again: FIGHT comes 10
		// seconds after the rejoin, not 8.
		run("wait 2", "Bob quit");
		join(sign, "Bob");
		assertFalse(run("wait 9").contains("FIGHT!"));
		assertTrue(run("wait 1").contains("[Alice] " + P + "FIGHT!\n"));
	}

	@Test
	public void theFirstToTheMaxScoreWins() throws Exception {
		// With a max score of 2, Alice's second kill wins the game. She is sent to the global
		// lobby, games played and wins are recorded, and the arena reopens.
		String sign = arena("A", 2, 2, 2);
		join(sign, "Alice", "Bob");
		String out = run("wait 10", "Alice hit Bob 20", "Alice hit Bob 20", "look Alice");
		String won = P + "Alice has won the game! With 2 points\n[%1$s] using the CREEPER kit!\n";
		assertTrue(out.contains(String.format("[Alice] " + won, "Alice")));
		assertTrue(out.contains(String.format("[Bob] " + won, "Bob")));
		assertTrue(out.contains("Alice at world 0.5 64.0 0.5 yaw 0.0 pitch 0.0,"));
		assertTrue(file("players/Alice.yml").contains("gamesPlayed: 1\nwins: 1\n"));
		assertTrue(file("players/Bob.yml").contains("gamesPlayed: 1\nwins: 0\n"));
		assertEquals(ArenaStage.LOBBY, Arena.getArenaStage("A"));
		assertTrue(join(sign, "Alice", "Bob").contains("[Bob] " + P + "Sending you to the lobby for arena A.\n"));
	}

	@Test
	public void aNextCountdownTakesTenSecondsBesideAnotherArenas() {
		// Arena A ends at 10 seconds. Carl alone meets B's min of 1, and A restarts 3 seconds
		// later. FIGHT comes in B at 10 seconds (3 + 7) and in A 10 seconds after its rejoin (7 +
		// 2 + 1), so each arena counts down on its own.
		String a = arena("A", 2, 2, 1);
		String b = arena("B", 2, 1, 1);
		join(a, "Alice", "Bob");
		run("wait 10", "Alice hit Bob 20");
		join(b, "Carl");
		run("wait 3");
		join(a, "Alice", "Bob");
		assertTrue(run("wait 7").contains("[Carl] " + P + "FIGHT!\n"));
		assertFalse(run("wait 2").contains("FIGHT!"));
		assertTrue(run("wait 1").contains("[Alice] " + P + "FIGHT!\n"));
	}
}
