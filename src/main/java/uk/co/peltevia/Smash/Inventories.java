/*
 * Builds the kit-selection chest menu and opens it for one player. Each call makes new item
 * stacks: an information star and seven kit icons, each with a bold coloured display name and lore
 * describing the kit's gear. It places them in a new 27-slot inventory titled "Choose a kit" and
 * stores nothing between calls. Listeners.InvClick identifies the chosen kit by the menu title and
 * the exact display-name strings, so a changed name or colour here needs the same change there.
 */
package uk.co.peltevia.Smash;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventories {

	/**
	 * Listeners calls this when an arena player in the LOBBY stage right-clicks with a carrot on a
	 * stick. The lore is display text only; nothing here gives the player items.
	 */
	public static void KitMenu(Player player) {
		final ItemStack Star = new ItemStack(Material.NETHER_STAR);
		final ItemMeta StarMeta = Star.getItemMeta();
		// The leading empty string turns the expression into string concatenation; two ChatColor
		// values joined with + alone would not compile.
		StarMeta.setDisplayName("" + ChatColor.DARK_PURPLE + ChatColor.BOLD + "Pick a class");

		final List<String> StarLore = new ArrayList<String>();
		StarLore.add(ChatColor.GOLD + "All classes have " + ChatColor.DARK_RED + ChatColor.BOLD + "Protection 3"
				+ ChatColor.GOLD + " Armour");
		StarLore.add(ChatColor.GOLD + "All boots have " + ChatColor.DARK_RED + ChatColor.BOLD + "Feather Falling 5");
		StarMeta.setLore(StarLore);
		Star.setItemMeta(StarMeta);

		// The third argument is the item's data value, which picks the head variant. The Skeleton
		// icon uses the two-argument constructor and keeps the default value.
		final ItemStack Kit1 = new ItemStack(Material.SKULL_ITEM, 1, (short) 1);
		final ItemMeta Kit1Meta = Kit1.getItemMeta();
		Kit1Meta.setDisplayName("" + ChatColor.DARK_GRAY + ChatColor.BOLD + "Wither");

		final List<String> Kit1Lore = new ArrayList<String>();
		// Empty lore entries show as blank lines above and below the gear text, padding the
		// tooltip.
		Kit1Lore.add("");
		Kit1Lore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "Bow: " + ChatColor.AQUA + ChatColor.ITALIC
				+ "Infinity 1, Punch 1");
		Kit1Lore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "Withering Potions");
		Kit1Lore.add("");
		Kit1Meta.setLore(Kit1Lore);
		Kit1.setItemMeta(Kit1Meta);

		final ItemStack Kit2 = new ItemStack(Material.SKULL_ITEM, 1);
		final ItemMeta Kit2Meta = Kit2.getItemMeta();
		Kit2Meta.setDisplayName("" + ChatColor.GRAY + ChatColor.BOLD + "Skeleton");

		final List<String> Kit2Lore = new ArrayList<String>();
		Kit2Lore.add("");
		Kit2Lore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "Bow: " + ChatColor.AQUA + ChatColor.ITALIC
				+ "Infinity 1, Punch 2, Power 1");
		Kit2Lore.add("");
		Kit2Meta.setLore(Kit2Lore);
		Kit2.setItemMeta(Kit2Meta);

		final ItemStack Kit3 = new ItemStack(Material.SKULL_ITEM, 1, (short) 2);
		final ItemMeta Kit3Meta = Kit3.getItemMeta();
		Kit3Meta.setDisplayName("" + ChatColor.DARK_GREEN + ChatColor.BOLD + "Zombie");

		final List<String> Kit3Lore = new ArrayList<String>();
		Kit3Lore.add("");
		Kit3Lore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "Shovel: " + ChatColor.AQUA + ChatColor.ITALIC
				+ "Knockback 2, Sharpness 2");
		Kit3Lore.add("");
		Kit3Meta.setLore(Kit3Lore);
		Kit3.setItemMeta(Kit3Meta);

		final ItemStack Kit4 = new ItemStack(Material.SKULL_ITEM, 1, (short) 4);
		final ItemMeta Kit4Meta = Kit4.getItemMeta();
		Kit4Meta.setDisplayName("" + ChatColor.GREEN + ChatColor.BOLD + "Creeper");

		final List<String> Kit4Lore = new ArrayList<String>();
		Kit4Lore.add("");
		Kit4Lore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "Gunpowder: " + ChatColor.AQUA + ChatColor.ITALIC
				+ "Knockback 1, Sharpness 1");
		Kit4Lore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "Instant Damage Potions");
		Kit4Lore.add("");
		Kit4Meta.setLore(Kit4Lore);
		Kit4.setItemMeta(Kit4Meta);

		final ItemStack Kit5 = new ItemStack(Material.BLAZE_POWDER, 1);
		final ItemMeta Kit5Meta = Kit5.getItemMeta();
		Kit5Meta.setDisplayName("" + ChatColor.GOLD + ChatColor.BOLD + "Blaze");

		final List<String> Kit5Lore = new ArrayList<String>();
		Kit5Lore.add("");
		Kit5Lore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "Bow: " + ChatColor.AQUA + ChatColor.ITALIC
				+ "Infinity 1, Fire Aspect 1");
		Kit5Lore.add("");
		Kit5Meta.setLore(Kit5Lore);
		Kit5.setItemMeta(Kit5Meta);

		final ItemStack Kit6 = new ItemStack(Material.EYE_OF_ENDER, 1);
		final ItemMeta Kit6Meta = Kit6.getItemMeta();
		Kit6Meta.setDisplayName("" + ChatColor.DARK_PURPLE + ChatColor.BOLD + "Enderman");

		final List<String> Kit6Lore = new ArrayList<String>();
		Kit6Lore.add("");
		Kit6Lore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "Eye of Ender: " + ChatColor.AQUA + ChatColor.ITALIC
				+ "Knockback 1");
		Kit6Lore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "Ender Pearls");
		Kit6Lore.add("");
		Kit6Meta.setLore(Kit6Lore);
		Kit6.setItemMeta(Kit6Meta);

		final ItemStack Kit7 = new ItemStack(Material.SPIDER_EYE, 1);
		final ItemMeta Kit7Meta = Kit7.getItemMeta();
		Kit7Meta.setDisplayName("" + ChatColor.DARK_RED + ChatColor.BOLD + "Spider");

		final List<String> Kit7Lore = new ArrayList<String>();
		Kit7Lore.add("");
		Kit7Lore.add(ChatColor.GOLD + "" + ChatColor.BOLD + "Spider Eye: " + ChatColor.AQUA + ChatColor.ITALIC
				+ "Knockback 1, Sharpness 2");
		Kit7Lore.add(ChatColor.BLUE + "" + ChatColor.BOLD + "Run Faster");
		Kit7Lore.add("");
		Kit7Meta.setLore(Kit7Lore);
		Kit7.setItemMeta(Kit7Meta);

		// A null holder ties the menu to no block or entity. The size must be a multiple of 9, so
		// 27 gives three rows, slots 0 to 26.
		final Inventory kitMenu = Bukkit.createInventory(null, 27, "Choose a kit");
		// Slot 4 is the centre of the top row.
		kitMenu.setItem(4, Star);
		// Kits fill slots 19 to 25, the bottom row without its two end slots, in this order:
		// Wither 19, Blaze 20, Skeleton 21, Enderman 22, Zombie 23, Spider 24, Creeper 25.
		kitMenu.setItem(19, Kit1);
		kitMenu.setItem(21, Kit2);
		kitMenu.setItem(23, Kit3);
		kitMenu.setItem(25, Kit4);
		kitMenu.setItem(20, Kit5);
		kitMenu.setItem(22, Kit6);
		kitMenu.setItem(24, Kit7);

		// Clicks in the open menu go to the InventoryClickEvent handler in Listeners.
		player.openInventory(kitMenu);
	}
}
