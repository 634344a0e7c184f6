// Stand-in for a Minecraft server's entities (no registry serves one here): a place in a world, a
// name, potion effects and a target; the engine's own AI and health are not rebuilt.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Golem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Slime;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Keeps each entity's world and its own copy of a location, and on teleport moves the entity from
 * its old world's list to the new one. Living adds potion effects keyed by type, a target and a
 * max health, and the nested subclasses only fix the EntityType.
 */
public class StandEntity implements Entity {
	private static int nextId = 1;
	private final EntityType type;
	private final UUID uuid = UUID.randomUUID();
	private final int id = nextId++;
	StandWorld world;
	Location loc;
	private String customName;
	private boolean nameVisible;

	StandEntity(EntityType type, Location loc) {
		this.type = type;
		this.world = (StandWorld) loc.getWorld();
		this.loc = copy(loc);
	}

	static Location copy(Location l) {
		return new Location(l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
	}

	@Override
	public UUID getUniqueId() { return uuid; }

	@Override
	public int getEntityId() { return id; }

	@Override
	public Location getLocation() { return copy(loc); }

	@Override
	public boolean teleport(Location to) {
		if (to.getWorld() == null)
			return false;
		if (world.entities.remove(this))
			((StandWorld) to.getWorld()).entities.add(this);
		world = (StandWorld) to.getWorld();
		loc = copy(to);
		return true;
	}

	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : world.entities) {
			Location l = ((StandEntity) e).loc;
			// Distances here run between entity positions, unlike Bukkit, which grows the entity's
			// bounding box by these half-sizes and takes every entity whose box meets it, so large
			// entities find fewer neighbours here.
			if (e != this && Math.abs(l.getX() - loc.getX()) <= x && Math.abs(l.getY() - loc.getY()) <= y
					&& Math.abs(l.getZ() - loc.getZ()) <= z)
				near.add(e);
		}
		return near;
	}

	@Override
	public void remove() { world.entities.remove(this); }

	@Override
	public String getCustomName() { return customName; }

	@Override
	public void setCustomName(String name) { customName = name; }

	@Override
	public void setCustomNameVisible(boolean flag) { nameVisible = flag; }

	@Override
	public String toString() {
		String name = customName == null ? "-" : customName.replace('§', '&') + (nameVisible ? "" : " (hidden)");
		return type + " " + uuid + " " + name + " " + world.getName() + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ();
	}

	public static class Living extends StandEntity implements LivingEntity {
		private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
		private double maxHealth = 20;
		private LivingEntity target;

		Living(EntityType type, Location loc) {
			super(type, loc);
		}

		@Override
		public boolean addPotionEffect(PotionEffect effect) {
			effects.put(effect.getType(), effect);
			return true;
		}

		@Override
		public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }

		@Override
		public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

		@Override
		public void setMaxHealth(double health) { maxHealth = health; }

		public void setTarget(LivingEntity target) { this.target = target; }

		public LivingEntity getTarget() { return target; }

		public double getMaxHealth() { return maxHealth; }

		@Override
		public String toString() {
			return super.toString() + " target " + (target == null ? "-" : target.getUniqueId()) + " effects "
					+ effects.keySet().stream().map(PotionEffectType::getName).toList() + " maxHealth " + maxHealth;
		}
	}

	static class IronGolem extends Living implements Golem {
		IronGolem(Location loc) { super(EntityType.IRON_GOLEM, loc); }
	}

	static class Zombie extends Living implements Monster {
		Zombie(Location loc) { super(EntityType.ZOMBIE, loc); }
	}

	static class SlimeMob extends Living implements Slime {
		SlimeMob(Location loc) { super(EntityType.SLIME, loc); }
	}

	static class Pig extends Living implements Mob {
		Pig(Location loc) { super(EntityType.PIG, loc); }
	}

	static class EggEntity extends StandEntity implements Egg {
		EggEntity(Location loc) { super(EntityType.EGG, loc); }
	}
}
