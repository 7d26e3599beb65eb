/*
 * Checks that joining an arena creates the player's stats file with zero counts, and that quitting
 * takes the player out of the arena and empties slot 0, where the kit selector was.
 */
package uk.co.peltevia.Smash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.bukkit.entity.Player;
import org.junit.Test;

public class PlayerTest extends ServerHarness {

	@Test
	public void joinMakesTheStatsFileAndQuitLeavesTheArena() throws Exception {
		String sign = arena("A", 4, 3, 3);
		join(sign, "Alice");
		assertEquals("usernameOnFirstJoin: Alice\nkills: 0\ndeaths: 0\ngamesPlayed: 0\nwins: 0\n", file("players/Alice.yml"));

		Player alice = server.getPlayer("Alice");
		run("Alice quit");
		assertFalse(Arena.playerInArena(alice));
		assertNull(alice.getInventory().getItem(0));
	}
}
