// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, CommandSender {
	boolean isOnGround();
}
