package uk.co.peltevia.Smash;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The loadout of each kit, as the lore in Inventories.KitMenu describes it. Kit.givePlayerKit
 * picks the method. The kit's items fill the first slots, so the weapon replaces the kit selector
 * in slot 0.
 */
public class KitManagment {

	// A potion's data value with 16384 set makes it a splash potion; 16396 is splash instant damage.
	private static final short SPLASH_POTION = 16384;
	private static final short SPLASH_INSTANT_DAMAGE = 16396;

	public static void GiveKit1(Player player) { //Wither
		ItemStack bow = new ItemStack(Material.BOW);
		bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
		bow.addEnchantment(Enchantment.ARROW_KNOCKBACK, 1);
		ItemStack potions = new ItemStack(Material.POTION, 3, SPLASH_POTION);
		PotionMeta potionsMeta = (PotionMeta) potions.getItemMeta();
		potionsMeta.addCustomEffect(new PotionEffect(PotionEffectType.WITHER, 200, 1), true);
		potions.setItemMeta(potionsMeta);
		giveKit(player, bow, potions, new ItemStack(Material.ARROW));
	}

	public static void GiveKit2(Player player) { //Skeleton
		ItemStack bow = new ItemStack(Material.BOW);
		bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
		bow.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
		bow.addEnchantment(Enchantment.ARROW_DAMAGE, 1);
		giveKit(player, bow, new ItemStack(Material.ARROW));
	}

	public static void GiveKit3(Player player) { //Zombie
		// Shovels take neither enchantment in survival, so both go on as unsafe enchantments.
		ItemStack shovel = new ItemStack(Material.IRON_SPADE);
		shovel.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
		shovel.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
		giveKit(player, shovel);
	}

	public static void GiveKit4(Player player) { //Creeper
		ItemStack gunpowder = new ItemStack(Material.SULPHUR);
		gunpowder.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
		gunpowder.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
		giveKit(player, gunpowder, new ItemStack(Material.POTION, 3, SPLASH_INSTANT_DAMAGE));
	}

	public static void GiveKit5(Player player) { //Blaze
		ItemStack bow = new ItemStack(Material.BOW);
		bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
		bow.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
		giveKit(player, bow, new ItemStack(Material.ARROW));
	}

	public static void GiveKit6(Player player) { //Enderman
		ItemStack eye = new ItemStack(Material.EYE_OF_ENDER);
		eye.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
		giveKit(player, eye, new ItemStack(Material.ENDER_PEARL, 4));
	}

	public static void GiveKit7(Player player) { //Spider
		ItemStack spiderEye = new ItemStack(Material.SPIDER_EYE);
		spiderEye.addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
		spiderEye.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
		giveKit(player, spiderEye);
		// As long as the jump and invisibility effects that Kit.givePlayerKit adds.
		player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 24192000, 1));
	}

	/**
	 * Puts the items in the first slots and the armour on: Protection 3 on every piece, and Feather
	 * Falling 5 (past its maximum of 4) on the boots.
	 */
	private static void giveKit(Player player, ItemStack... items) {
		PlayerInventory inventory = player.getInventory();
		for (int slot = 0; slot < items.length; slot++) {
			inventory.setItem(slot, items[slot]);
		}
		inventory.setHelmet(armour(Material.IRON_HELMET));
		inventory.setChestplate(armour(Material.IRON_CHESTPLATE));
		inventory.setLeggings(armour(Material.IRON_LEGGINGS));
		ItemStack boots = armour(Material.IRON_BOOTS);
		boots.addUnsafeEnchantment(Enchantment.PROTECTION_FALL, 5);
		inventory.setBoots(boots);
		player.updateInventory();
	}

	private static ItemStack armour(Material type) {
		ItemStack piece = new ItemStack(type);
		piece.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 3);
		return piece;
	}
}
