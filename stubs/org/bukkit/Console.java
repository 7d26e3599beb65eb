// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.DisplaySlot;

/**
 * The server's console, where one line at a time plays the players' part (see the README).
 */
public class Console {
	private final Server server;

	public Console(Server server) {
		this.server = server;
	}

	/**
	 * Starts the server with the plugin, runs the lines from standard input until stop or the end of
	 * input, then stops it.
	 */
	public static void main(String[] args) throws Exception {
		final Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.start();
		final Console console = new Console(server);
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && console.execute(line)) {
		}
		server.stop();
	}

	/**
	 * Runs one line; false for stop.
	 */
	public boolean execute(String line) {
		final String[] words = line.trim().split(" +");
		try {
			if (words[0].equals("stop")) {
				return false;
			} else if (words[0].isEmpty()) {
				return true;
			} else if (words[0].startsWith("/")) {
				server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
			} else if (words[0].equals("join")) {
				if (server.getPlayer(words[1]) != null) {
					throw new IllegalArgumentException(words[1] + " is online already");
				}
				server.join(words[1]);
			} else if (words[0].equals("op")) {
				player(words[1]).setOp(true);
			} else if (words[0].equals("look")) {
				look(player(words[1]));
			} else if (words[0].equals("wait")) {
				server.tick((int) (Double.parseDouble(words[1]) * 20));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				player(words[0]).chat(line.trim().substring(words[0].length()).trim());
			} else if (words.length > 1) {
				act(player(words[0]), words[1], Arrays.copyOfRange(words, 2, words.length));
			} else {
				throw new IllegalArgumentException("unknown line");
			}
		} catch (RuntimeException e) {
			server.print("Error: " + (e.getMessage() == null ? e.toString() : e.getMessage()) + ": " + line);
		}
		return true;
	}

	private Player player(String name) {
		final Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void act(Player player, String action, String[] args) {
		final PluginManager events = server.getPluginManager();
		final PlayerInventory inventory = player.getInventory();
		final Location at = player.getLocation();
		if (action.equals("say")) {
			player.chat(String.join(" ", args));
		} else if (action.equals("goto")) {
			final Location to = new Location(at.getWorld(), Double.parseDouble(args[0]), Double.parseDouble(args[1]),
					Double.parseDouble(args[2]), args.length > 4 ? Float.parseFloat(args[3]) : at.getYaw(),
					args.length > 4 ? Float.parseFloat(args[4]) : at.getPitch());
			// goto raises a PlayerMoveEvent before the teleport, and a cancel blocks the move; a
			// Bukkit server's teleport raises PlayerTeleportEvent instead.
			final PlayerMoveEvent event = new PlayerMoveEvent(player, to);
			events.callEvent(event);
			if (!event.isCancelled()) {
				player.teleport(event.getTo());
			}
		} else if (action.equals("food")) {
			player.setFoodLevel(Integer.parseInt(args[0]));
		} else if (action.equals("sign")) {
			final SignChangeEvent event = new SignChangeEvent(player, Arrays.copyOf((String.join(" ", args) + "|||").split("\\|", -1), 4));
			events.callEvent(event);
			if (!event.isCancelled()) {
				final Block block = server.getWorld("world").getBlockAt((int) Math.floor(at.getX()), (int) Math.floor(at.getY()),
						(int) Math.floor(at.getZ()));
				block.setType(Material.SIGN_POST);
				final Sign sign = (Sign) block.getState();
				for (int i = 0; i < 4; i++) {
					sign.setLine(i, event.getLine(i));
				}
				sign.update();
			}
		} else if (action.equals("click")) {
			final Block block = args.length < 3 ? null : server.getWorld("world").getBlockAt(Integer.parseInt(args[0]),
					Integer.parseInt(args[1]), Integer.parseInt(args[2]));
			events.callEvent(new PlayerInteractEvent(player, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK,
					player.getItemInHand(), block));
		} else if (action.equals("menu")) {
			final Inventory open = player.getOpenInventory();
			if (open == null) {
				throw new IllegalArgumentException(player.getName() + " has no inventory open");
			}
			// Slots past the end of the open inventory are the player's own, from its slot 0.
			final int slot = Integer.parseInt(args[0]);
			final Inventory clicked = slot < open.getSize() ? open : inventory;
			final int index = slot < open.getSize() ? slot : slot - open.getSize();
			final InventoryClickEvent event = new InventoryClickEvent(player, open, clicked, index, InventoryAction.PICKUP_ALL);
			events.callEvent(event);
			if (!event.isCancelled()) {
				// An uncancelled click only empties the slot, whereas PICKUP_ALL on a Bukkit
				// server moves the stack to the cursor.
				clicked.setItem(index, null);
			}
		} else if (action.equals("drop")) {
			final ItemStack hand = player.getItemInHand();
			if (hand.getType() == Material.AIR) {
				throw new IllegalArgumentException(player.getName() + " holds nothing");
			}
			final Item drop = at.getWorld().dropItem(at, hand);
			final PlayerDropItemEvent event = new PlayerDropItemEvent(player, drop);
			events.callEvent(event);
			if (event.isCancelled()) {
				drop.remove();
			} else {
				inventory.setItem(inventory.getHeldItemSlot(), null);
			}
		} else if (action.equals("hit")) {
			player(args[0]).damage(Double.parseDouble(args[1]), player);
		} else if (action.equals("die")) {
			player.setHealth(0);
		} else if (action.equals("shoot")) {
			events.callEvent(new ProjectileHitEvent(at.getWorld().spawnEntity(at, EntityType.ARROW)));
		} else if (action.equals("quit")) {
			server.quit(player);
		} else {
			throw new IllegalArgumentException("unknown action");
		}
	}

	private void look(Player player) {
		final PlayerInventory inventory = player.getInventory();
		server.print(player.getName() + " at " + player.getLocation() + ", health " + player.getHealth() + ", food "
				+ player.getFoodLevel() + ", level " + player.getLevel() + ", held slot " + inventory.getHeldItemSlot());
		final ItemStack[] contents = inventory.getContents();
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] != null && contents[i].getType() != Material.AIR) {
				server.print("  slot " + i + ": " + contents[i]);
			}
		}
		for (final ItemStack item : inventory.getArmorContents()) {
			if (item != null && item.getType() != Material.AIR) {
				server.print("  armour: " + item);
			}
		}
		for (final Object effect : player.getActivePotionEffects()) {
			server.print("  effect: " + effect);
		}
		if (player.getOpenInventory() != null) {
			server.print("  open: " + player.getOpenInventory().getName());
		}
		server.print("  sidebar: " + player.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
	}
}
