/*
 * Checks guard behaviour outside commands. This covers the task that sends movable guards after
 * nearby targets and returns idle ones to their post, the target, damage and death events, and the
 * dropping of pending edits when a player rejoins. It also covers reload and enable, which rebuild
 * guards from their records by UUID.
 */
package de.GalsaLor.GolemGuard;

import static org.bukkit.potion.PotionEffectType.REGENERATION;
import static org.bukkit.potion.PotionEffectType.SLOW;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Slime;
import org.junit.jupiter.api.Test;

import standin.Console;
import standin.StandEntity;

class GuardWorkTest extends ServerTest {

	/**
	 * The trimmed output of a spawn serves later actions as a reference to the new entity.
	 */
	String spawn(String what) throws Throwable { return printed("spawn " + what).trim(); }

	void moveAway(String ref) { entity(ref).teleport(new Location(console.host.getWorld("world"), 5, 64, 5)); }

	@Test
	void taskSendsMovableGuardsAfterMonstersNearTheirPost() throws Throwable {
		// Tim stands at 30,64,30 with move false, and the plain join puts Steve back at the origin
		// for Bob. The pig near Bob is no target, so Bob is pulled back to X 0, still slowed.
		run("join Steve world 30 64 30", "cmd Steve gGuard create Tim", "cmd Steve gGuard set move false Tim",
				"join Steve", "cmd Steve gGuard create Bob");
		spawn("zombie world 31 64 31");
		spawn("pig world 1 64 1");
		moveAway("Bob");
		run("tick 20");
		StandEntity.Living bob = entity("Bob");
		assertTrue(bob.getTarget() == null && bob.hasPotionEffect(SLOW) && bob.getLocation().getX() == 0);
		assertNull(entity("Tim").getTarget());
		// The slime, 8 blocks off on X and Z (the default radius), becomes Bob's target. Chasing
		// removes SLOW and leaves no Egg in the world.
		run("spawn slime world 8 67 -8", "tick 5");
		assertInstanceOf(Slime.class, bob.getTarget());
		assertFalse(bob.hasPotionEffect(SLOW));
		assertTrue(console.host.getWorld("world").getEntities().stream().noneMatch(Egg.class::isInstance));
	}

	@Test
	void onlySlowedMovableGuardsMayTarget() throws Throwable {
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard create Tim", "cmd Steve gGuard set move false Tim");
		String golem = spawn("iron_golem world 5 64 5");
		// Bob's first target is allowed and costs him SLOW, after which his second is cancelled.
		// Tim cannot move and is refused, and a golem that is no guard is left alone.
		assertEquals(List.of("cancelled false", "cancelled true", "cancelled true", "cancelled false"),
				printed("target Bob Steve", "target Bob Steve", "target Tim Steve", "target " + golem + " Steve").lines().toList());
		assertFalse(entity("Bob").hasPotionEffect(SLOW));
	}

	@Test
	void guardsTakeNoPlayerHitsAndTheirKillsDropNothing() throws Throwable {
		run("cmd Steve gGuard create Bob");
		String z1 = spawn("zombie world 2 64 2"), z2 = spawn("zombie world 3 64 3");
		// z1, hit only by Bob, drops nothing and gives no exp. z2, hit by Steve after Bob, keeps
		// its rotten flesh and 5 exp.
		assertEquals(List.of("cancelled true", "cancelled false"), printed("hit Steve Bob", "hit " + z1 + " Bob").lines().toList());
		assertTrue(printed("hit Bob " + z1, "kill " + z1).endsWith("drops [] exp 0\n"));
		assertTrue(printed("hit Bob " + z2, "hit Steve " + z2, "kill " + z2).endsWith("drops [ROTTEN_FLESH x1] exp 5\n"));
	}

	@Test
	void joiningDropsPendingEdits() throws Throwable {
		run("cmd Steve gGuard create Bob");
		for (String edit : List.of("remove", "info", "set noName", "set Name Tim", "set Location X 3", "set Location Y 60",
				"set Location Z 3", "set Location World world", "set move false", "set radius 3"))
			run("cmd Steve gGuard " + edit);
		// Rejoining drops every queued edit, so the later click on Bob draws no message.
		int told = steve.messages.size();
		run("join Steve", "click Steve Bob");
		assertEquals(told, steve.messages.size());
	}

	@Test
	void enableFindsRecordedGuardsByUuid() throws Throwable {
		// A fresh data file has no count, so it reads as 0. The reload restores Tim's post,
		// health, name, effects and radius from his record, and leaves only Bob in gMove.
		assertEquals(0, saved().getInt(plugin().golemCount));
		run("cmd Steve gGuard create Bob", "cmd Steve gGuard create Tim", "cmd Steve gGuard set radius 3 Tim",
				"cmd Steve gGuard set move false Tim");
		StandEntity.Living tim = entity("Tim");
		moveAway("Tim");
		tim.setMaxHealth(20);
		tim.removePotionEffect(SLOW);
		tim.removePotionEffect(REGENERATION);
		tim.setCustomName(null);
		assertTrue(printed("reload").contains("[GolemGuard] Got all Guards!"));
		assertTrue(tim.getLocation().getX() == 0 && tim.getMaxHealth() == 1000 && "Tim".equals(tim.getCustomName()));
		assertTrue(tim.hasPotionEffect(SLOW) && tim.hasPotionEffect(REGENERATION));
		assertEquals(3, plugin().radius.get(tim));
		assertEquals(List.of(entity("Bob")), List.copyOf(plugin().gMove));
		// Once Bob is killed his record has no entity left, so both a reload and a new enable
		// report him missing.
		assertTrue(printed("kill Bob", "reload").contains("[GolemGuard] missing 1 Guards!"));
		console.host.disable();
		console = new Console();
		assertTrue(printed(() -> console.host.enable()).contains("[GolemGuard] missing 1 Guards!"));
	}
}
