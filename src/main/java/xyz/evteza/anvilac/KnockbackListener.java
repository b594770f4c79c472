/*
 * Declares a listener type with no handler methods or state.
 */
package xyz.evteza.anvilac;

import org.bukkit.event.Listener;

public class KnockbackListener implements Listener {
	
}
