// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.entity;

public enum EntityType {
	IRON_GOLEM, EGG, ZOMBIE, SLIME, PIG, PLAYER
}
