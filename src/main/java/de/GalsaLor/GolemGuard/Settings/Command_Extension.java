/*
 * Parses the golem edit subcommands (name, hidden name, world and X/Y/Z location, movement,
 * radius) and the list and get info commands, answering the player with texts from Strings. Most
 * setters share one path: the value is first stored under the player in a map or set on main.
 * Then, if a further argument names a golem, GuardCommand.getGuard looks it up and a Set method is
 * called; without that argument only a hint is sent and the entry stays. Calling a setter again
 * while the player still has an entry removes it instead, except for the world setter, which
 * overwrites it. move and radius pass their value to Set directly and store it only when no golem
 * is named.
 */
package de.GalsaLor.GolemGuard.Settings;

import de.GalsaLor.GolemGuard.Core.GuardCommand;
import de.GalsaLor.GolemGuard.Core.main;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Golem;
import org.bukkit.entity.Player;

public class Command_Extension {
	/**
	 * One Strings instance shared by all handlers for message text.
	 */
	private static Strings txt = new Strings();
	
//--------------------------------------------------------------------------------------------------------------------
//-------------------------------------------------[Name Management]--------------------------------------------------
//--------------------------------------------------------------------------------------------------------------------
	public static void noName(main plugin, Player p, String[] args) {
		// Presence in noName acts as a toggle: the first call adds the player, and a second call
		// removes the player and reports the cancel.
		if(!plugin.noName.contains(p)) {
			plugin.noName.add(p);
			if(args.length < 3) {
				p.sendMessage(txt.noName_help1);
			} else {
				String toSearch = args[2];
				// A null result skips Set.noName, but the player stays in noName because the add
				// above already happened.
				Golem g = GuardCommand.getGuard(plugin, toSearch, p);
				if(g != null) {
					Set.noName(g, p, plugin);
				}
			}
		} else {
			plugin.noName.remove(p);
			p.sendMessage(txt.noName_help2);
		}
	}

	public static void Name(main plugin, Player p, String[] args) {
		if(args.length < 3) {
			p.sendMessage(txt.name_help1);
		} else {
			// Turns '&' colour codes into '§', so "&cBob" becomes "§cBob". The name is stored
			// before any golem lookup, and Set.Name is given no name argument of its own.
			String name = args[2].replace("&", "§");
			// If a name is already pending, the new one in args[2] is discarded and the pending
			// one is removed.
			if(!plugin.Name.containsKey(p)) {
				plugin.Name.put(p, name);
				if(args.length < 4) {
					p.sendMessage(txt.name_help2);
				} else {
					String toSearch = args[3];
					Golem g = GuardCommand.getGuard(plugin, toSearch, p);
					if(g != null) {
						Set.Name(g, p, plugin);
					}
				}
			} else {
				plugin.Name.remove(p);
				p.sendMessage(txt.name_help3);
			}
		}
	}
//---------------------------------------------------------------------------------------------------------------------
//--------------------------------------------[Location Management]----------------------------------------------------
//---------------------------------------------------------------------------------------------------------------------
	public static void LocationW(main plugin, Player p, String[] args) {
		// The world name is at args[3] and the optional golem at args[4]. With fewer than four
		// arguments, only the world-command usage is shown, stripped of its list indent and arrow.
		if(args.length >= 4) {
			Boolean found = false;
			for(World w : Bukkit.getWorlds()) {
				// Matching ignores case, so "WORLD" finds "world", and the world's own spelling is
				// stored. There is no pending check here, so a repeat call replaces the stored
				// world rather than cancelling it.
				if(w.getName().equalsIgnoreCase(args[3])) {
					// found lets only the first match act if two worlds differ only by case, and
					// after the loop it decides whether the not-found message is sent.
					if(!found) {
						plugin.setLocW.put(p, w.getName());
						if(args.length < 5) {
							p.sendMessage(txt.setLe_help1);
						} else {
							String toSearch = args[4];
							Golem g = GuardCommand.getGuard(plugin, toSearch, p);
							if(g != null) {
								Set.setLocWorld(g, p, plugin);
							}
						}
						found = true;
					}
				}
			} if(!found)
				p.sendMessage(txt.setLe_help2.replace("%world%", args[3]));
		} else
			p.sendMessage(Strings.prefix+txt.setL_help3.replace(txt.spaceL+"§2-> ", ""));
	}
	
