/*
 * Holds the chat texts for the GolemGuard commands as ready-built strings. Each field is a
 * finished message: either a headline that starts with the shared static prefix, or an indented
 * follow-up line built from one of the two spacing fields. Nothing here sends or formats anything.
 * The strings are assembled once per instance, as the field initializers run top to bottom, and
 * tokens wrapped in percent signs stay in the text as written.
 */
package de.GalsaLor.GolemGuard.Settings;

/**
 * Every field is public and none is final, so any holder of an instance can overwrite a message.
 * An overwritten part does not flow into strings that were already built from it.
 */
public class Strings
{
  /**
   * Static, so it is set when the class loads, before any instance initializer reads it. Changing
   * it later only affects instances created afterwards, because each message concatenates the
   * prefix into its own string at construction. The trailing §r resets colour and formatting, so
   * message text does not inherit the dark green.
   */
  public static String prefix = "§2[§aGolemGuard§2]§r ";
  /**
   * Four spaces for first-level continuation lines, and six in spaceL for the nested '->' lines.
   * Both must stay declared above every field that uses them: instance fields initialize in
   * declaration order, so an earlier this.spaceS read would yield null and print the word 'null'.
   */
  public String spaceS = "    ";
  public String spaceL = "      ";
  
  //GENERAL
  public String gByUUIDName = this.spaceS + "§2-> §9You can use §8<UUID|Name> §9to get the Guard!";
  public String general_help1 = prefix + "§cThe command can only be used by a Player!";
  public String general_help2 = prefix + "§cYou must be on ground to use this!";
  /**
   * The token %v% stays in the string exactly as written; nothing in this class substitutes it.
   */
  public String general_help3 = prefix + "§cFound multiple Guards! §4(§7%v%§4)";
  public String general_help4 = this.spaceL + "§2-> §7Use §dUUID or §c'§eRightclick§c'§7 function";
  
  //BASIC
  public String basic_help1 = prefix + "§6/gGuard <create | remove | list | set | info | debug | get>";
  /**
   * Starts with spaceS instead of the prefix, so it reads as a sub-line under the basic_help1
   * header.
   */
  public String basic_help2 = this.spaceS + "§6/gGuard §acreate §d<GuardName>";
  public String basic_help2_1 = this.spaceL + "§2->§7 creates a Guard (with given name) at your Location";
  public String basic_help2_2 = this.spaceL + "§2-> §cUse '&' for colors!";
  public String basic_help3 = this.spaceS + "§6/gGuard §aremove §8<UUID|Name> §7-> Allows you to remove a Guard";
  public String basic_help4 = this.spaceS + "§6/gGuard §alist §7-> Lists all Guards";
  public String basic_help5 = this.spaceS + "§6/gGuard §aset §d(option) §7-> Set guard properties";
  public String basic_help6 = this.spaceS + "§6/gGuard §ainfo §d<exact> §7-> Shows Info for a Guard";
  public String basic_help7 = this.spaceS + "§6/gGuard §adebug §d<clean> §7-> only use if there is a problem!";
  public String basic_help8 = this.spaceS + "§6/gGuard §aget §d<Name | UUID> §b<exact> §7-> get Guard Info by Name/UUID";
  
  //CREATE
  public String create_help1 = prefix + "§aGuard successfully created!";
  
  //REMOVE
  public String remove_help1 = prefix + "§7Rightclick the Guard you want to remove";
  public String remove_help2 = prefix + "§cRemove progress aborted!";
  /**
   * §e before %name% and §c after it colour only the inserted value yellow and return to red for
   * the closing quote.
   */
  public String remove_help3 = prefix + "§cCould not find a Guard by UUID/Name '§e%name%§c'";
  public String remove_help4 = prefix + "§aGuard successfully removed!";
  
  //LIST
  public String list_help1 = prefix + "§6Guard List";
  
  //SET
  public String set_help0 = prefix + "§6/gGuard §aset";
  public String set_help1 = this.spaceS + "§6/gGuard §aset §d<noName> §8(UUID|Name) §7-> removes Guard name";
  public String set_help2 = this.spaceS + "§6/gGuard §aset §d<Name> §e<'Name'> §8(UUID|Name) §7-> change Guard name";
  public String set_help3 = this.spaceS + "§6/gGuard §aset §d<Location> §e(options) §7-> change Guard Location";
  public String set_help4 = this.spaceS + "§6/gGuard §aset §dMove §b<true|false> §8(UUID|NAME) §7-> 'disable' Guard";
  /**
   * The 1-16 range exists only as text, here and in radius_help1, radius_help2 and radius_help3,
   * so all four strings must be edited together if the range changes.
   */
  public String set_help5 = this.spaceS + "§6/gGuard §aset §dradius §b<1-16> §8(UUID|Name) §7-> set Golem attack radius";
  
  //NONAME
  public String noName_help1 = prefix + "§7Rightclick a Guard to remove the name";
  public String noName_help2 = prefix + "§cUnname progress aborted!";
  public String noName_help3 = prefix + "§aName successfully removed from Guard!";
  
  //NAME
  public String name_help1 = prefix + "§cYou must enter a Name! §7(use & for colors!)";
  public String name_help2 = prefix + "§7Rightclick a Guard to set the name";
  public String name_help3 = prefix + "§cName progress aborted!";
  /**
   * %name% comes right after a §r reset, so any colour codes inside the inserted name start from
   * default formatting rather than green.
   */
  public String name_help4 = prefix + "§aName successfully set to§r %name%";
  
