// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType SLOW = new PotionEffectType("SLOW");
	public static final PotionEffectType REGENERATION = new PotionEffectType("REGENERATION");

	private final String name;

	protected PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() { return name; }
}
