/*
 * Listens to server events to keep protected golems from targeting, shield some entities from
 * players, and strip loot from entities a golem struck last. Target events from golems in gLoc are
 * cancelled, except when the golem is slowed and in gMove: then slowness is removed and the target
 * goes through. Entity IDs gathered on damage let the death handler clear drops and experience.
 */
package de.GalsaLor.GolemGuard.Core;

import org.bukkit.entity.Golem;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffectType;

public class GolemListener implements Listener {

	private main plugin;

	public GolemListener(main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onGolemTarget(EntityTargetEvent e) {
		if(e.getEntity() instanceof Golem) {
			if(plugin.gLoc.containsKey(e.getEntity())) {
				Golem g = (Golem) e.getEntity();
				// Both conditions are needed, and removing slowness means later targets get
				// cancelled unless it is applied again.
				if(g.hasPotionEffect(PotionEffectType.SLOW) && plugin.gMove.contains(g)) {
					g.removePotionEffect(PotionEffectType.SLOW);
				} else {
					e.setCancelled(true);
				}
			}
		}
	}
	
	@EventHandler
	public void onGolemKill(EntityDeathEvent e) {
		if(plugin.entityID.contains(e.getEntity().getEntityId())) {
			e.getDrops().clear();
			e.setDroppedExp(0);
			// Removing the ID after clearing means each tracked entity is handled once.
			plugin.entityID.remove(e.getEntity().getEntityId());
		}
	}
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Player) {
			if(plugin.golems_file.contains(e.getEntity().getUniqueId().toString())) {
				e.setCancelled(true);
			}
		}
		// Only the latest damager counts: a golem hit adds the ID, any other damager removes it.
		if(e.getDamager() instanceof Golem) {
			plugin.entityID.add(e.getEntity().getEntityId());
		} else {

			if(plugin.entityID.contains(e.getEntity().getEntityId())) {
				plugin.entityID.remove(e.getEntity().getEntityId());
			}
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		plugin.removeToDo.remove(p);
		plugin.showInfo.remove(p);
		plugin.noName.remove(p);
		plugin.Name.remove(p);
		plugin.setLocW.remove(p);
		plugin.setLocX.remove(p);
		plugin.setLocY.remove(p);
		plugin.setLocZ.remove(p);
		plugin.setMove.remove(p);
		plugin.setRadius.remove(p);
	}
	
}
