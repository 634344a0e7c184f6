// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.scheduler;

public interface BukkitTask {
	int getTaskId();
}
