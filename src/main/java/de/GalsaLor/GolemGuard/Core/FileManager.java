package de.GalsaLor.GolemGuard.Core;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Golem;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FileManager {
	//Zum Laden der Data.file Datei 
	static String start = "----------GolemGuard FileError----------";
	static String end = "----------GolemGuard FileError End----------";
	static String gettingGuards = "[GolemGuard] Getting Guards...";
	static String gotAllGuards = "[GolemGuard] Got all Guards!";
	static String missingGuards = "[GolemGuard] missing %count% Guards!";
	
	//Wenn nicht vorhanden, erstelle Data datei und speichere anzahl der Wächter. erster Wert = 0
	public static void loadFile(main plugin){
		// Without the data file, write the guard count as 0 and save it, so the count check in
		// loadGolems starts from zero.
		if(!plugin.file_golems.exists()){
			plugin.golems_file.set(plugin.golemCount, 0);
			try {
				plugin.golems_file.save(plugin.file_golems);
			} catch (IOException e) {
				System.out.print(start);
				e.printStackTrace();
				System.out.print(end);
			}
		}
		try {
			// This replaces the in-memory data with the file contents. Guards are read only if the
			// load succeeds.
			plugin.golems_file.load(plugin.file_golems);
			loadGolems(plugin);
		} catch (IOException | InvalidConfigurationException e) {
			System.out.print(start);
			e.printStackTrace();
			System.out.print(end);
		}
	}
	
	//Speichere Data.file
	public static void saveFile(main plugin) {
		try {
			plugin.golems_file.save(plugin.file_golems);
		} catch (IOException e) {
			System.out.print(start);
			e.printStackTrace();
			System.out.print(end);
		}
	}
	
	//Lade Wächterdaten
	public static void loadGolems(main plugin) {
		// Guard count saved at the last shutdown. Each guard found lowers it, so any value other
		// than 0 is reported as missing.
		int count = plugin.golems_file.getInt(plugin.golemCount); //Anzahl der Wächter, zum prüfen 
		System.out.print(gettingGuards);
		for(World w : Bukkit.getServer().getWorlds()){ //Alle Welten Prüfe
			for(Entity e : w.getEntities()){ //Alle Entitiys in der Welt Prüfe
				// An entity counts as a guard when its UUID string is a top-level key. Only golem
				// UUIDs may be stored as keys, because of the cast below.
				if(plugin.golems_file.contains(e.getUniqueId().toString())){ //Wenn besagte Entity eine Wächter ist
					Golem g = (Golem)e; 
					// Reading the stored post before the teleport sends the guard back to where it
					// was placed.
					Location loc = readLocation(plugin, g); //Lese Location und setze sie neu
					plugin.gLoc.put(g, loc); //Füge zu Wächtern hinzu
					g.setMaxHealth(1000); //Erneuere Wächter-Leben
					// SetTarget removes this slowness while a guard chases and adds it again when
					// the guard is idle.
					g.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 9999999,250)); //Setze Geschwindigkeit
					g.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 9999999, 9999999)); //Füge Regeneration hinzu
					g.teleport(loc);
					if(plugin.golems_file.contains(g.getUniqueId().toString() + ".Name")){ //wenn Wächter einen Namen hat, lade
						g.setCustomName(plugin.golems_file.getString(g.getUniqueId().toString() + ".Name"));
						g.setCustomNameVisible(true);
					}else{ //Wenn nicht, setze Namen null
						g.setCustomName(null);
						g.setCustomNameVisible(false);
					}
					
					if(plugin.golems_file.getBoolean(g.getUniqueId().toString() + ".Move")){ //Wenn Wächter bewegbar, füge in Liste hinzu
						plugin.gMove.add(g);
					}
					// A missing Radius key reads as 0 through getInt's default.
					plugin.radius.put(g, plugin.golems_file.getInt(g.getUniqueId().toString() + ".Radius")); //Lade radius des Wächters
					count--;
				}
			}
		}
		if(count == 0){ //Wenn alle Daten geladen sind zeige folgende Mitteilung
			System.out.print(gotAllGuards);
		}else{
			System.out.print(missingGuards.replace("%count%", String.valueOf(count)));
		}
	}
	
	//Lese Location aus
	public static Location readLocation(main plugin, Golem g){
		// The world stays null if the stored world name is not loaded. Missing coordinate keys
		// read as 0.0.
		Location loc = new Location(null, 0.0, 0.0, 0.0);
		loc.setWorld(Bukkit.getServer().getWorld(plugin.golems_file.getString(g.getUniqueId().toString() + ".World")));
		loc.setX(plugin.golems_file.getDouble(g.getUniqueId().toString() + ".X"));
		loc.setY(plugin.golems_file.getDouble(g.getUniqueId().toString() + ".Y"));
		loc.setZ(plugin.golems_file.getDouble(g.getUniqueId().toString() + ".Z"));
		// Yaw and pitch are stored as doubles and narrowed to float here.
		loc.setYaw((float)plugin.golems_file.getDouble(g.getUniqueId().toString() + ".Yaw"));
		loc.setPitch((float)plugin.golems_file.getDouble(g.getUniqueId().toString() + ".Pitch"));

		return loc;
	}

}
