// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit;

import java.util.List;

import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	private static Server server;

	public static Server getServer() { return server; }

	public static void setServer(Server s) { server = s; }

	public static List<World> getWorlds() { return server.getWorlds(); }

	public static World getWorld(String name) { return server.getWorld(name); }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
}
