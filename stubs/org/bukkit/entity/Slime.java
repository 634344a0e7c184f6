// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.entity;

public interface Slime extends Mob {
}
