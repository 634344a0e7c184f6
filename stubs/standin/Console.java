// Stand-in for a Minecraft server's console (no registry serves one here): enables the plug-in
// from plugin.yml, then takes one action a line from standard input (see README.md).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Reads one action a line from standard input and turns each into a call on the Host: joining,
 * opping and moving players, dispatching commands, firing click, hit, target and death events, and
 * advancing the scheduler by ticks. An action that throws is printed and the loop goes on, while
 * stop or the end of input disables the plug-in.
 */
public class Console {
	public final Host host = new Host();

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		console.host.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			try {
				if (!console.action(line))
					break;
			} catch (RuntimeException e) {
				System.out.println("Cannot do '" + line + "': " + e);
			}
		}
		console.host.disable();
	}

	private Location location(String[] a, int from) {
		World w = Bukkit.getWorld(a[from]);
		if (w == null)
			throw new IllegalArgumentException("No world " + a[from]);
		return new Location(w, Double.parseDouble(a[from + 1]), Double.parseDouble(a[from + 2]),
				Double.parseDouble(a[from + 3]));
	}

	private StandPlayer player(String name) {
		if (!host.players.containsKey(name))
			throw new IllegalArgumentException("No player " + name);
		return host.players.get(name);
	}

	/** Runs one action; false for stop. */
	public boolean action(String line) throws ReflectiveOperationException {
		String[] a = line.trim().split("\\s+");
		switch (a[0]) {
			case "" -> {}
			case "join" -> host.join(a[1], a.length > 2 ? location(a, 2) : new Location(Bukkit.getWorld("world"), 0, 64, 0));
			case "op" -> player(a[1]).op = true;
			case "cmd" -> host.dispatch(a[1].equals("console") ? host.console : player(a[1]), a[2],
					Arrays.copyOfRange(a, 3, a.length));
			case "click" -> host.callEvent(new PlayerInteractEntityEvent(player(a[1]), host.entity(a[2])));
			case "spawn" -> {
				Location loc = location(a, 2);
				System.out.println(loc.getWorld().spawnEntity(loc, EntityType.valueOf(a[1].toUpperCase())).getUniqueId());
			}
			case "hit" -> {
				EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(host.entity(a[1]), host.entity(a[2]));
				host.callEvent(e);
				System.out.println("cancelled " + e.isCancelled());
			}
			case "target" -> {
				Entity entity = host.entity(a[1]), target = host.entity(a[2]);
				EntityTargetEvent e = new EntityTargetEvent(entity, target);
				host.callEvent(e);
				if (!e.isCancelled() && entity instanceof Mob m)
					m.setTarget((LivingEntity) target);
				System.out.println("cancelled " + e.isCancelled());
			}
			case "kill" -> {
				Entity entity = host.entity(a[1]);
				List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(Material.ROTTEN_FLESH, 1)));
				EntityDeathEvent e = new EntityDeathEvent((LivingEntity) entity, drops, 5);
				host.callEvent(e);
				System.out.println("drops " + e.getDrops() + " exp " + e.getDroppedExp());
				entity.remove();
			}
			case "tick" -> host.tick(Long.parseLong(a[1]));
			case "entities" -> host.getWorlds().forEach(w -> w.getEntities().forEach(System.out::println));
			case "reload" -> {
				host.disable();
				host.enable();
			}
			case "stop" -> {
				return false;
			}
			default -> System.out.println("Unknown action " + a[0]);
		}
		return true;
	}
}
