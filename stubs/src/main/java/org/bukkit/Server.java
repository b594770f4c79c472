// Bukkit API stand-in; its main is the start.
package org.bukkit;

import java.util.Properties;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final BanList banList = new BanList();

	public PluginManager getPluginManager() { return pluginManager; }
	/**
	 * One list for every type, unlike Bukkit's separate lists.
	 */
	public BanList getBanList(BanList.Type type) { return banList; }

	/**
	 * Not in Bukkit: enables plugin.yml's main class, then replays moves and hits.
	 */
	public static void main(String[] args) throws Exception {
		Bukkit.setServer(new Server());
		Properties plugin = new Properties();
		plugin.load(Server.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(plugin.getProperty("main")).getDeclaredConstructor().newInstance()).onEnable();
		PluginManager events = Bukkit.getServer().getPluginManager();
		World world = new World();
		Player flyer = new Player("Flyer", new Location(world, 0, 70, 0));
		for(int x = 1; x <= 300; x++) {
			Location to = new Location(world, x, 70, 0);
			events.callEvent(new PlayerMoveEvent(flyer, flyer.getLocation(), to));
			flyer.teleport(to);
		}
		Player attacker = new Player("Attacker", new Location(world, 0, 70, 10));
		Player victim = new Player("Victim", new Location(world, 4, 70, 10));
		for(int hit = 1; hit <= 6 || world.getEntities().isEmpty(); hit++) {
			events.callEvent(new EntityDamageByEntityEvent(attacker, victim));
		}
		events.callEvent(new EntityDamageByEntityEvent(attacker, world.getEntities().get(0)));
	}
}
