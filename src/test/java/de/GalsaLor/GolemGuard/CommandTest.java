/*
 * Drives each /gGuard subcommand through console action lines. Each test checks the lines Steve
 * receives, the plugin's in-memory maps and sets, and each guard's record in golems_file. Most
 * edits run in one of two ways: at once with a trailing name or UUID, or as a pending edit that a
 * following "click Steve <ref>" applies. Sending the bare command again cancels a pending edit
 * with an "aborted" line. Each test starts from the fresh plugin that ServerTest.start enables.
 */
package de.GalsaLor.GolemGuard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

import standin.StandEntity;

class CommandTest extends ServerTest {

	/**
	 * Returns a view of Steve's last n messages; with 5 messages and n = 2 it covers indices 3 and
	 * 4, and an n above the message count makes subList throw.
	 */
	List<String> lastMessages(int n) { return steve.messages.subList(steve.messages.size() - n, steve.messages.size()); }

	/**
	 * The record is a nested map whose toString lists keys in insertion order, which gives the
	 * "{World=..., Radius=...}" text the assertions compare.
	 */
	String record(String ref) { return plugin().golems_file.get(uuid(ref)).toString(); }

	@Test
	void helpOnlyForPlayersWithPermission() throws Throwable {
		run("cmd Steve gGuard", "cmd Steve gGuard foo", "join Alex", "cmd Alex gGuard create Bob");
		// Steve, as op, gets two help blocks, the second starting at index 10. Alex joined without
		// op, so he gets nothing and his create makes no guard.
		assertEquals(20, steve.messages.size());
		assertEquals("[GolemGuard] /gGuard <create | remove | list | set | info | debug | get>", steve.messages.get(10));
		assertTrue(console.host.players.get("Alex").messages.isEmpty());
		assertTrue(plugin().gLoc.isEmpty());
		assertEquals("[console] [GolemGuard] The command can only be used by a Player!", printed("cmd console gGuard").trim());
	}

	@Test
	void createsGuardAtPlayersSpot() throws Throwable {
		// The record copies Steve's position, stores the &a colour code as §a and writes the
		// defaults Move=true and Radius=8.
		run("join Steve world 3 64 -2", "cmd Steve gGuard create &aBob");
		assertEquals("[GolemGuard] Guard successfully created!", last());
		StandEntity.Living bob = entity("&aBob");
		assertEquals(1000, bob.getMaxHealth());
		assertTrue(bob.hasPotionEffect(PotionEffectType.SLOW) && bob.hasPotionEffect(PotionEffectType.REGENERATION));
		assertEquals("{World=world, X=3.0, Y=64.0, Z=-2.0, Yaw=0.0, Pitch=0.0, Move=true, Radius=8, Name=§aBob}", record("&aBob"));
	}

	@Test
	void createNeedsNameAndGround() throws Throwable {
		// The plugin is fresh, so the usage line is message 0. At Y 70, six blocks above the
		// default spot at Y 64, Steve is off the ground and no guard is recorded.
		run("cmd Steve gGuard create");
		assertEquals("[GolemGuard] /gGuard create <GuardName>", steve.messages.get(0));
		run("join Steve world 0 70 0", "cmd Steve gGuard create Bob");
		assertEquals("[GolemGuard] You must be on ground to use this!", last());
		assertTrue(plugin().gLoc.isEmpty());
	}

	@Test
	void removesByNameTwoTicksLater() throws Throwable {
		// Removal by name waits. After one tick the entity still resolves, so its UUID is read
		// then; only after the second tick is the success line sent and the record gone.
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard remove Bob", "tick 1");
		String id = uuid("Bob");
		run("tick 1");
		assertEquals("[GolemGuard] Guard successfully removed!", last());
		assertThrows(IllegalArgumentException.class, () -> entity(id));
		assertFalse(plugin().golems_file.contains(id));
	}

	@Test
	void removeFindsOneGuardOrTheClickedOne() throws Throwable {
		// Two guards named Bob make removal by name refuse and report the count. A bare remove
		// sent twice cancels itself.
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard create Bob", "cmd Steve gGuard remove Bob");
		assertEquals(List.of("[GolemGuard] Found multiple Guards! (2)", "      -> Use UUID or 'Rightclick' function"), lastMessages(2));
		run("cmd Steve gGuard remove Nobody");
		assertEquals("[GolemGuard] Could not find a Guard by UUID/Name 'Nobody'", last());
		run("cmd Steve gGuard remove", "cmd Steve gGuard remove");
		assertEquals("[GolemGuard] Remove progress aborted!", last());
		String id = uuid("Bob");
		// The click path needs no ticks: the success line and the missing record show straight
		// away, and the other Bob stays in gLoc.
		run("cmd Steve gGuard remove", "click Steve " + id);
		assertEquals("[GolemGuard] Guard successfully removed!", last());
		assertFalse(plugin().golems_file.contains(id));
		assertEquals(1, plugin().gLoc.size());
	}

