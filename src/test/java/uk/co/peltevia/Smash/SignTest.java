/*
 * Checks join signs: how a new sign is rewritten, and what clicking one does for a full arena, an
 * arena in game, a removed arena and the lobby sign. It also checks the kit selector item and the
 * kit menu it opens.
 */
package uk.co.peltevia.Smash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class SignTest extends ServerHarness {

	/**
	 * Reads the first three lines of the sign at 0 64 z.
	 */
	private String[] lines(int z) {
		Sign sign = (Sign) server.getWorld("world").getBlockAt(0, 64, z).getState();
		return new String[] { sign.getLine(0), sign.getLine(1), sign.getLine(2) };
	}

	@Test
	public void joinSignsAreMarked() {
		newArena("A", 4, 2, 3);
		// The first line matches in any case. An unknown arena name marks the sign invalid, and
		// lobby is kept as a special sign.
		String out = run("Admin goto 0 64 1", "Admin sign smash|A", "Admin goto 0 64 2", "Admin sign Smash|Nowhere|x",
				"Admin goto 0 64 3", "Admin sign smash|lobby");
		assertTrue(out.contains("[Admin] " + P + "Succesfully created sign for arena A\n"));
		assertEquals("\u00A7aSmash\u00A73Brawl|A|", String.join("|", lines(1)));
		assertEquals("\u00A7aSmash\u00A73Brawl|\u00A74Invalid|\u00A74Arena Name", String.join("|", lines(2)));
		assertEquals("\u00A7aSmash\u00A73Brawl|lobby|", String.join("|", lines(3)));
	}

	@Test
	public void joiningBySign() {
		// A holds one player and B starts with one. C is made, given a sign at 0 64 8 and then
		// removed, which leaves that sign pointing at nothing.
		String full = arena("A", 1, 2, 3);
		String inGame = arena("B", 4, 1, 3);
		run("Admin goto 0 64 9", "Admin sign smash|lobby", "Admin /sb new", "Admin say C", "Admin say 4", "Admin say 2",
				"Admin say 3", "Admin goto 0 64 8", "Admin sign smash|C", "Admin /sb remove C");

		String out = join(full, "Alice") + run("look Alice");
		assertTrue(out.contains("[Alice] " + P + "Sending you to the lobby for arena A.\n"));
		assertTrue(out.contains("Alice at world 10.0 64.0 10.0 yaw 0.0 pitch 0.0,"));
		assertTrue(out.contains(", held slot 0\n  slot 0: CARROT_STICK x1 \"Choose a kit!\"\n"));
		assertTrue(join(full, "Bob").contains("[Bob] " + P + "That Arena is full.\n"));

		join(inGame, "Carl");
		run("wait 10");
		assertTrue(join(inGame, "Dan").contains("[Dan] " + P + "That arena is currently In-Game\n"));
		// Clicking the orphaned sign is refused, and its second line is rewritten as Invalid.
		assertTrue(run("Dan click 0 64 8").contains("[Dan] " + P + "That arena doesn't exist\n"));
		assertEquals("\u00A74Invalid", lines(8)[1]);

		// The lobby sign takes Alice out of the arena to the global lobby without the selector,
		// which frees A for Bob.
		out = run("Alice click 0 64 9", "look Alice");
		assertTrue(out.contains("Alice at world 0.5 64.0 0.5 yaw 0.0 pitch 0.0,"));
		assertFalse(out.contains("slot 0:"));
		assertFalse(Arena.playerInArena(server.getPlayer("Alice")));
		assertTrue(join(full, "Bob").contains("[Bob] " + P + "Sending you to the lobby for arena A.\n"));
	}

	@Test
	public void theKitMenu() {
		String sign = arena("A", 4, 2, 3);
		join(sign, "Alice");
		// Dropping the selector is cancelled, so the dropped item is removed. Menu slot 24 picks
		// Spider and closes the menu.
		String out = run("Alice drop", "Alice click", "look Alice", "Alice menu 4", "look Alice", "Alice menu 24", "look Alice");
		assertTrue(out.contains("DROPPED_ITEM spawned at world 10.0 64.0 10.0 yaw 0.0 pitch 0.0\nDROPPED_ITEM removed\n"));
		assertTrue(out.contains("  slot 0: CARROT_STICK x1 \"Choose a kit!\"\n  open: Choose a kit\n"));
		assertTrue(out.endsWith("[Alice] " + P + "You have chosen the SPIDER kit\n" + "Alice at world 10.0 64.0 10.0 yaw 0.0 pitch 0.0, "
				+ "health 20.0, food 20, level 0, held slot 0\n  slot 0: CARROT_STICK x1 \"Choose a kit!\"\n  sidebar: null\n"));
		assertEquals(KitType.SPIDER, Kit.getKit(server.getPlayer("Alice")));

		server.getPlayer("Alice").getInventory().setItem(1, new ItemStack(Material.SULPHUR));
		// The sulphur in slot 1 survives the click at 28 and the menu stays open, so that click
		// was cancelled.
		assertTrue(run("Alice click", "Alice menu 28", "look Alice").contains("  slot 1: SULPHUR x1\n  open: Choose a kit\n"));
	}
}