	public static void LocationX(main plugin, Player p, String[] args) {
		if(args.length < 4)
			p.sendMessage(Strings.prefix+txt.setL_help4.replace(txt.spaceL+"§2-> ", ""));
		else {
			// As in Name, a pending coordinate is cancelled by any repeat call, before args[3] is
			// parsed.
			if(!plugin.setLocX.containsKey(p)) {
				try {
					// Commas become dots, so "12,5" parses as 12.5. Text such as "abc" throws
					// NumberFormatException, and nothing is stored.
					Double d = Double.parseDouble(args[3].replace(",", "."));
					plugin.setLocX.put(p, d);
					if(args.length < 5) {
						p.sendMessage(txt.setLe_help1);
					} else {
						String toSearch = args[4];
						Golem g = GuardCommand.getGuard(plugin, toSearch, p);
						if(g != null) {
							Set.setLocX(g, p, plugin);
						}
					}
				} catch(NumberFormatException e) {
					p.sendMessage(txt.setLe_help5.replace("%c%", args[3]));
				}
			} else {
				plugin.setLocX.remove(p);
				p.sendMessage(txt.setLe_help4.replace("%?%", "X"));
			}
		}
	}
	
	/**
	 * Same steps as LocationX, with setLocY and its own help text; LocationZ repeats them again
	 * with setLocZ.
	 */
	public static void LocationY(main plugin, Player p, String[] args) {
		if(args.length < 4)
			p.sendMessage(Strings.prefix+txt.setL_help5.replace(txt.spaceL+"§2-> ", ""));
		else {
			if(!plugin.setLocY.containsKey(p)) {
				try {
					Double d = Double.parseDouble(args[3].replace(",", "."));
					plugin.setLocY.put(p, d);
					if(args.length < 5)
						p.sendMessage(txt.setLe_help1);
					else {
						String toSearch = args[4];
						Golem g = GuardCommand.getGuard(plugin, toSearch, p);
						if(g != null) {
							Set.setLocY(g, p, plugin);
						}
					}
				} catch(NumberFormatException e) {
					p.sendMessage(txt.setLe_help5.replace("%c%", args[3]));
				}
			} else {
				plugin.setLocY.remove(p);
				p.sendMessage(txt.setLe_help4.replace("%?%", "Y"));
			}
		}
	}
	
	public static void LocationZ(main plugin, Player p, String[] args) {
		if(args.length < 4)
			p.sendMessage(Strings.prefix+txt.setL_help6.replace(txt.spaceL+"§2-> ", ""));
		else {
			if(!plugin.setLocZ.containsKey(p)) {
				try {
					Double d = Double.parseDouble(args[3].replace(",", "."));
					plugin.setLocZ.put(p, d);
					if(args.length < 5)
						p.sendMessage(txt.setLe_help1);
					else {
						String toSearch = args[4];
						Golem g = GuardCommand.getGuard(plugin, toSearch, p);
						if(g != null) {
							Set.setLocZ(g, p, plugin);
						}
					}
				} catch(NumberFormatException e) {
					p.sendMessage(txt.setLe_help5.replace("%c%", args[3]));
				}
			} else {
				plugin.setLocZ.remove(p);
				p.sendMessage(txt.setLe_help4.replace("%?%", "Z"));
			}
		}
	}
//-----------------------------------------------------------------------------------------------------------------
//--------------------------------------------[Info System]----------------------------------------------------
//-----------------------------------------------------------------------------------------------------------------
	public static void list(main plugin, Player p) {
		// count numbers the entries from 1 in gLoc's iteration order. Fields come from golems_file
		// under the golem's UUID, and coordinates are read with getInt, while Msg reads the same
		// keys as doubles.
		int count = 0;
		p.sendMessage(txt.list_help1);
		for(Map.Entry<Golem, Location> go : plugin.gLoc.entrySet()) {
			count++;
			Golem g = go.getKey();
			String uuid = g.getUniqueId().toString();
			String name = plugin.golems_file.getString(uuid+".Name");
			String world = plugin.golems_file.getString(uuid+".World");
			String x = String.valueOf(plugin.golems_file.getInt(uuid+".X"));
			String y = String.valueOf(plugin.golems_file.getInt(uuid+".Y"));
			String z = String.valueOf(plugin.golems_file.getInt(uuid+".Z"));
			String yaw = String.valueOf(plugin.golems_file.getInt(uuid+".Yaw"));
			String pitch = String.valueOf(plugin.golems_file.getInt(uuid+".Pitch"));
			p.sendMessage(count+". §6UUID:§7 "+uuid);
			// String concatenation prints a missing Name or World as "null" rather than failing.
			p.sendMessage(txt.spaceS+"§2-> §6Name:§7 "+name+" §d| §6Location: §7"+world+" -> "+x+", "+y+", "+z+", "+yaw+", "+pitch);
		}
	}
	
