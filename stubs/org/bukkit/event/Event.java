// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.event;

public abstract class Event {
}
