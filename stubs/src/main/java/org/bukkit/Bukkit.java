// Bukkit API stand-in.
package org.bukkit;

public class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }
	/**
	 * Bukkit refuses replacing a server; this overwrites.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }
	public static BanList getBanList(BanList.Type type) { return server.getBanList(type); }
}
