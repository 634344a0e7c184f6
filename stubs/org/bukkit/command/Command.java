// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() { return name; }
}
