// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerInteractEntityEvent extends PlayerEvent {
	private final Entity clicked;

	public PlayerInteractEntityEvent(Player who, Entity clicked) {
		super(who);
		this.clicked = clicked;
	}

	public Entity getRightClicked() { return clicked; }
}
