package uk.co.peltevia.Smash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConsoleTest extends ServerHarness {

	@Test
	public void linesPlayThePlayersPart() {
		String out = run("join Alice", "join Bob", "op Alice", "Alice /smash list", "Bob say hello there", "look Alice",
				"Alice fly", "Zed say hi", "nonsense");
		assertTrue(out.contains("[Alice] " + P + "Listing all Smash Brawl Arenas: \n"));
		assertTrue(out.contains("[Alice] <Bob> hello there\n[Bob] <Bob> hello there\n"));
		assertTrue(out.contains("Alice at world 0.5 64.0 0.5 yaw 0.0 pitch 0.0, health 20.0, food 20, level 0, held slot 0\n"));
		assertTrue(out.contains("Error: unknown action: Alice fly\n"));
		assertTrue(out.contains("Error: Zed is not online: Zed say hi\n"));
		assertTrue(out.contains("Error: unknown line: nonsense\n"));
		assertFalse(console.execute("stop"));
	}
}
