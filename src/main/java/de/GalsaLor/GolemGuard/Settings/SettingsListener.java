/*
 * Turns a right-click on a recorded guard golem into the settings the clicking player has queued
 * in the plugin's per-player maps. Each queued action is checked in a fixed order and handed to
 * Set or Msg, so one click can apply several actions at once.
 */
package de.GalsaLor.GolemGuard.Settings;

import de.GalsaLor.GolemGuard.Core.main;

import org.bukkit.entity.Golem;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class SettingsListener implements Listener {
	
	private main plugin;
	private static Strings txt = new Strings();
	
	public SettingsListener(main plugin) {
		this.plugin = plugin;
		// Registering in the constructor means creating the object is enough for it to receive
		// events.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e) {
		Player p = e.getPlayer();
		
		if(!(e.getRightClicked() instanceof Golem)) {
			return;
		}
		
		Golem g = (Golem) e.getRightClicked();
		String uuid = g.getUniqueId().toString();
		
		// Golems with no UUID key in golems_file are ignored.
		if(!plugin.golems_file.contains(uuid)) {
			return;
		}
		
		if(plugin.removeToDo.contains(p)) {
			g.remove();
			plugin.golems_file.set(uuid, null);
			plugin.removeToDo.remove(p);
			plugin.gLoc.remove(g);
			plugin.golems--;
			p.sendMessage(txt.remove_help4);
		}
		
		if(plugin.showInfo.containsKey(p)) {
			// false shows the short info and true shows the exact info. The request is consumed
			// either way.
			if(!plugin.showInfo.get(p)) {
				Msg.GolemInfo(p, uuid, plugin);
			}else {
				Msg.GolemInfoExact(p, uuid, plugin);
			}
			plugin.showInfo.remove(p);
		}
		
		if(plugin.noName.contains(p)) {
			Set.noName(g, p, plugin);
		}
		
		if(plugin.Name.containsKey(p)) {
			Set.Name(g, p, plugin);
		}
		
		if(plugin.setLocX.containsKey(p)) {
			Set.setLocX(g, p, plugin);
		}
		
		if(plugin.setLocY.containsKey(p)) {
			Set.setLocY(g, p, plugin);
		}
		
		if(plugin.setLocZ.containsKey(p)) {
			Set.setLocZ(g, p, plugin);
		}
		
		if(plugin.setLocW.containsKey(p)) {
			Set.setLocWorld(g, p, plugin);
		}
		
		if(plugin.setMove.containsKey(p)) {
			Boolean b = plugin.setMove.get(p);
			Set.move(plugin, g, b, p);
		}
		
		if(plugin.setRadius.containsKey(p)) {
			Integer radius = plugin.setRadius.get(p);
			Set.setRadius(plugin, g, radius, p);
		}
		
	}
	
}
