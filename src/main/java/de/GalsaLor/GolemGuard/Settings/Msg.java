package de.GalsaLor.GolemGuard.Settings;

import de.GalsaLor.GolemGuard.Core.main;

import org.bukkit.entity.Player;

/**
 * Sends golem details read from golems_file under a UUID key, plus the help listings.
 */
public class Msg {
	private static Strings txt = new Strings();
	/**
	 * World must exist under uuid: getString gives null for a missing key, and String.replace
	 * throws on a null replacement. A missing Name shows as "null".
	 */
	public static void GolemInfo(Player p, String uuid, main plugin) {
		p.sendMessage(txt.info_listener1);
		p.sendMessage(txt.info_listener2.replace("%uuid%", uuid));
		p.sendMessage(txt.info_listener3.replace("%name%", String.valueOf(plugin.golems_file.getString(uuid+".Name"))));
		String toEdit = txt.info_listener4;
		toEdit = toEdit.replace("%world%", plugin.golems_file.getString(uuid+".World"));
        // The int cast truncates toward zero, so 12.9 shows as 12 and -3.7 as -3. A missing number
        // reads as 0.
        toEdit = toEdit.replace("%x%", String.valueOf((int) plugin.golems_file.getDouble(uuid+".X")));
        toEdit = toEdit.replace("%y%", String.valueOf((int) plugin.golems_file.getDouble(uuid+".Y")));
        toEdit = toEdit.replace("%z%", String.valueOf((int) plugin.golems_file.getDouble(uuid+".Z")));
        toEdit = toEdit.replace("%yaw%", String.valueOf((int) plugin.golems_file.getDouble(uuid+".Yaw")));
        toEdit = toEdit.replace("%pitch%", String.valueOf((int) plugin.golems_file.getDouble(uuid+".Pitch")));
        p.sendMessage(toEdit);
	}
	
	/**
	 * Same lookup without truncation, so 12.0 prints as "12.0". A missing Move reads as false and
	 * a missing Radius as 0.
	 */
	public static void GolemInfoExact(Player p, String uuid, main plugin) {
		p.sendMessage(txt.info_listener1_exact);
		p.sendMessage(txt.info_listener2.replace("%uuid%", uuid));
		p.sendMessage(txt.info_listener3.replace("%name%", String.valueOf(plugin.golems_file.getString(uuid+".Name"))));
		p.sendMessage(txt.info_listener4_1_exact.replace("%world%", plugin.golems_file.getString(uuid+".World")));
		p.sendMessage(txt.info_listener4_2_exact.replace("%x%", String.valueOf(plugin.golems_file.getDouble(uuid+".X"))));
		p.sendMessage(txt.info_listener4_3_exact.replace("%y%", String.valueOf(plugin.golems_file.getDouble(uuid+".Y"))));
		p.sendMessage(txt.info_listener4_4_exact.replace("%z%", String.valueOf(plugin.golems_file.getDouble(uuid+".Z"))));
		p.sendMessage(txt.info_listener4_5_exact.replace("%yaw%", String.valueOf(plugin.golems_file.getDouble(uuid+".Yaw"))));
		p.sendMessage(txt.info_listener4_6_exact.replace("%pitch%", String.valueOf(plugin.golems_file.getDouble(uuid+".Pitch"))));
		p.sendMessage(txt.info_listener4_7_exact.replace("%b%", String.valueOf(plugin.golems_file.getBoolean(uuid+".Move"))));
		p.sendMessage(txt.info_listener4_8_exact.replace("%r%", String.valueOf(plugin.golems_file.getInt(uuid+".Radius"))));
	}
//-----------------------------------------------------------------------------------------------------------------
//---------------------------------------------------[Messages]----------------------------------------------------
//-----------------------------------------------------------------------------------------------------------------
	public static void help_msg(Player p, main plugin) {
		p.sendMessage(txt.basic_help1); //Help command
		p.sendMessage(txt.basic_help2); //List* command
		p.sendMessage(txt.basic_help3); //Edit command
		p.sendMessage(txt.basic_help4); //Create command
		p.sendMessage(txt.basic_help5); //Get command
		p.sendMessage(txt.basic_help6); //delete command
		p.sendMessage(txt.basic_help7); //kill command
		p.sendMessage(txt.basic_help8); //tp command
		// Reuses basic_help2_2 with the long indent swapped for the short one.
		p.sendMessage(txt.basic_help2_2.replace(txt.spaceL, txt.spaceS)); //List* command shortcut
		p.sendMessage(txt.gByUUIDName); //by UUID or Name
	}
	public static void set_help_msg(Player p, main plugin) {
		p.sendMessage(txt.set_help0); //Go to Location Help (Related to "/GolemGuard edit")
		p.sendMessage(txt.set_help1); //Name help (Related to "/GolemGuard edit")
		p.sendMessage(txt.set_help2); //NoName help (Related to "/GolemGuard edit")
		p.sendMessage(txt.set_help3); //Move help (Related to "/GolemGuard edit")
		p.sendMessage(txt.set_help4); //Radius help (Related to "/GolemGuard edit")
		p.sendMessage(txt.set_help5); //Continue Edit help (Related to "/GolemGuard edit")
		p.sendMessage(txt.gByUUIDName); //by UUID or Name
	}
	public static void set_help_loc_msg(Player p, main plugin) {
		p.sendMessage(txt.setL_help1); //Edit Location command
		p.sendMessage(txt.setL_help2); //List* Location Commands
		p.sendMessage(txt.setL_help3); //Change world command
		p.sendMessage(txt.setL_help4); //Change X Location command
		p.sendMessage(txt.setL_help5); //Change Y Location command
		p.sendMessage(txt.setL_help6); //Change Z Location command
		p.sendMessage(txt.setL_help7); //Set Location using player location command
		p.sendMessage(txt.setL_help8); //Set Location using crosshair location command
		p.sendMessage(txt.gByUUIDName); //by UUID or Name
	}
}
