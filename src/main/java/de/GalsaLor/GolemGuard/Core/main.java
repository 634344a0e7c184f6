/*
 * Plugin entry point that holds the shared state: guard maps keyed by the golem entity (home
 * location, movable set, radius), per-player pending edits, and the YAML data file. onEnable loads
 * the file first, so the guard maps are filled before the listeners, the command and the targeting
 * task start. onDisable stores the number of guards and saves the file. loadGolems later compares
 * that stored number with the guards it finds.
 */
package de.GalsaLor.GolemGuard.Core;

import de.GalsaLor.GolemGuard.Settings.SettingsListener;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Golem;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	/**
	 * This is the YAML key for the stored guard count: loadFile writes 0 under it for a new file,
	 * and onDisable writes gLoc's size.
	 */
	public String golemCount = "KaNclkh2389CNlnlqljCIS26Nlnmdl6we6dkNCkn823";
	
	Map<Golem, Boolean> gNearby = new HashMap<>();
	public Map<Golem, Location> gLoc = new HashMap<>();
	
	public Set<Golem> gMove = new HashSet<>(); 
	public Map<Golem, Integer> radius = new HashMap<>();
	
	Set<Integer> entityID = new HashSet<>();
	public Set<Player> removeToDo = new HashSet<>();
	public Set<Player> noName  = new HashSet<>();
	
	public Map<Player, Boolean> showInfo = new HashMap<>();
	
	public Map<Player, String> Name = new HashMap<>(); 
	public Map<Player, String> setLocW = new HashMap<>();
	public Map<Player, Double> setLocX = new HashMap<>();
	public Map<Player, Double> setLocY = new HashMap<>();
	public Map<Player, Double> setLocZ = new HashMap<>();
	public Map<Player, Boolean> setMove = new HashMap<>();
	public Map<Player, Integer> setRadius = new HashMap<>();
	public int golems = 0;

	
	public File file_golems = new File("plugins/GolemGuard", "data.file"); 
	/**
	 * Read once when the plugin object is built; loadFile creates the file if needed and loads it
	 * again.
	 */
	public FileConfiguration golems_file = YamlConfiguration.loadConfiguration(file_golems);
	
	GolemListener gl;
	GuardCommand gc;
	SettingsListener sl;
	
	@Override
	public void onEnable(){
		
		FileManager.loadFile(this);
		gl = new GolemListener(this);
		gc = new GuardCommand(this);
		sl = new SettingsListener(this);

		// The first run comes after 20 ticks, then one run every 5 ticks (four per second at 20
		// ticks per second).
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new SetTarget(this, gLoc), 20L, 5L);
		
	}
	
	@Override
	public void onDisable(){
		// Counts only guards still in gLoc, so guards removed by command are not expected at the
		// next load.
		golems_file.set(golemCount, gLoc.size());
		FileManager.saveFile(this);
	}
}
