// Stand-in for the server's Bukkit API: the Minecraft server that hosts this plugin cannot be had here.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Its blocks are made as they are first asked for; its entities are listed, and each spawn and
 * removal is printed.
 */
public class World {
	private final String name;
	private final Location spawn;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) {
		this.name = name;
		this.spawn = new Location(this, 0.5, 64, 0.5);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	public Block getBlockAt(int x, int y, int z) {
		final String key = x + " " + y + " " + z;
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block());
		}
		return blocks.get(key);
	}

	/**
	 * The live list: removing an entity takes it out of the world.
	 */
	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			return add(type.getDeclaredConstructor().newInstance(), location);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName(), e);
		}
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return add(new Entity(type), location);
	}

	public Item dropItem(Location location, ItemStack item) {
		return add(new Item(item), location);
	}

	private <T extends Entity> T add(T entity, Location location) {
		entity.teleport(location);
		entities.add(entity);
		Bukkit.getServer().print(entity.getType() + " spawned at " + location);
		return entity;
	}
}
