// Bukkit API stand-in.
package org.bukkit;

import java.util.Date;
import java.util.HashMap;

public class BanList {
	public enum Type { NAME }

	private final HashMap<String, Date> bans = new HashMap<>();

	public void addBan(String target, String reason, Date expires, String source) { bans.put(target, expires); }

	public boolean isBanned(String target) {
		// Null expiry throws here; Bukkit treats null as permanent.
		return bans.containsKey(target) && bans.get(target).after(new Date());
	}
}
