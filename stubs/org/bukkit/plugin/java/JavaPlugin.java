// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	public Server getServer() { return Bukkit.getServer(); }

	/** Null unless plugin.yml declares the command. */
	public PluginCommand getCommand(String name) { return getServer().getPluginCommand(name); }

	@Override
	public void onEnable() {}

	@Override
	public void onDisable() {}
}
