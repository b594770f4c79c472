// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
	private final List<Entity> entities = new ArrayList<>();

	/**
	 * Type depends only on y: stone below 64, else air.
	 */
	public Block getBlockAt(int x, int y, int z) { return new Block(y < 64 ? Material.STONE : Material.AIR); }

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new Entity(location);
		entities.add(entity);
		System.out.println(type + " spawned at " + location.getX() + ", " + location.getY() + ", " + location.getZ());
		return entity;
	}

	public List<Entity> getEntities() { return entities; }
}
