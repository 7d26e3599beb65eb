/*
 * Bukkit event handlers that apply the Smash minigame's rules to players in an arena, based on the
 * stage Arena reports for that player's arena. In LOBBY a carrot on a stick opens the kit menu,
 * and attacks are cancelled in every stage except INGAME. INGAME deaths update the scoreboard and
 * player file, and respawns re-equip the chosen kit at the arena position. Menu clicks become Kit
 * choices, and chat from players in arena setup becomes input for Arenas.
 */
package uk.co.peltevia.Smash;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import uk.co.peltevia.Smash.Config.Arenas;
import uk.co.peltevia.Smash.Config.Files;
import uk.co.peltevia.Smash.Config.PlayerFile;

public class Listeners implements Listener {

	@EventHandler
	public void PlayerDropItem(PlayerDropItemEvent event) {
		// The carrot on a stick opens the kit menu, so it cannot be dropped anywhere, in or out of
		// an arena.
		if (event.getItemDrop().getItemStack().getType().equals(Material.CARROT_STICK)) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void PlayerInteract(PlayerInteractEvent event) {
		final Player player = event.getPlayer();
		if (event.getAction().equals(Action.RIGHT_CLICK_AIR) || event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			// Both right-click actions count, so the menu opens whether or not the player faces a
			// block, but only while their arena is in LOBBY.
			if (player.getItemInHand().getType() == Material.CARROT_STICK && Arena.playerInArena(player) == true) {
				if (Arena.getArenaStage(Arena.getPlayerArena(player)) == ArenaStage.LOBBY) {
					Inventories.KitMenu(player);
				}

			}
		}
	}

	@EventHandler
	public void PlayerLogin(PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		// If creating the player's file fails, the error is printed and the join continues.
		try {
			Files.createPlayerFile(player);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@EventHandler
	public void PlayerLeave(PlayerQuitEvent event) {
		// The inventory is cleared for every quitting player, not only for players in an arena.
		event.getPlayer().getInventory().clear();
		if (Arena.playerInArena(event.getPlayer()) == true) {
			Arena.removePlayerFromArena(event.getPlayer());
		}
	}

	@EventHandler
	public void PlayerAttack(final EntityDamageByEntityEvent event) {
		// Arrows and mobs also cause this event; only players are handled here
		if (!(event.getDamager() instanceof Player)) {
			return;
		}
		final Player player = (Player) event.getDamager();
		if (Arena.playerInArena(player)) {
			// Any stage other than INGAME cancels the hit and messages the attacker.
			if (Arena.getArenaStage(Arena.getPlayerArena(player)) != ArenaStage.INGAME) {
				event.setCancelled(true);
				player.sendMessage(Main.Prefix + ChatColor.RED + "PvP is disabled in the lobby");
			}
		}
	}

	@EventHandler
	public void PlayerMove(PlayerMoveEvent event) {
		final Player player = event.getPlayer();
		if (Arena.playerInArena(player)) {
			// Hunger is reset on every movement, so arena players never starve.
			player.setFoodLevel(20);
		}
	}

	@EventHandler
	public void PlayerDeath(PlayerDeathEvent event) {
		final Player dead = event.getEntity();
		final Player killer = event.getEntity().getKiller();

		if (Arena.playerInArena(dead)) {
			if (Arena.getArenaStage(Arena.getPlayerArena(dead)) == ArenaStage.INGAME) {

				event.setDeathMessage(Main.Prefix + ChatColor.GOLD + dead.getName() + ChatColor.AQUA + ChatColor.BOLD
						+ " DIED!");
				ScoreBoard.death(dead);
				PlayerFile.addDeath(dead);
				// Clearing the drops stops kit items from landing in the arena.
				event.getDrops().clear();

				// getKiller is null when no player made the kill; instanceof is then false and the
				// DIED message stays.
				if (killer instanceof Player) {

					// For player kills the global death message is blanked. Each player in the
					// dead player's arena, looked up by name, gets a message instead.
					event.setDeathMessage("");
					final Firework f = killer.getWorld().spawn(killer.getLocation(), Firework.class);
					final FireworkMeta fm = f.getFireworkMeta();
					fm.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL)
							.withColor(Color.GREEN).withFade(Color.OLIVE).build());
					// Power 0 gives the shortest flight, so the firework bursts close to the
					// killer.
					fm.setPower(0);
					f.setFireworkMeta(fm);

					for (final String p : Arena.getPlayersInArena(Arena.getPlayerArena(dead))) {
						final Player player = Bukkit.getPlayer(p);
						player.sendMessage(Main.Prefix + ChatColor.GOLD + dead.getName() + ChatColor.AQUA
								+ " WAS SMASHED BY " + ChatColor.GOLD + killer.getName());
					}

					ScoreBoard.kill(killer);
					PlayerFile.addKill(killer);
					return;
				}
			}
		}
	}

	@EventHandler
	public void PlayerRespawn(PlayerRespawnEvent event) {
		final Player player = event.getPlayer();

		if (Arena.playerInArena(player)) {
			if (Arena.getArenaStage(Arena.getPlayerArena(player)) == ArenaStage.INGAME) {
				// Respawning in game re-equips the saved kit, or the default, and sets the spawn
				// to the arena position.
				Kit.givePlayerKit(player);
				event.setRespawnLocation(Arenas.getArenaPos(Arena.getPlayerArena(player)));
				player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 24192000, 3));
				player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 24192000, 3));
			} else if (Arena.getArenaStage(Arena.getPlayerArena(player)) == ArenaStage.LOBBY) {
				// In LOBBY the player respawns in the arena lobby; in other stages the server
				// picks the spawn point.
				event.setRespawnLocation(Arenas.getArenaLobby(Arena.getPlayerArena(player)));
			}
		}
	}

	@EventHandler
	public void ArrowHit(ProjectileHitEvent event) {
		if (event.getEntityType() == EntityType.ARROW) {
			// Every arrow is removed on impact, in any world, so arrows cannot be picked up or
			// pile up.
			event.getEntity().remove();
		}
	}

	@EventHandler
	public void PlayerChat(AsyncPlayerChatEvent event) {
		// A message from a player in arena setup becomes the next setup answer and is cancelled,
		// so nobody else sees it.
		if (Arenas.isChatDisabled(event.getPlayer())) {
			Arenas.newArenaNextStage(event.getPlayer(), event.getMessage());
			event.setCancelled(true);
		}
		// Players in setup are also removed from the recipients of everyone else's chat.
		for (final Player p : Bukkit.getOnlinePlayers()) {
			if (Arenas.isChatDisabled(p)) {
				event.getRecipients().remove(p);
			}
		}
	}

	@EventHandler
	public void InvClick(InventoryClickEvent event) {
		final Player player = (Player) event.getWhoClicked();
		// The title alone identifies the menu, so it must match the one set in
		// Inventories.KitMenu.
		if (event.getInventory().getName().equals("Choose a kit")) {
			// Only a plain pick-up click is handled and cancelled; other click actions in this
			// menu go through unchanged.
			if (event.getAction() == InventoryAction.PICKUP_ALL) {
				// Each comparison must use the same colour codes and name as Inventories.KitMenu.
				// The star item, and an item with no display name (which String.valueOf gives as
				// "null"), match none of them, so clicking them only cancels the click.
				if (String.valueOf(event.getCurrentItem().getItemMeta().getDisplayName()).equals(ChatColor.DARK_GRAY + ""
						+ ChatColor.BOLD + "Wither")) {
					Kit.addToClass(KitType.WITHER, player);
					player.closeInventory();
				}

				else if (String.valueOf(event.getCurrentItem().getItemMeta().getDisplayName())
						.equals(ChatColor.GOLD + "" + ChatColor.BOLD + "Blaze")) {
					Kit.addToClass(KitType.BLAZE, player);
					player.closeInventory();
				}

				else if (String.valueOf(event.getCurrentItem().getItemMeta().getDisplayName())
						.equals(ChatColor.GRAY + "" + ChatColor.BOLD + "Skeleton")) {
					Kit.addToClass(KitType.SKELETON, player);
					player.closeInventory();
				}

				else if (String.valueOf(event.getCurrentItem().getItemMeta().getDisplayName())
						.equals(ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "Enderman")) {
					Kit.addToClass(KitType.ENDERMAN, player);
					player.closeInventory();
				}

				else if (String.valueOf(event.getCurrentItem().getItemMeta().getDisplayName())
						.equals(ChatColor.DARK_GREEN + "" + ChatColor.BOLD + "Zombie")) {
					Kit.addToClass(KitType.ZOMBIE, player);
					player.closeInventory();
				}

				else if (String.valueOf(event.getCurrentItem().getItemMeta().getDisplayName())
						.equals(ChatColor.DARK_RED + "" + ChatColor.BOLD + "Spider")) {
					Kit.addToClass(KitType.SPIDER, player);
					player.closeInventory();
				}
				else if (String.valueOf(event.getCurrentItem().getItemMeta().getDisplayName())
						.equals(ChatColor.GREEN + "" + ChatColor.BOLD + "Creeper")) {
					Kit.addToClass(KitType.CREEPER, player);
					player.closeInventory();
				}
				// Cancelling keeps the icon in the menu whether or not it matched a kit.
				event.setCancelled(true);
			}
		}
	}
}
