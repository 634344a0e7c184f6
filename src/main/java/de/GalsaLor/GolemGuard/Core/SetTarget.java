/*
 * Every scheduled run walks the shared guard-to-home map and, for each guard in the movable set,
 * searches for hostile mobs around its home point. Found mobs make the guard chase the first one;
 * if none are found, the guard is slowed again and teleported home. The map is the same object
 * that main passes in, so guards added or removed elsewhere are seen on the next run.
 */
package de.GalsaLor.GolemGuard.Core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Golem;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.entity.Slime;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class SetTarget implements Runnable {

	private Map<Golem, Location> gLoc = new HashMap<>();
	private main plugin;

	public SetTarget(main plugin, Map<Golem, Location> gLoc) {
		this.plugin = plugin;
		this.gLoc = gLoc;
	}

	@Override
	public void run() {

		for (Map.Entry<Golem, Location> go : gLoc.entrySet()) {
			Golem g = go.getKey();
			Location loc = go.getValue();
			getNearestMonster(loc, g);
		}
	}

	public void getNearestMonster(Location loc, Golem g) {
		
		// Guards not in the movable set are skipped and keep the slowness set at load time.
		if(!plugin.gMove.contains(g)){
			return;
		}
		
		Location locEdit = new Location(loc.getWorld(), loc.getX(), loc.getY() - 0.3, loc.getZ(), loc.getYaw(),
				loc.getPitch());

		// The egg is spawned only to run the entity search at the home point, and it is removed
		// right after.
		Egg egg = (Egg) loc.getWorld().spawnEntity(locEdit, EntityType.EGG);

		// Each movable guard needs a radius entry, since the Integer is unboxed; loadGolems puts
		// one for every loaded guard.
		int radius = plugin.radius.get(g);
		List<Entity> nearby = egg.getNearbyEntities(radius, 4, radius);
		List<LivingEntity> monster = new ArrayList<>();
		egg.remove();

		for (Entity e : nearby) {
			if (e instanceof Monster || e instanceof Slime) {
				if (e instanceof Player) {
					continue;
				} else {
					monster.add((LivingEntity) e);
				}
			}
		}
		// Slowness is removed before the choice, so a guard with a target can walk, and it is
		// re-added only when no mob was found.
		if (g.hasPotionEffect(PotionEffectType.SLOW)) {
			g.removePotionEffect(PotionEffectType.SLOW);
		}
		if (monster.size() > 0) {

			g.setTarget(monster.get(0));
		} else {
			g.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 9999999, 250));
			g.teleport(gLoc.get(g));
		}
	}
}
