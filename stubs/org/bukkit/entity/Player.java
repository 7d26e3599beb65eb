// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/**
 * A connected player. Messages it receives are printed as [name] text.
 */
public class Player extends Entity implements CommandSender, OfflinePlayer {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private boolean op;
	private Inventory openInventory;
	private int level;
	private int foodLevel = 20;
	private double health = 20;
	private Player killer;
	private Scoreboard scoreboard;

	public Player(String name, Location location) {
		super(EntityType.PLAYER);
		this.name = name;
		teleport(location);
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	/**
	 * No permission plugin runs here: an op has every permission, anyone else none.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(name) == this;
	}

	/**
	 * A line starting with a slash runs a command; anything else is chat, which reaches each
	 * recipient the chat event leaves, unless it is cancelled.
	 */
	public void chat(String message) {
		if (message.startsWith("/")) {
			Bukkit.getServer().dispatchCommand(this, message.substring(1));
			return;
		}
		final AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message,
				new LinkedHashSet<Player>(Bukkit.getOnlinePlayers()));
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			for (final Player player : event.getRecipients()) {
				player.sendMessage("<" + name + "> " + event.getMessage());
			}
		}
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * An AIR stack when the hand is empty, never null.
	 */
	public ItemStack getItemInHand() {
		final ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void updateInventory() {
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	/**
	 * The inventory open on screen, or null.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public double getHealth() {
		return health;
	}

	/**
	 * At 0 the player dies.
	 */
	public void setHealth(double health) {
		this.health = health;
		if (health <= 0) {
			die();
		}
	}

	/**
	 * Damage from another entity, unless the damage event is cancelled; the damager is the killer if
	 * this kills.
	 */
	public void damage(double amount, Entity source) {
		final EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(source, this, amount);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			killer = source instanceof Player ? (Player) source : null;
			setHealth(Math.max(0, health - event.getDamage()));
		}
	}

	public Player getKiller() {
		return killer;
	}

	/**
	 * Death, then respawn: the death event with the inventory as drops, the inventory and effects
	 * cleared, the death message to everyone, then the respawn event.
	 */
	private void die() {
		final Server server = Bukkit.getServer();
		final World world = server.getWorld("world");
		final List<ItemStack> drops = new ArrayList<ItemStack>();
		for (final ItemStack[] items : new ItemStack[][] { inventory.getContents(), inventory.getArmorContents() }) {
			for (final ItemStack item : items) {
				if (item != null && item.getType() != Material.AIR) {
					drops.add(item);
				}
			}
		}
		final PlayerDeathEvent death = new PlayerDeathEvent(this, drops, name + " died");
		server.getPluginManager().callEvent(death);
		for (final ItemStack item : death.getDrops()) {
			world.dropItem(getLocation(), item);
		}
		inventory.clear();
		inventory.setArmorContents(new ItemStack[4]);
		effects.clear();
		if (death.getDeathMessage() != null && !death.getDeathMessage().isEmpty()) {
			for (final Player player : server.getOnlinePlayers()) {
				player.sendMessage(death.getDeathMessage());
			}
		}
		final PlayerRespawnEvent respawn = new PlayerRespawnEvent(this, world.getSpawnLocation());
		server.getPluginManager().callEvent(respawn);
		teleport(respawn.getRespawnLocation());
		health = 20;
		foodLevel = 20;
		killer = null;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	/**
	 * The server's main scoreboard until one is set.
	 */
	public Scoreboard getScoreboard() {
		return scoreboard == null ? Bukkit.getScoreboardManager().getMainScoreboard() : scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
