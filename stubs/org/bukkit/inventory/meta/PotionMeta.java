// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

public class PotionMeta extends ItemMeta {
	private final List<PotionEffect> customEffects = new ArrayList<PotionEffect>();

	public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
		customEffects.add(effect);
		return true;
	}
}
