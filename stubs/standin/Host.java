// Stand-in for a Minecraft server (no registry serves one here): two flat worlds, the plug-in from
// plugin.yml, its command, its event handlers and a scheduler run on ticks that the caller passes.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

/**
 * Acts as server, plugin manager and scheduler at once, and registers itself with Bukkit when
 * constructed, so the plug-in's static Bukkit calls land here. enable builds the main class named
 * in plugin.yml and its commands before onEnable runs, and disable drops commands, handlers and
 * tasks after onDisable. Time moves only through tick, which runs due tasks in the order they were
 * created.
 */
public class Host implements Server, PluginManager, BukkitScheduler {
	private final List<World> worlds = List.of(new StandWorld("world"), new StandWorld("world_nether"));
	public final Map<String, StandPlayer> players = new LinkedHashMap<>();
	private final Map<String, Object> description = new Yaml().load(Host.class.getResourceAsStream("/plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long now;
	private int lastTaskId;
	public JavaPlugin plugin;

	public final CommandSender console = new CommandSender() {
		private final List<String> messages = new ArrayList<>();

		@Override
		public void sendMessage(String message) { tell(messages, "console", message); }

		@Override
		public boolean hasPermission(String permission) { return true; }

		@Override
		public String getName() { return "console"; }
	};

	private class Task implements BukkitTask {
		final int id = ++lastTaskId;
		final Runnable run;
		long next;
		final long period;

		Task(Runnable run, long delay, long period) {
			this.run = run;
			this.next = now + delay;
			this.period = period;
			tasks.add(this);
		}

		@Override
		public int getTaskId() { return id; }
	}

	public Host() {
		Bukkit.setServer(this);
	}

	static void tell(List<String> log, String name, String message) {
		String plain = message.replaceAll("§.", "");
		log.add(plain);
		System.out.println("[" + name + "] " + plain);
	}

	/** An exception is printed and the server goes on. */
	private static void log(Callable<?> call) {
		try {
			call.call();
		} catch (Exception e) {
			(e instanceof InvocationTargetException i ? i.getCause() : e).printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	public void enable() throws ReflectiveOperationException {
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		for (String name : ((Map<String, Object>) description.get("commands")).keySet())
			commands.put(name.toLowerCase(), new PluginCommand(name, plugin));
		System.out.println("[Server] Enabling " + description.get("name") + " v" + description.get("version"));
		log(() -> { plugin.onEnable(); return null; });
		System.out.println();
	}

	/** The plug-in's command, listeners and tasks go with it. */
	public void disable() {
		System.out.println("[Server] Disabling " + description.get("name"));
		log(() -> { plugin.onDisable(); return null; });
		commands.clear();
		handlers.clear();
		tasks.clear();
	}

	public StandPlayer join(String name, Location loc) {
		StandPlayer p = players.get(name);
		if (p == null) {
			p = new StandPlayer(name, loc);
			((StandWorld) loc.getWorld()).entities.add(p);
			players.put(name, p);
		} else
			p.teleport(loc);
		callEvent(new PlayerJoinEvent(p));
		return p;
	}

	public void dispatch(CommandSender sender, String label, String[] args) {
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null)
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else
			log(() -> command.getExecutor().onCommand(sender, command, label, args));
	}

	/** A player by name, or an entity by UUID or custom name (& for § codes). */
	public Entity entity(String ref) {
		if (players.containsKey(ref))
			return players.get(ref);
		for (World w : worlds)
			for (Entity e : w.getEntities())
				if (e.getUniqueId().toString().equals(ref) || ref.replace('&', '§').equals(e.getCustomName()))
					return e;
		throw new IllegalArgumentException("No entity " + ref);
	}

	public void tick(long ticks) {
		for (long i = 0; i < ticks; i++) {
			now++;
			for (Task t : new ArrayList<>(tasks)) {
				if (t.next > now)
					continue;
				if (t.period < 0)
					tasks.remove(t);
				t.next += t.period;
				log(() -> { t.run.run(); return null; });
			}
		}
	}

	@Override
	public List<World> getWorlds() { return worlds; }

	@Override
	public World getWorld(String name) {
		return worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
	}

	@Override
	public PluginManager getPluginManager() { return this; }

	@Override
	public BukkitScheduler getScheduler() { return this; }

	@Override
	public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods())
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1)
				handlers.add(new Object[] { listener, m });
	}

	@Override
	public void callEvent(Event event) {
		// Handlers run in registration order whether or not the event was already cancelled,
		// unlike Bukkit, which orders them by EventPriority and skips a cancelled event for
		// handlers marked ignoreCancelled.
		for (Object[] h : new ArrayList<>(handlers)) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event))
				log(() -> m.invoke(h[0], event));
		}
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return new Task(task, delay, period).id;
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return new Task(task, delay, -1); }
}
