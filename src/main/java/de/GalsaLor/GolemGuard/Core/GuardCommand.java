package de.GalsaLor.GolemGuard.Core;

import de.GalsaLor.GolemGuard.Settings.Command_Extension;
import de.GalsaLor.GolemGuard.Settings.Msg;
import de.GalsaLor.GolemGuard.Settings.Set;
import de.GalsaLor.GolemGuard.Settings.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Golem;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class GuardCommand implements CommandExecutor {
	
	private main plugin;
	
	private static Strings txt = new Strings();
	
	//Bei lade plugin
	//Lade Klasse
	//Führe Command ein
	public GuardCommand(main plugin){
		this.plugin = plugin;
		// gGuard must be declared in plugin.yml, otherwise getCommand returns null.
		plugin.getCommand("gGuard").setExecutor(this);
	}
	
	//Wenn Command eingegeben wird
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
		// Console senders are rejected first because every later branch uses the sender as a
		// Player.
		if(!(sender instanceof Player)){
			sender.sendMessage(txt.general_help1);
			return false;
		}
		Player p = (Player)sender;
		
		//Wenn Command /gGuard und Spieler Rechte besitzt
		if(cmd.getName().equalsIgnoreCase("gGuard") && sender.hasPermission("GolemGuard.use")){
			
			//Wenn length 0 sende help
			if(args.length == 0){
				Msg.help_msg(p, plugin);

			//Wenn erste Argument "create" heiß
			}else if (args[0].equalsIgnoreCase("create")){
				
				//Prüfe ob Argumente ausreichen, sonst sende BasicHelp
				if(args.length < 2){
					p.sendMessage(txt.basic_help2.replace(txt.spaceS, Strings.prefix));
					p.sendMessage(txt.basic_help2_1);
					p.sendMessage(txt.basic_help2_2);
				}else{
					//Prüfe ob Spieler auch auf dem Boden steht
					if(p.isOnGround()){
						Set.create(p, args, plugin);
					}else{
						p.sendMessage(txt.general_help2);
					}
				}
			//Wenn erste Argument "remove" heißt
			}else if (args[0].equalsIgnoreCase("remove")){
				//Prüfe ob Argumente reichen
				if(args.length < 2){
					//Füge Spieler "entfernen an" hinzu
					if(!plugin.removeToDo.contains(p)){
						plugin.removeToDo.add(p);
						sender.sendMessage(txt.remove_help1);
					}else{
						plugin.removeToDo.remove(p);
						sender.sendMessage(txt.remove_help2);
					}
				}else{
					String toSearch = args[1]; //Name oder UUID
					// The second argument may be a UUID or a guard name. A null result means the
					// player has already been told why.
					Golem g = getGuard(plugin, toSearch, p); //Lese Wächter aus

					if(g != null){
						removeGolem(g, p); //Entferne Wächter
					}
				}
				return true;
				
			}else if (args[0].equalsIgnoreCase("list")){
		//Zeige Liste			

					Command_Extension.list(plugin, p);
		//END list
			}else if (args[0].equalsIgnoreCase("set")){ //SET

		//Prüfe ob Argument reicht
			if(args.length < 2){					
					Msg.set_help_msg(p, plugin);
			//Wenn Argument ist noName
			}else if(args[1].equalsIgnoreCase("noName")){
					Command_Extension.noName(plugin, p, args);
//Wenn Argument ist Name
			}else if(args[1].equalsIgnoreCase("Name")){
					Command_Extension.Name(plugin, p, args);
//Wenn Argument ist Location			
			}else if(args[1].equalsIgnoreCase("Location")){
//Wenn Length kleiner als 3, beweise Hilfe
			if(args.length < 3){					
						Msg.set_help_loc_msg(p, plugin);
	//Wenn Argument ist world
			}else if(args[2].equalsIgnoreCase("world")){
					Command_Extension.LocationW(plugin, p, args);
	//Wenn Argument ist x			
	}else if(args[2].equalsIgnoreCase("x")){
					Command_Extension.LocationX(plugin, p, args);
	//Wenn Argument y
	}else if(args[2].equalsIgnoreCase("y")){
					Command_Extension.LocationY(plugin, p, args);
	//Wenn argument z
	}else if(args[2].equalsIgnoreCase("z")){
					Command_Extension.LocationZ(plugin, p, args);
	//Wenn argument reset
	}else if(args[2].equalsIgnoreCase("reset")){
					reset(p);
							
					}else{
	//Sonst zu seite /gg set locatin
		Msg.set_help_loc_msg(p, plugin);
					}		
	//Wenn Argument "move"
	}else if(args[1].equalsIgnoreCase("move")){
					Command_Extension.move(plugin, p, args);		
	//Wenn Argument "Radius" 
	}else if(args[1].equalsIgnoreCase("radius")){
					Command_Extension.radius(plugin, args, p);
					}else{

	//Sonst zeige Hilfe Seite	
	Msg.set_help_msg(p, plugin);
			}//END SET
		//Wenn erstes Argument "info" ist
		}else if (args[0].equalsIgnoreCase("info")){
			// Info also toggles. "exact" stores true, anything else stores false, and a second
			// call removes the entry.
			if(!plugin.showInfo.containsKey(p)){
				p.sendMessage(txt.info_help1);
				//Wenn exact am ende des Arguments steht 
				if(args.length > 1 && args[1].equalsIgnoreCase("exact")){
					plugin.showInfo.put(p, true);
					
				}else{
					
				plugin.showInfo.put(p,false);
				p.sendMessage(txt.info_help3);
				}
			}else{
				plugin.showInfo.remove(p);
				p.sendMessage(txt.info_help2);
			}
			//Wenn erstes Argument ist "debug"
		}else if (args[0].equalsIgnoreCase("debug")){
			//Wenn Argumente kleiner als 2 sind
			if(args.length < 2){
				p.sendMessage(txt.debug_help1);
				p.sendMessage(txt.debug_help2);
				//Wenn 2. Argument "clean" heißt
			}else if(args[1].equalsIgnoreCase("clean")){
				Set.clean(plugin, p);
			}else{
				p.sendMessage(txt.debug_help1);
				p.sendMessage(txt.debug_help2);
			}
		}else if (args[0].equalsIgnoreCase("get")){
			Command_Extension.get(plugin, p, args);
		}else{
			Msg.help_msg(p, plugin);
		}//Wenn Erstes Argument nicht verständlich ist, zeige Hilfe
		return true;
		}
		return false;
	}
	
	//Entferne Wächter
	private void removeGolem(Golem g, Player p){
		// The removal runs 2 ticks later on the main thread. The data entry is cleared only in
		// memory and reaches disk on the next save.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				g.remove();					//Entferne
				p.sendMessage(txt.remove_help4);		//Sende Erfolgsmitteilung
				// Setting the UUID key to null drops the guard's whole section, including Name,
				// Move and Radius.
				plugin.golems_file.set(g.getUniqueId().toString(), null);		//Entferne aus Wächterliste
				plugin.gLoc.remove(g);		//Entferne aus Wächterlist mit location ein
			}
		}.runTaskLater(plugin, 2L);
	}
	
	
	//Suche Wächer, ob über UUID oder über display name
	public static Golem getGuard(main plugin, String toSearch,Player p){
		// found is true exactly when gList is non-empty.
		Boolean found = false;
		List<Golem> gList = new ArrayList<>();
		
		//Für alles Wächter in der Liste mit der Location
		for(Map.Entry<Golem, Location> go : plugin.gLoc.entrySet()){
			Golem g = go.getKey();
			String uuid = g.getUniqueId().toString();
			
			//Wenn uuid gleich
			if(uuid.equals(toSearch)){
				found = true;
				gList.add(g);
				
			}else if(plugin.golems_file.contains(uuid + ".Name")){
				// User input uses & for color codes, while stored names hold §, so "&aBob" matches
				// a stored "§aBob".
				if(plugin.golems_file.getString(uuid + ".Name").equals(toSearch.replace("&", "§"))){
					found = true;
					gList.add(g);
				}
			}
		}
		// Only a unique match is returned. With two or more matches the player sees the count and
		// gets null, so a UUID is needed to pick one.
		if(gList.size() == 1){
			return gList.get(0);
		}else if(gList.size() > 1){
			p.sendMessage(txt.general_help3.replace("%v%", String.valueOf(gList.size())));
			p.sendMessage(txt.general_help4);
		}
		if(!found){
			p.sendMessage(txt.remove_help3.replace("%name%", toSearch.replace("&", "§")));
		}
		return null;
	}
	
	/**
	 * Clears every pending location edit of this player at once.
	 */
	private void reset(Player p){
		plugin.setLocW.remove(p);
		plugin.setLocX.remove(p);
		plugin.setLocY.remove(p);
		plugin.setLocZ.remove(p);
		p.sendMessage(txt.setLe_help6);
	}
}
