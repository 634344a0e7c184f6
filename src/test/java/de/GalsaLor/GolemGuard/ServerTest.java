/*
 * Base for the plug-in tests. Each test gets a new Console whose host enables the plug-in with
 * Steve joined and made op. Tests send console action lines through run and read results from
 * Steve's messages, captured standard output, entities and the saved data file.
 */
package de.GalsaLor.GolemGuard;

import static java.nio.charset.StandardCharsets.UTF_8;

import de.GalsaLor.GolemGuard.Core.main;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.function.Executable;

import standin.Console;
import standin.StandEntity;
import standin.StandPlayer;

/** The plug-in as the stand-in host enables it from plugin.yml, driven by console actions. */
abstract class ServerTest {
	static final File DATA = new File("plugins/GolemGuard/data.file");
	Console console;
	StandPlayer steve;

	@BeforeEach
	void start() throws Exception {
		// The data file outlives each test, so it is deleted first to keep guards from an earlier
		// test from loading.
		DATA.delete();
		console = new Console();
		console.host.enable();
		run("join Steve", "op Steve");
		steve = console.host.players.get("Steve");
	}

	void run(String... lines) throws Exception {
		for (String line : lines)
			console.action(line);
	}

	/** What the actions print to standard output. */
	String printed(String... lines) throws Throwable {
		return printed(() -> run(lines));
	}

	/**
	 * System.out is swapped for a buffer while the work runs. The finally block restores the old
	 * stream even when the work throws.
	 */
	String printed(Executable work) throws Throwable {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			work.execute();
		} finally {
			System.setOut(old);
		}
		return out.toString(UTF_8);
	}

	main plugin() { return (main) console.host.plugin; }

	StandEntity.Living entity(String ref) { return (StandEntity.Living) console.host.entity(ref); }

	String uuid(String ref) { return entity(ref).getUniqueId().toString(); }

	String last() { return steve.messages.get(steve.messages.size() - 1); }

	YamlConfiguration saved() { return YamlConfiguration.loadConfiguration(DATA); }
}
