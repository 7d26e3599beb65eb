/*
 * Records which kit each player picked and hands out the matching gear. A static map keyed by
 * player name is filled by addToClass when a kit menu icon is clicked, read by hasChosenKit and
 * getKit, and emptied per player or entirely. givePlayerKit turns the stored choice into a call to
 * the numbered KitManagment method.
 */
package uk.co.peltevia.Smash;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Kit {

	private static HashMap<String, KitType> PlayerKit = new HashMap<String, KitType>();
@SuppressWarnings("deprecation")
	public static void addToClass(KitType kit, Player player) {
		Kit.PlayerKit.put(player.getName(), kit);
		player.sendMessage(Main.Prefix + ChatColor.AQUA + "You have chosen the " + ChatColor.GOLD + kit.toString() + " kit");
	}

	public static void clearKits() {
		Kit.PlayerKit.clear();
	}
@SuppressWarnings("deprecation")
	public static boolean hasChosenKit(Player player) {
		return Kit.PlayerKit.containsKey(player.getName());
	}
@SuppressWarnings("deprecation")
	public static KitType getKit(Player player) {
		if (!hasChosenKit(player)) {
			return null;
		}
		return Kit.PlayerKit.get(player.getName());
	}
@SuppressWarnings("deprecation")
	public static void givePlayerKit(Player player) {
		// A player who never picked a kit gets the same gear as CREEPER.
		if (!hasChosenKit(player)) {
			KitManagment.GiveKit4(player);
		} else {
			final String kit = Kit.getKit(player).toString();

			if (kit.equals("WITHER")) {
				KitManagment.GiveKit1(player);
			} else if (kit.equals("SKELETON")) {
				KitManagment.GiveKit2(player);
			} else if (kit.equals("ZOMBIE")) {
				KitManagment.GiveKit3(player);
			} else if (kit.equals("CREEPER")) {
				KitManagment.GiveKit4(player);
			} else if (kit.equals("BLAZE")) {
				KitManagment.GiveKit5(player);
			} else if (kit.equals("ENDERMAN")) {
				KitManagment.GiveKit6(player);
			} else if (kit.equals("SPIDER")) {
				KitManagment.GiveKit7(player);
			}
		}

		// The duration is in ticks: 24192000 / 20 = 1209600 seconds, or 14 days, so the effect
		// lasts the whole match. Amplifier 3 is level IV.
		player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 24192000, 3));
		player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 24192000, 3));
	}
@SuppressWarnings("deprecation")
	public static void removePlayerKit(Player player) {
		Kit.PlayerKit.remove(player.getName());
	}
}
