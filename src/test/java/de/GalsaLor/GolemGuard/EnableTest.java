/*
 * Checks what enabling sets up: the gGuard command goes to GuardCommand, a player's hit on a guard
 * is cancelled, the task returns a displaced guard to its post within 20 ticks, and disabling
 * saves the guard count.
 */
package de.GalsaLor.GolemGuard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import de.GalsaLor.GolemGuard.Core.GuardCommand;

import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {

	@Test
	void joinsCommandListenersAndTaskAndSavesCountOnDisable() throws Throwable {
		assertInstanceOf(GuardCommand.class, console.host.getPluginCommand("gGuard").getExecutor());
		run("cmd Steve gGuard create Bob");
		assertEquals("cancelled true", printed("hit Steve Bob").trim());
		entity("Bob").teleport(new Location(console.host.getWorld("world"), 6, 64, 6));
		run("tick 20");
		assertEquals(0.0, entity("Bob").getLocation().getX());
		console.host.disable();
		assertEquals(1, saved().getInt(plugin().golemCount));
	}
}
