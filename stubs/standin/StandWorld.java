// Stand-in for a Minecraft server's world (no registry serves one here): flat, solid below y = 64.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class StandWorld implements World {
	private final String name;
	final List<Entity> entities = new ArrayList<>();

	public StandWorld(String name) {
		this.name = name;
	}

	@Override
	public String getName() { return name; }

	/** A copy, so entities may move between worlds while it is walked. */
	@Override
	public List<Entity> getEntities() { return new ArrayList<>(entities); }

	@Override
	public Entity spawnEntity(Location loc, EntityType type) {
		StandEntity e = switch (type) {
			case IRON_GOLEM -> new StandEntity.IronGolem(loc);
			case ZOMBIE -> new StandEntity.Zombie(loc);
			case SLIME -> new StandEntity.SlimeMob(loc);
			case PIG -> new StandEntity.Pig(loc);
			case EGG -> new StandEntity.EggEntity(loc);
			default -> throw new IllegalArgumentException("Cannot spawn " + type);
		};
		entities.add(e);
		return e;
	}

	@Override
	public Block getBlockAt(Location loc) {
		Material type = Math.floor(loc.getY()) < 64 ? Material.STONE : Material.AIR;
		return () -> type;
	}

	@Override
	public Chunk getChunkAt(Location loc) { return new Chunk() {}; }

	/** The flat world is always loaded. */
	@Override
	public void loadChunk(Chunk chunk) {}
}
