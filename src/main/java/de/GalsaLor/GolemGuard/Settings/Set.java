/*
 * Applies guard-golem settings chosen by a player to both the live entity and the golems_file
 * record keyed by the golem's UUID, and keeps the plugin's in-memory maps gLoc, gMove and radius
 * in step. SettingsListener calls most methods on the player's next golem right-click. Each method
 * reads the player's pending value from a plugin map and removes that entry once it has been
 * applied. create and clean write whole records through setDataInFile, and clean is the one method
 * here that saves golems_file to disk.
 */
package de.GalsaLor.GolemGuard.Settings;

import de.GalsaLor.GolemGuard.Core.FileManager;
import de.GalsaLor.GolemGuard.Core.main;

import java.io.IOException;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Golem;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Set {

	private static Strings txt = new Strings();
	
	/**
	 * Spawns a guard at the player's position and registers it. gMove and radius must be filled
	 * before setDataInFile, which reads both to build the record, so a new guard starts with Move
	 * true and Radius 8. args[1] becomes the name, with every & turned into §.
	 */
	public static void create(Player p, String[] args, main plugin) {
		Location loc = p.getLocation();
		Golem g = (Golem) loc.getWorld().spawnEntity(loc, EntityType.IRON_GOLEM);
		g.setCustomName(args[1].replace("&", "§"));
		g.setCustomNameVisible(true);
		g.setMaxHealth(1000);
		g.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 9999999, 9999999));
		g.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 9999999, 9999999));
		plugin.gLoc.put(g, loc);
		plugin.gMove.add(g);
		plugin.radius.put(g, 8);
		Set.setDataInFile(plugin, g, loc);
		plugin.golems++;
		p.sendMessage(txt.create_help1);
    }
	
	
	/**
	 * Sets the stored home X to the player's pending value. The target is refused when the block
	 * just below it is air: with a value of 100.5 and a home Y of 64, the check reads the block at
	 * (100.5, 63.9, Z), which lies in block layer 63. On refusal the pending entry stays, so the
	 * next right-click tries again.
	 */
	public static void setLocX(Golem g, Player p, main plugin) {
    	String uuid = g.getUniqueId().toString();
    	Location loc = plugin.gLoc.get(g);
    	Double d = plugin.setLocX.get(p);
    	Location tempLoc = new Location(loc.getWorld(), d, loc.getY() - 0.1, loc.getZ());
		if(tempLoc.getBlock().getType() == Material.AIR) {
			p.sendMessage(txt.setLe_help7.replace("%?%", "X"));
			return;
		}
    	// Only the X key changes here. The home location held in gLoc is then rebuilt from the
    	// record by FileManager.readLocation, and its chunk is loaded.
    	plugin.golems_file.set(uuid + ".X", plugin.setLocX.get(p));
    	Location newLoc = FileManager.readLocation(plugin, g);
    	newLoc.getWorld().loadChunk(newLoc.getChunk());
    	plugin.gLoc.put(g, newLoc);
    	p.sendMessage(txt.setLe_help3.replace("%?%", "X").replace("%value%", String.valueOf(d)));
    	plugin.setLocX.remove(p);
    }
	
	
	/**
	 * Same steps as setLocX, but the air check uses the new Y minus 0.1 at the home's X and Z.
	 */
	public static void setLocY(Golem g, Player p, main plugin) {
		String uuid = g.getUniqueId().toString();
    	Location loc = plugin.gLoc.get(g);
    	Double d = plugin.setLocY.get(p);
		Location tempLoc = new Location(loc.getWorld(), loc.getX(), d - 0.1, loc.getZ());
		if(tempLoc.getBlock().getType() == Material.AIR) {
			p.sendMessage(txt.setLe_help7.replace("%?%", "Y"));
			return;
		}
		plugin.golems_file.set(uuid + ".Y", plugin.setLocY.get(p));
		Location newLoc = FileManager.readLocation(plugin, g);
		newLoc.getWorld().loadChunk(newLoc.getChunk());
	    plugin.gLoc.put(g, newLoc);
	    p.sendMessage(txt.setLe_help3.replace("%?%", "Y").replace("%value%", String.valueOf(d)));
	    plugin.setLocY.remove(p);
    }
	
	
	public static void setLocZ(Golem g, Player p, main plugin) {
		String uuid = g.getUniqueId().toString();
    	Location loc = plugin.gLoc.get(g);
    	Double d = plugin.setLocZ.get(p);
		Location tempLoc = new Location(loc.getWorld(), loc.getX(), loc.getY() - 0.1, d);
		if(tempLoc.getBlock().getType() == Material.AIR) {
			p.sendMessage(txt.setLe_help7.replace("%?%", "Z"));
			return;
		}
		plugin.golems_file.set(uuid + ".Z", plugin.setLocZ.get(p));
		Location newLoc = FileManager.readLocation(plugin, g);
		newLoc.getWorld().loadChunk(newLoc.getChunk());
	    plugin.gLoc.put(g, newLoc);
	    p.sendMessage(txt.setLe_help3.replace("%?%", "Z").replace("%value%", String.valueOf(d)));
	    plugin.setLocZ.remove(p);
    }
	
	
	/**
	 * Rehomes the guard in the world named by the player's pending value, keeping its coordinates,
	 * yaw and pitch.
	 */
	public static void setLocWorld(Golem g, Player p, main plugin) {
		String uuid = g.getUniqueId().toString();
		// The golem is not moved. A new golem is spawned at the stored coordinates in the named
		// world and gets a fresh UUID record. Then the old entity and its record are dropped.
		Location loc = FileManager.readLocation(plugin, g);
		Location tempLoc = new Location(Bukkit.getWorld(plugin.setLocW.get(p)), loc.getX(), loc.getY() - 0.1, loc.getZ());
		if(tempLoc.getBlock().getType() == Material.AIR) {
			p.sendMessage(txt.setLe_help7.replace("%?%", "World"));
			return;
		}
		// The world is swapped only after the check, so a refused target leaves the record and the
		// pending entry as they were.
		loc.setWorld(tempLoc.getWorld());
		loc.getWorld().loadChunk(loc.getChunk());
		Golem gNew = (Golem) loc.getWorld().spawnEntity(loc, EntityType.IRON_GOLEM);
		String uuidNew = gNew.getUniqueId().toString();
		plugin.gLoc.put(gNew, loc);
		plugin.golems_file.set(uuidNew + ".World", loc.getWorld().getName());
		plugin.golems_file.set(uuidNew + ".X", loc.getX());
		plugin.golems_file.set(uuidNew + ".Y", loc.getY());
		plugin.golems_file.set(uuidNew + ".Z", loc.getZ());
		plugin.golems_file.set(uuidNew + ".Yaw", loc.getYaw());
		plugin.golems_file.set(uuidNew + ".Pitch", loc.getPitch());
		if(plugin.golems_file.contains(uuid + ".Name")) {
			String name = plugin.golems_file.getString(uuid + ".Name");
			plugin.golems_file.set(uuidNew + ".Name", name);
			gNew.setCustomName(name);
			gNew.setCustomNameVisible(true);
		}
		// Move and Radius go over too, in the file and in gMove and radius.
		plugin.golems_file.set(uuidNew + ".Move", plugin.golems_file.get(uuid + ".Move"));
		plugin.golems_file.set(uuidNew + ".Radius", plugin.golems_file.get(uuid + ".Radius"));
		if(plugin.gMove.remove(g)) {
			plugin.gMove.add(gNew);
		}
		// plugin.golems is left as it is, because one guard replaces another.
		plugin.radius.put(gNew, plugin.radius.remove(g));
		plugin.gLoc.remove(g);
		g.remove();
		// Clearing the old UUID key last drops its whole subtree, after every value has been
		// copied.
		plugin.golems_file.set(uuid, null);
	    p.sendMessage(txt.setLe_help3.replace("%?%", "World").replace("%value%", plugin.setLocW.get(p)));
	    plugin.setLocW.remove(p);
    }
	
	
	/**
	 * Clears the name on the entity and removes the Name key, so a later setDataInFile writes no
	 * name.
	 */
	public static void noName(Golem g, Player p, main plugin) {
		g.setCustomName(null);
		g.setCustomNameVisible(false);
		plugin.golems_file.set(g.getUniqueId().toString() + ".Name", null);
		plugin.noName.remove(p);
		p.sendMessage(txt.noName_help3);
    }
	
	
	public static void Name(Golem g, Player p, main plugin) {
		String uuid = g.getUniqueId().toString();
		g.setCustomName(plugin.Name.get(p));
	    g.setCustomNameVisible(true);
	    p.sendMessage(txt.name_help4.replace("%name%", plugin.Name.get(p)));
	    plugin.golems_file.set(uuid + ".Name", plugin.Name.get(p));
	    plugin.Name.remove(p);
    }
	
	
	/**
	 * getBoolean yields false when the record has no Move key. gMove is updated before the
	 * comparison, so memory follows b even when the file already holds that value and nothing is
	 * written.
	 */
	public static void move(main plugin, Golem g, Boolean b, Player p) {
		Boolean moveBefore = plugin.golems_file.getBoolean(g.getUniqueId().toString() + ".Move");
		if(b) {
			plugin.gMove.add(g);
		}else {
			plugin.gMove.remove(g);
		}
		if(moveBefore == b) {
			p.sendMessage(txt.move_help7.replace("%b%", b.toString()));
			plugin.setMove.remove(p);
			return;
		}
		plugin.golems_file.set(g.getUniqueId().toString() + ".Move", b);
		plugin.setMove.remove(p);
		if(b) {
			p.sendMessage(txt.move_help5);
		}else {
			p.sendMessage(txt.move_help6);
		}
    }
	
	
	/**
	 * Rebuilds golems_file from memory. Every top-level key is deleted, the count is written under
	 * the key held in plugin.golemCount, and one record per gLoc entry is rewritten, so a golem
	 * missing from gLoc loses its record. If saving throws, the stack trace is printed and no
	 * confirmation is sent.
	 */
	public static void clean(main plugin, Player p) {
		Map<String, Object> values = plugin.golems_file.getValues(false);
		for(Map.Entry<String, Object> e : values.entrySet()) {
			plugin.golems_file.set(e.getKey(), null);
		}
		
		plugin.golems_file.set(plugin.golemCount, plugin.gLoc.size());
		for(Map.Entry<Golem, Location> entry : plugin.gLoc.entrySet()) {
			Golem g = entry.getKey();
			Location loc = entry.getValue();
			Set.setDataInFile(plugin, g, loc);
		}
		try {
            plugin.golems_file.save(plugin.file_golems);
        }catch(IOException ex) {
            ex.printStackTrace();
            return;
        }
		p.sendMessage(txt.debug_help3);
	}
	
	
	/**
	 * Writes world, coordinates, yaw, pitch, Move and Radius under the golem's UUID. Radius comes
	 * from the radius map. Name is written only when the entity has a custom name; otherwise any
	 * existing Name key stays.
	 */
	public static void setDataInFile(main plugin, Golem g, Location loc) {
		String uuid = g.getUniqueId().toString();
		// A record without Move takes it from gMove: create adds the guard there first, and clean
		// has wiped the record. An existing Move value is kept.
		Boolean b = plugin.gMove.contains(g);
		if(plugin.golems_file.contains(uuid + ".Move")) {
			b = plugin.golems_file.getBoolean(uuid + ".Move");
		}
		plugin.golems_file.set(uuid + ".World", loc.getWorld().getName());
		plugin.golems_file.set(uuid + ".X", loc.getX());
		plugin.golems_file.set(uuid + ".Y", loc.getY());
		plugin.golems_file.set(uuid + ".Z", loc.getZ());
		plugin.golems_file.set(uuid + ".Yaw", loc.getYaw());
		plugin.golems_file.set(uuid + ".Pitch", loc.getPitch());
		plugin.golems_file.set(uuid + ".Move", b);
		plugin.golems_file.set(uuid + ".Radius", plugin.radius.get(g));
		if(g.getCustomName() != null) {
			plugin.golems_file.set(uuid + ".Name", g.getCustomName());
		}
	}
	
	
	/**
	 * Updates the radius map and the record alike, storing the value as given.
	 */
	public static void setRadius(main plugin, Golem g, Integer radius, Player p) {
		plugin.radius.put(g, radius);
		plugin.golems_file.set(g.getUniqueId().toString() + ".Radius", radius);
		plugin.setRadius.remove(p);
    	p.sendMessage(txt.radius_help6.replace("%r%", String.valueOf(radius)));
	}
	
	
}
