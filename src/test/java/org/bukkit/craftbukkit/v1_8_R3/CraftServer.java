/*
 * Server stub subclass that differs only in its versioned CraftBukkit package name.
 */
package org.bukkit.craftbukkit.v1_8_R3;

public class CraftServer extends org.bukkit.Server {
}