  //SET LOCATION
  public String setL_help1 = prefix + "§6/gGuard §aset §dLocation";
  public String setL_help2 = this.spaceS + "§6/gGuard §aset §dLocation §b<World | X | Y | Z | reset>";
  public String setL_help3 = this.spaceL + "§2-> §6/gGuard §aset §dLocation §bWorld §e<WorldName> §8(UUID|Name)";
  public String setL_help4 = this.spaceL + "§2-> §6/gGuard §aset §dLocation §bX §e<X-Coordinate> §8(UUID|Name)";
  public String setL_help5 = this.spaceL + "§2-> §6/gGuard §aset §dLocation §bY §e<Y-Coordinate> §8(UUID|Name)";
  public String setL_help6 = this.spaceL + "§2-> §6/gGuard §aset §dLocation §bZ §e<Z-Coordinate> §8(UUID|Name)";
  public String setL_help7 = this.spaceL + "§2-> §6/gGuard §aset §dLocation §breset §7-> Resets saved Locations";
  public String setL_help8 = this.spaceS + "§cSetting 'Yaw' and 'Pitch' is currently not possible";
  
  public String setLe_help1 = prefix + "§7Rightclick a Gurad to set the new Location";
  public String setLe_help2 = prefix + "§c World '§b%world%§c' does not exist!";
  /**
   * Carries two tokens, %?% and then %value%, so both have to be replaced. %?% also appears in
   * setLe_help4 and setLe_help7.
   */
  public String setLe_help3 = prefix + "§b%?% §7successfully set to §e%value%";
  public String setLe_help4 = prefix + "§cSaved §e%?%§c setting resetted";
  public String setLe_help5 = prefix + "§cInvalid Coordinate! §4(§7%c%§4)";
  public String setLe_help6 = prefix + "§aSaved Location settings resetted!";
  public String setLe_help7 = prefix + "§cUnable to teleport Guard at this position! §4(§e%?%§4)";
  
  //MOVE
  public String move_help1 = prefix + "§6/gGuard §aset §dMove §b<true | false>";
  public String move_help2 = this.spaceL + "§2-> §7If set to §bfalse§7, the Guard won't move";
  public String move_help3 = prefix + "§7Rightclick a Gurad to set 'Move' ability";
  public String move_help4 = prefix + "§c'Move' progress aborted!";
  public String move_help5 = prefix + "§aThe Guard is now able to move";
  public String move_help6 = prefix + "§aThe Guard can no longer move";
  /**
   * Uses the same %b% token as info_listener4_7_exact.
   */
  public String move_help7 = prefix + "§c'Move' is already set to §b%b%";
  
  //RADIUS
  public String radius_help1 = prefix + "§6/gGuard §aset §dradius §b<1-16> §8(UUID|Name)";
  public String radius_help2 = this.spaceL + "§2-> §7Use a number bewteen §a1 §7and §c16";
  public String radius_help3 = prefix + "§cPlease use a number between §b1 §cand §b16";
  public String radius_help4 = prefix + "§7Rightclick a Gurad to set the attack radius";
  public String radius_help5 = prefix + "§cset radius progress aborted!";
  /**
   * Uses the same %r% token as radius_help1's sibling info_listener4_8_exact.
   */
  public String radius_help6 = prefix + "§aRadius for Guard set to §c%r%";
  
  //INFO
  public String info_help1 = prefix + "§7Rightclick a Guard to show the Infos!";
  public String info_help2 = prefix + "§cInfo progress aborted!";
  public String info_help3 = this.spaceL + "§2-> §7Use §6/gGuard §ainfo §d<exact> §7for exact informations";
  
  public String info_listener1 = prefix + "§6Showing Guard Information";
  public String info_listener1_exact = prefix + "§6Showing Exact Golem Information";
  public String info_listener2 = this.spaceS + "§6UUID:§7 %uuid%";
  public String info_listener3 = this.spaceS + "§6Name:§7 %name%";
  /**
   * Packs six tokens into one line: %world%, %x%, %y%, %z%, %yaw% and %pitch%. The exact variants
   * below split the same tokens into one World line at spaceS and five coordinate lines at spaceL.
   */
  public String info_listener4 = this.spaceS + "§6Location: §dWorld §2-> §7%world% §2| §dCoordinates §2->§7 %x%, %y%, %z% (%yaw%, %pitch%)";
  public String info_listener4_1_exact = this.spaceS + "§6World:§7 %world%";
  public String info_listener4_2_exact = this.spaceL + "§6X:§7 %x%";
  public String info_listener4_3_exact = this.spaceL + "§6Y:§7 %y%";
  public String info_listener4_4_exact = this.spaceL + "§6Z:§7 %z%";
  public String info_listener4_5_exact = this.spaceL + "§6Yaw:§7 %yaw%";
  public String info_listener4_6_exact = this.spaceL + "§6Pitch:§7 %pitch%";
  /**
   * Move and Radius return to spaceS indentation, so they line up with World rather than with the
   * coordinates.
   */
  public String info_listener4_7_exact = this.spaceS + "§6Move:§7 %b%";
  public String info_listener4_8_exact = this.spaceS + "§6Radius:§7 %r%";
  
  //DEBUG
  public String debug_help1 = prefix + "§6/gGuard §adebug";
  public String debug_help2 = this.spaceS + "§6/gGuard §adebug §d<clean> §7-> Cleans File";
  public String debug_help3 = prefix + "§aFile successfully cleaned";
  
  public String get_help1 = prefix + "§6/gGuard §aget §d<name | UUID>";
  /**
   * Identical in text to basic_help2_2; the two lines are separate fields, so changing one leaves
   * the other as it was.
   */
  public String get_help2 = this.spaceL + "§2-> §cUse '&' for colors!";
  public String get_help3 = this.spaceL + "§2-> §7Use §6/gGuard §aget §d<name | UUID> §b<exact> §7for exact information";
  public String get_help4 = prefix + "§cNo Guard found!";
}
