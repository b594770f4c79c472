/*
 * Counts fly warnings for survival players who are not operators and who move into a new block
 * column while AnvilACMain.isAboveAir holds at depths 1 through 4. Counts live in the shared
 * AnvilACMain.playerWarnings map, keyed by player name. A player is kicked at exactly 100 and at
 * exactly 200 warnings, and banned by name for one hour once the count reaches flyWarns times 100.
 * Elytra wearers are skipped, except on servers detected as 1.8.
 */
package xyz.evteza.anvilac;

import java.util.Date;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class IllegalFlyListener implements Listener {

	//Takes action when a player who is flying is suspected to be cheating
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		// Treats the server as 1.8 when the package name of its server class contains "1_8"; on
		// such servers the elytra chestplate lookup is skipped.
		final boolean mc18 = Bukkit.getServer().getClass().getPackage().getName().contains("1_8");
		boolean wearingElytra = false;
		if(!mc18) {
		wearingElytra = (player.getInventory().getChestplate() == null ? false : (player.getInventory().getChestplate().getType() == Material.ELYTRA));
		if(wearingElytra) {
			return;
		}
		}
		if(player.getGameMode() == GameMode.CREATIVE || player.isOp()) {
			return;
		}
		// Moves that keep the same block X and Z, such as rising, falling or hovering in place,
		// return here and add no warnings.
		if(e.getTo().getBlockX() == e.getFrom().getBlockX() && e.getTo().getBlockZ() == e.getFrom().getBlockZ()) {
		return;
		}
		if(AnvilACMain.cannotFly) {
			// A warning is counted only when isAboveAir passes at all of depths 4, 3, 2 and 1.
			if(AnvilACMain.isAboveAir(player, 4) && AnvilACMain.isAboveAir(player, 3) && AnvilACMain.isAboveAir(player, 2) && AnvilACMain.isAboveAir(player, 1)) {
			
			if(!AnvilACMain.playerWarnings.containsKey(player.getName())) {
				AnvilACMain.playerWarnings.put(player.getName(), 1);
			}
			else {
				AnvilACMain.playerWarnings.put(player.getName(), AnvilACMain.playerWarnings.get(player.getName())+1);
			}
			
			// Uses equality, so this kick fires only on the move that takes the count to exactly
			// 100; each flagged move adds exactly one.
			if(AnvilACMain.playerWarnings.get(player.getName()) == 100) {
				System.out.println(player.getName() + " has been kicked from the game for cheating.");
				player.kickPlayer(AnvilACMain.illegalKick+ " : AboveAir check failed");
			}

			if(AnvilACMain.playerWarnings.get(player.getName()) == 200) {
				System.out.println(player.getName() + " has been kicked from the game for cheating.");
				player.kickPlayer(AnvilACMain.illegalKick+ " : AboveAir check failed");
			}
			
			// With flyWarns at 3, the ban starts at 300 warnings; because of >=, each later
			// flagged move adds the ban again and kicks again. The expiry is now plus 3,600,000
			// ms.
			if(AnvilACMain.playerWarnings.get(player.getName()) >= AnvilACMain.flyWarns * 100) {
				System.out.println(player.getName() + " has been banned from the game for cheating.");
				Bukkit.getBanList(BanList.Type.NAME).addBan(player.getName(), "You have been banned for cheating\nFor one hour", new Date(System.currentTimeMillis() + (60 * 60 * 1000)), null);
				player.kickPlayer(AnvilACMain.illegalKick+ " : AboveAir check failed");
			}
			}
		}
	}
}