	@Test
	void listsEveryGuard() throws Throwable {
		run("cmd Steve gGuard create Bob", "join Steve world 4 64 5", "cmd Steve gGuard create Tim", "cmd Steve gGuard list");
		// Five lines are the header plus two per guard, the second line of each pair holding the
		// name and location.
		String list = String.join("\n", lastMessages(5));
		assertTrue(list.startsWith("[GolemGuard] Guard List\n") && list.contains("2. UUID: "));
		assertTrue(list.contains("UUID: " + uuid("Tim") + "\n    -> Name: Tim | Location: world -> 4, 64, 5, 0, 0"));
	}

	@Test
	void namesAtOnceOrOnClick() throws Throwable {
		// A rename with a trailing name applies at once, so the guard is then found as &cRob;
		// substring(2) skips the stored colour code.
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard set Name &cRob Bob");
		String id = uuid("&cRob");
		assertEquals("Rob", plugin().golems_file.getString(id + ".Name").substring(2));
		run("cmd Steve gGuard set noName", "click Steve " + id);
		assertNull(entity(id).getCustomName());
		assertFalse(plugin().golems_file.contains(id + ".Name"));
		run("cmd Steve gGuard set Name Tom", "cmd Steve gGuard set Name Tom");
		assertEquals("[GolemGuard] Name progress aborted!", last());
		// The empty Name is refused without leaving a pending edit, otherwise the next "set Name
		// Tom" would abort instead of being applied by the click.
		run("cmd Steve gGuard set Name");
		assertEquals("[GolemGuard] You must enter a Name! (use & for colors!)", last());
		run("cmd Steve gGuard set Name Tom", "click Steve " + id);
		assertEquals("Tom", entity(id).getCustomName());
	}

