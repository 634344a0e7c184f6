// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player who) {
		super(who);
	}
}
