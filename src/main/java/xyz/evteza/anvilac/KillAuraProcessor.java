/*
 * Checks each hit by a player while cannotKA is set. If the victim's custom name is "ka pig" in
 * any case, the player is kicked and the victim removed. On about one hit in three, a new pig with
 * that name spawns 2 blocks toward negative X from the player. Only one tracked pig is kept per
 * player name. On those same hits, attacks from 5 or more blocks away are cancelled.
 */
package xyz.evteza.anvilac;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class KillAuraProcessor implements Listener {
	/**
	 * Maps a player name to that player's latest detection pig; replacing an entry removes the
	 * earlier pig.
	 */
	private final HashMap<String, Entity> pigs = new HashMap<>();
	
	//Handles a possible attempt at KillAura by spawning a named pig next to a player. If they hit the pig KillAura is suspected.
	@EventHandler
	public void onPlayerAttack(EntityDamageByEntityEvent e) {
		
		Entity damager = e.getDamager();
		if(!(damager instanceof Player)) {
			return;
		}
		Player player = (Player) damager;
		if(AnvilACMain.cannotKA) {
		if(e.getEntity().getCustomName() != null) {
			if(e.getEntity().getCustomName().equalsIgnoreCase("ka pig")) {
				player.kickPlayer(AnvilACMain.illegalKick + " : KillAura Check Failed");
				System.out.println(player.getName() + " has been kicked from the game for cheating.");
				e.getEntity().remove();
			}
		}
		Entity victim = e.getEntity();
		player.getTargetBlock((HashSet<Byte>) null, 50);
		double X = player.getLocation().getX();
		double Y = player.getLocation().getY();
		double Z = player.getLocation().getZ();
		Location loca = new Location(player.getWorld(), (X - 2), Y, Z);
		// nextInt(3) + 1 yields 1, 2 or 3, so only a result of 2 enters this branch; the range
		// check below runs only on these hits.
		if(new Random().nextInt(3) + 1 == 2) {
		Entity killAuraDetectionPig = player.getWorld().spawnEntity(loca, EntityType.PIG);
		killAuraDetectionPig.setCustomName("ka pig");
		Entity oldPig = pigs.put(player.getName(), killAuraDetectionPig);
		if(oldPig != null) {
			oldPig.remove();
		}
		
		// Uses a fixed 5 blocks between the two entities' locations; the shared warning count is
		// read here but never raised, and a kick needs a stored count of at least 5.
		if(player.getLocation().distance(victim.getLocation()) >= 5) {
			System.out.println("Anvil: Illegal attack from player " + player.getDisplayName() + ". They have been kicked from the server.");
			
			
				Integer warnings = AnvilACMain.playerWarnings.get(player.getName());
				if(warnings != null && warnings >= 5) {
					player.kickPlayer(AnvilACMain.illegalKick + " : AttackDistance Check Failed");
					System.out.println(player.getName() + " has been kicked from the game for cheating.");
				}
				e.setCancelled(true);
			
		}
		}
		}
	}
}
