/*
 * Lists the seven kits; Kit turns each name into equipment.
 */
package uk.co.peltevia.Smash;

public enum KitType {
	WITHER,
	SKELETON,
	ZOMBIE,
	CREEPER,
	BLAZE,
	ENDERMAN,
	SPIDER;
}
