// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityDamageByEntityEvent extends EntityEvent implements Cancellable {
	private final Entity damager;
	private boolean cancelled;

	public EntityDamageByEntityEvent(Entity damager, Entity damagee) {
		super(damagee);
		this.damager = damager;
	}

	public Entity getDamager() { return damager; }

	@Override
	public boolean isCancelled() { return cancelled; }

	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
