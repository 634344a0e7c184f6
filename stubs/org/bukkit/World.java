// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface World {
	String getName();

	List<Entity> getEntities();

	Entity spawnEntity(Location loc, EntityType type);

	Block getBlockAt(Location loc);

	Chunk getChunkAt(Location loc);

	void loadChunk(Chunk chunk);
}
