package xyz.evteza.anvilac;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class AttackListener implements Listener {

	//Handles attacks from players made from beyond the allowed reach distance
	@EventHandler
	public void onPlayerAttack(EntityDamageByEntityEvent e) {
		
		// Runs only when AnvilACMain.cannotReach is set; otherwise attacks are not checked.
		if(! AnvilACMain.cannotReach) {
			return;
		}
		
		Entity damager = e.getDamager();
		if(!(damager instanceof Player)) {
			return;
		}
		Player player = (Player) damager;
		Entity victim = e.getEntity();
		// Distance is taken between the two entities' locations, so a 3-block reachDistance
		// compares foot to foot.
		if(player.getLocation().distance(victim.getLocation()) >= AnvilACMain.reachDistance) {
			System.out.println("Anvil: Illegal attack from player " + player.getDisplayName() + ". They have been kicked from the server.");
			
			
				// The count is read before this hit is recorded, so kicks come from the sixth
				// out-of-range hit on, once the stored count is 5.
				Integer warnings = AnvilACMain.playerWarnings.get(player.getName());
				if(warnings != null && warnings >= 5) {
					player.kickPlayer(AnvilACMain.illegalKick + " : AttackDistance Check Failed");
					System.out.println(player.getName() + " has been kicked from the game for cheating.");
				}
				// Every out-of-range hit is cancelled, kicked or not.
				e.setCancelled(true);
			
			// Counts are keyed by player name and shared with the other checks.
			if(!AnvilACMain.playerWarnings.containsKey(player.getName())) {
				AnvilACMain.playerWarnings.put(player.getName(), 1);
			}
			else {
				AnvilACMain.playerWarnings.put(player.getName(), AnvilACMain.playerWarnings.get(player.getName())+1);
			}
		}
	}
}
