/*
 * Gives one player each kit in turn, clearing the inventory between kits, and checks the weapon in
 * slot 0, the four enchanted armour pieces, and the jump and invisibility effects. The weapons
 * array is read by KitType ordinal, so its order must follow the enum.
 */
package uk.co.peltevia.Smash;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KitManagmentTest extends ServerHarness {

	@Test
	public void eachKitGivesItsOwnItemAndTheArmour() {
		String[] weapons = { "BOW x1 {ARROW_INFINITE=1, ARROW_KNOCKBACK=1}", "BOW x1 {ARROW_INFINITE=1, ARROW_KNOCKBACK=2, ARROW_DAMAGE=1}",
				"IRON_SPADE x1 {KNOCKBACK=2, DAMAGE_ALL=2}", "SULPHUR x1 {KNOCKBACK=1, DAMAGE_ALL=1}",
				"BOW x1 {ARROW_INFINITE=1, FIRE_ASPECT=1}", "EYE_OF_ENDER x1 {KNOCKBACK=1}", "SPIDER_EYE x1 {KNOCKBACK=1, DAMAGE_ALL=2}" };
		run("join Kim");
		for (KitType kit : KitType.values()) {
			server.getPlayer("Kim").getInventory().clear();
			Kit.addToClass(kit, server.getPlayer("Kim"));
			Kit.givePlayerKit(server.getPlayer("Kim"));
			String look = run("look Kim");
			assertTrue(kit + look, look.contains("  slot 0: " + weapons[kit.ordinal()] + "\n"));
			assertTrue(look.contains("  armour: IRON_BOOTS x1 {PROTECTION_ENVIRONMENTAL=3, PROTECTION_FALL=5}\n"
					+ "  armour: IRON_LEGGINGS x1 {PROTECTION_ENVIRONMENTAL=3}\n  armour: IRON_CHESTPLATE x1 {PROTECTION_ENVIRONMENTAL=3}\n"
					+ "  armour: IRON_HELMET x1 {PROTECTION_ENVIRONMENTAL=3}\n"));
			assertTrue(look.contains("  effect: JUMP 4 for 24192000 ticks\n  effect: INVISIBILITY 4 for 24192000 ticks\n"));
		}
		// Speed from the last kit, Spider, is still there after the loop, since clearing the
		// inventory leaves effects in place.
		assertTrue(run("look Kim").contains("  effect: SPEED 2 for 24192000 ticks\n"));
	}

	@Test
	public void noChoiceGivesTheCreeperLoadout() {
		run("join Kim");
		// Without addToClass, the Creeper loadout is given, with three potions in slot 1.
		Kit.givePlayerKit(server.getPlayer("Kim"));
		assertTrue(run("look Kim").contains("  slot 0: SULPHUR x1 {KNOCKBACK=1, DAMAGE_ALL=1}\n  slot 1: POTION x3:16396\n"));
	}
}
