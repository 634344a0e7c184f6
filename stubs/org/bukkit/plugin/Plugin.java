// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.plugin;

public interface Plugin {
	void onEnable();

	void onDisable();
}
