// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String name);

	String getName();
}
