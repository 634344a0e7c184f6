// Stand-in for the Bukkit API (no registry serves it here): only what GolemGuard calls.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
	Material getType();
}
