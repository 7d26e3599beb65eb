package uk.co.peltevia.Smash;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Console;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;

/**
 * Runs the plugin in the stand-in server, on a fresh plugins folder, and drives it by console
 * lines.
 */
public abstract class ServerHarness {
	/** The plugin's message prefix, colour codes stripped. */
	static final String P = "\u258C SmashBrawl \u2503 ";

	protected Server server;
	protected Console console;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private int signs;

	@Before
	public void startFresh() throws Exception {
		delete(new File("plugins"));
		start();
	}

	protected void start() throws Exception {
		server = new Server(new PrintStream(output, true, "UTF-8"));
		server.start();
		console = new Console(server);
	}

	@After
	public void stop() {
		for (Player player : server.getOnlinePlayers()) {
			server.quit(player);
		}
		server.stop();
	}

	/** Runs the lines and returns what they printed. */
	protected String run(String... lines) {
		int from = output.size();
		for (String line : lines) {
			console.execute(line);
		}
		return new String(output.toByteArray(), from, output.size() - from, StandardCharsets.UTF_8);
	}

	/** All that the server printed since it started. */
	protected String printed() {
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Admin, an op, sets up an arena by chat. */
	protected void newArena(String name, int maxPlayers, int minPlayers, int maxScore) {
		run("join Admin", "op Admin", "Admin /smash new", "Admin say " + name, "Admin say " + maxPlayers,
				"Admin say " + minPlayers, "Admin say " + maxScore);
	}

	/**
	 * A playable arena: the global lobby at the world spawn, the arena lobby at 10 64 10, its spawn
	 * at 50 64 50, and a join sign whose block it returns.
	 */
	protected String arena(String name, int maxPlayers, int minPlayers, int maxScore) {
		newArena(name, maxPlayers, minPlayers, maxScore);
		String sign = "0 64 " + (5 + signs++);
		run("Admin goto 0.5 64 0.5", "Admin /sb set lobby", "Admin goto 10 64 10", "Admin /sb set alobby " + name,
				"Admin goto 50 64 50", "Admin /sb set aspawn " + name, "Admin goto " + sign, "Admin sign smash|" + name);
		return sign;
	}

	/** Each player joins the server, then the arena by its sign. */
	protected String join(String sign, String... names) {
		StringBuilder out = new StringBuilder();
		for (String name : names) {
			out.append(run("join " + name, name + " click " + sign));
		}
		return out.toString();
	}

	protected static String file(String path) throws IOException {
		return new String(Files.readAllBytes(new File("plugins/Smash_Brawl", path).toPath()), StandardCharsets.UTF_8);
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