	@Test
	void movesPostOnEachAxis() throws Throwable {
		// A comma works as decimal mark, so 12,5 is stored as 12.5. After 20 ticks the entity
		// stands at the stored X and Z while Y stays 64.0.
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard set Location X 12,5 Bob", "cmd Steve gGuard set Location Z -3",
				"click Steve Bob", "tick 20");
		assertEquals("[GolemGuard] Z successfully set to -3.0", last());
		assertTrue(record("Bob").contains("X=12.5, Y=64.0, Z=-3.0"));
		Location at = entity("Bob").getLocation();
		assertEquals(List.of(12.5, -3.0), List.of(at.getX(), at.getZ()));
	}

	@Test
	void movesGuardToNamedWorld() throws Throwable {
		// Changing world keeps the same entity and settings: Move=true and Radius=3 survive, gMove
		// and the radius map still hold the entity, and gLoc keeps one entry.
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard set radius 3 Bob", "cmd Steve gGuard set Location World world_nether Bob");
		assertEquals("world_nether", entity("Bob").getLocation().getWorld().getName());
		assertTrue(record("Bob").startsWith("{World=world_nether, X=0.0, Y=64.0, Z=0.0"));
		assertTrue(record("Bob").endsWith("Move=true, Radius=3}"));
		assertEquals(List.of(true, 3), List.of(plugin().gMove.contains(entity("Bob")), plugin().radius.get(entity("Bob"))));
		assertEquals(1, plugin().gLoc.size());
	}

	@Test
	void locationRefusals() throws Throwable {
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard set Location X abc Bob");
		assertEquals("[GolemGuard] Invalid Coordinate! (abc)", last());
		// The refused Y 80 stays pending for Steve in setLocY while the record keeps Y=64.0.
		// Sending the bare Y command again resets that pending edit.
		run("cmd Steve gGuard set Location Y 80 Bob");
		assertEquals("[GolemGuard] Unable to teleport Guard at this position! (Y)", last());
		assertTrue(plugin().setLocY.containsKey(steve) && record("Bob").contains("Y=64.0"));
		run("cmd Steve gGuard set Location Y 80");
		assertEquals("[GolemGuard] Saved Y setting resetted", last());
		run("cmd Steve gGuard set Location World nowhere Bob");
		assertEquals("[GolemGuard]  World 'nowhere' does not exist!", last());
		run("cmd Steve gGuard set Location X 1", "cmd Steve gGuard set Location reset");
		assertEquals("[GolemGuard] Saved Location settings resetted!", last());
		assertTrue(plugin().setLocX.isEmpty());
		run("cmd Steve gGuard set Location");
		assertEquals("[GolemGuard] /gGuard set Location", lastMessages(9).get(0));
	}

	@Test
	void switchesChasing() throws Throwable {
		// The zombie at 3,64,3 is inside the default radius 8, yet with move false no target is
		// set. After move is switched back, a target appears within 5 ticks.
		run("cmd Steve gGuard create Bob", "spawn zombie world 3 64 3", "cmd Steve gGuard set move false Bob", "tick 20");
		assertEquals("[GolemGuard] The Guard can no longer move", last());
		assertNull(entity("Bob").getTarget());
		run("cmd Steve gGuard set move true", "click Steve Bob", "tick 5");
		assertEquals("[GolemGuard] The Guard is now able to move", last());
		assertNotNull(entity("Bob").getTarget());
		assertTrue(record("Bob").contains("Move=true"));
	}

	@Test
	void moveRefusalsAndPendingEdit() throws Throwable {
		run("cmd Steve gGuard create Bob", "join Steve world 9 64 9", "cmd Steve gGuard create Tim", "cmd Steve gGuard set move true Bob");
		assertEquals("[GolemGuard] 'Move' is already set to true", last());
		run("cmd Steve gGuard set move maybe");
		assertEquals("[GolemGuard] /gGuard set Move <true | false>", lastMessages(2).get(0));
		run("cmd Steve gGuard set move false", "cmd Steve gGuard set move false");
		assertEquals("[GolemGuard] 'Move' progress aborted!", last());
		// The click on Bob uses up the pending false, so the click on Tim changes nothing and
		// gMove keeps only Tim.
		run("cmd Steve gGuard set move false", "click Steve Bob", "click Steve Tim", "cmd Steve gGuard set move false Bob");
		assertEquals("[GolemGuard] 'Move' is already set to false", last());
		assertEquals(List.of(entity("Tim")), List.copyOf(plugin().gMove));
		assertTrue(record("Tim").contains("Move=true"));
	}

	@Test
	void setsRadiusUsedByTheGuard() throws Throwable {
		// The zombie is 5 blocks away along X. At radius 3 it is out of reach and no target is
		// set; at radius 6 it is taken within 5 ticks.
		run("cmd Steve gGuard create Bob", "spawn zombie world 5 64 0", "cmd Steve gGuard set radius 3 Bob", "tick 20");
		assertEquals("[GolemGuard] Radius for Guard set to 3", last());
		assertTrue(record("Bob").contains("Radius=3") && entity("Bob").getTarget() == null);
		run("cmd Steve gGuard set radius 6", "click Steve Bob", "tick 5");
		assertNotNull(entity("Bob").getTarget());
	}

	@Test
	void radiusRefusals() throws Throwable {
		run("cmd Steve gGuard set radius 0", "cmd Steve gGuard set radius 17", "cmd Steve gGuard set radius 5.0");
		// The set of messages has a single member, so 0, 17 and 5.0 each drew the same refusal
		// naming the range 1 to 16.
		assertEquals(List.of("[GolemGuard] Please use a number between 1 and 16"), List.copyOf(new java.util.HashSet<>(steve.messages)));
		run("cmd Steve gGuard set radius");
		assertEquals("[GolemGuard] /gGuard set radius <1-16> (UUID|Name)", lastMessages(2).get(0));
		run("cmd Steve gGuard set radius 4", "cmd Steve gGuard set radius 4");
		assertEquals("[GolemGuard] set radius progress aborted!", last());
		assertTrue(plugin().setRadius.isEmpty());
	}

	@Test
	void showsInfoOfClickedGuard() throws Throwable {
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard info", "click Steve Bob");
		assertEquals(List.of("[GolemGuard] Showing Guard Information", "    UUID: " + uuid("Bob"), "    Name: Bob",
				"    Location: World -> world | Coordinates -> 0, 64, 0 (0, 0)"), lastMessages(4));
		run("cmd Steve gGuard info exact", "click Steve Bob");
		assertEquals(List.of("    Move: true", "    Radius: 8"), lastMessages(2));
		run("cmd Steve gGuard info", "cmd Steve gGuard info");
		assertEquals("[GolemGuard] Info progress aborted!", last());
	}

	@Test
	void getsDataByNameOrUuid() throws Throwable {
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard get Bob");
		assertEquals("    Name: Bob", lastMessages(2).get(0));
		String id = uuid("Bob");
		// get acts without a click. After noName, the exact output shows the missing name as null.
		run("cmd Steve gGuard set noName Bob", "cmd Steve gGuard get " + id + " exact");
		assertEquals("    Name: null", lastMessages(9).get(0));
		run("cmd Steve gGuard get Nobody");
		assertEquals("[GolemGuard] No Guard found!", last());
		run("cmd Steve gGuard get");
		assertEquals("[GolemGuard] /gGuard get <name | UUID>", lastMessages(3).get(0));
	}

	@Test
	void cleanRebuildsDataFile() throws Throwable {
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard set move false Bob");
		// The stale entry exists only in memory. clean rewrites the saved file from the guards,
		// dropping the stale entry while keeping the count 1 and Bob's Move=false.
		plugin().golems_file.set("stale.World", "world");
		run("cmd Steve gGuard debug clean");
		assertEquals("[GolemGuard] File successfully cleaned", last());
		assertFalse(saved().contains("stale"));
		assertEquals(1, saved().getInt(plugin().golemCount));
		assertFalse(saved().getBoolean(uuid("Bob") + ".Move"));
		run("cmd Steve gGuard debug", "cmd Steve gGuard debug foo");
		assertEquals("[GolemGuard] /gGuard debug", lastMessages(2).get(0));
	}
}
