// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private Location location;
	private String customName;

	public Entity(Location location) { this.location = location; }
	/**
	 * Returns the stored Location itself, unlike Bukkit, which returns a copy.
	 */
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }
	public String getCustomName() { return customName; }
	public void setCustomName(String customName) { this.customName = customName; }
	public void teleport(Location location) { this.location = location; }
	public void remove() { getWorld().getEntities().remove(this); }
}