	public static void get(main plugin, Player p, String[] args) {
		if(args.length < 2) {
			p.sendMessage(txt.get_help1);
			p.sendMessage(txt.get_help2);
			p.sendMessage(txt.get_help3);
		} else {
			// If args[1] is a key in golems_file, it is taken as a UUID and shown directly;
			// anything else is treated as a custom name of a golem in gLoc.
			if(!plugin.golems_file.contains(args[1])) {
				Boolean found = false;
				for(Map.Entry<Golem, Location> go : plugin.gLoc.entrySet()) {
					if(go.getKey() instanceof Golem) {
						Golem g = go.getKey();
						// unnamed golems have no custom name
						if(args[1].replace("&", "§").equals(g.getCustomName())) {
							String uuid = g.getUniqueId().toString();
							// A third argument "exact", in any case, picks the detailed view with
							// full doubles, movement and radius.
							if(args.length > 2 && args[2].equalsIgnoreCase("exact")) {
								Msg.GolemInfoExact(p, uuid, plugin);
							} else {
								Msg.GolemInfo(p, uuid, plugin);
							}
							found = true;
						}
					}
				} if(!found) {
					p.sendMessage(txt.get_help4);
				}
			} else {
				String uuid = args[1];
				if(args.length > 2 && args[2].equalsIgnoreCase("exact")) {
					Msg.GolemInfoExact(p, uuid, plugin);
				} else {
					Msg.GolemInfo(p, uuid, plugin);
				}
			}
		}
	}
//-----------------------------------------------------------------------------------------------------------------
//-------------------------------------------------[Move System]---------------------------------------------------
//-----------------------------------------------------------------------------------------------------------------
	public static void move(main plugin, Player p, String[] args) {
		// A pending move entry is cancelled first, whatever the other arguments are.
		if(plugin.setMove.containsKey(p)) {
			p.sendMessage(txt.move_help4);
			plugin.setMove.remove(p);
		} else {
			if(args.length < 3) {
				p.sendMessage(txt.move_help1);
				p.sendMessage(txt.move_help2);
			} else {
				// This is checked explicitly because Boolean.parseBoolean turns any text other
				// than "true" into false, so "yes" would otherwise silently mean false.
				if (!args[2].equalsIgnoreCase("true") && !args[2].equalsIgnoreCase("false")) {
					p.sendMessage(txt.move_help1);
					p.sendMessage(txt.move_help2);
				} else {
					Boolean b = Boolean.parseBoolean(args[2]);
					if(args.length < 4) {
						plugin.setMove.put(p, b);
						p.sendMessage(txt.move_help3);
					} else {
						String toSearch = args[3];
						Golem g = GuardCommand.getGuard(plugin, toSearch, p);
						if(g != null) {
							Set.move(plugin, g, b, p);
						}
					}
				}
			}
		}
	}
//-----------------------------------------------------------------------------------------------------------------
//------------------------------------------------[Radius System]--------------------------------------------------
//-----------------------------------------------------------------------------------------------------------------
	public static void radius(main plugin, String[] args, Player p) {
		// The cancel runs before any argument check, so even a call with no value clears a pending
		// radius.
		if(plugin.setRadius.containsKey(p)) {
			plugin.setRadius.remove(p);
			p.sendMessage(txt.radius_help5);
			return;
		}
		if(args.length >= 3) {
			try {
				int radius = Integer.parseInt(args[2]);
				// The accepted range is 1 to 16 inclusive: "16" passes, while "0" or "17" fail
				// with the same message as non-numeric text.
				if(radius < 1 || radius > 16) {
					p.sendMessage(txt.radius_help3);
				} else {
					if(args.length < 4) {
						plugin.setRadius.put(p, radius);
						p.sendMessage(txt.radius_help4);
					} else {
						String toSearch = args[3];
						Golem g = GuardCommand.getGuard(plugin, toSearch, p);
						if(g != null) {
							Set.setRadius(plugin, g, radius, p);
						}
					}
				}
			} catch(NumberFormatException e) {
				p.sendMessage(txt.radius_help3);
			}
		} else {
			p.sendMessage(txt.radius_help1);
			p.sendMessage(txt.radius_help2);
		}
	}
}
