/*
 * Enables the plugin by registering four event listeners on the server's plugin manager. Its
 * settings and a map from player name to an Integer are public statics, so they outlive any one
 * plugin instance and stay until changed.
 */
package xyz.evteza.anvilac;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class AnvilACMain extends JavaPlugin {

	// Switches for the reach, fly and KillAura checks.
	public static boolean cannotReach = true, cannotFly = true, cannotKA = true;
	public static double reachDistance = 3;
	public static int flyWarns = 3;
	public static String illegalKick = "Anvil: Kicked for cheating";
	public static HashMap<String, Integer> playerWarnings = new HashMap<>();

	// True when the block depth below the player's is air.
	public static boolean isAboveAir(Player player, int depth) {
		Location at = player.getLocation();
		return player.getWorld().getBlockAt(at.getBlockX(), at.getBlockY() - depth, at.getBlockZ()).getType() == Material.AIR;
	}

	@Override
	public void onEnable() {
		PluginManager events = getServer().getPluginManager();
		events.registerEvents(new AttackListener(), this);
		events.registerEvents(new IllegalFlyListener(), this);
		events.registerEvents(new KillAuraProcessor(), this);
		events.registerEvents(new KnockbackListener(), this);
	}
}
