// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	public String getName() { return name; }
	public String getDisplayName() { return name; }
	public PlayerInventory getInventory() { return inventory; }
	public GameMode getGameMode() { return GameMode.SURVIVAL; }
	public boolean isOp() { return false; }

	/**
	 * Ignores both arguments; gives the player's own block, not a sight-line block.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		return getWorld().getBlockAt(getLocation().getBlockX(), getLocation().getBlockY(), getLocation().getBlockZ());
	}

	public void kickPlayer(String message) { System.out.println("Kicked " + name + ": " + message); }
}
