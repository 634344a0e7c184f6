// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;

public interface Entity {
	UUID getUniqueId();

	int getEntityId();

	Location getLocation();

	boolean teleport(Location loc);

	List<Entity> getNearbyEntities(double x, double y, double z);

	void remove();

	String getCustomName();

	void setCustomName(String name);

	void setCustomNameVisible(boolean flag);
}
