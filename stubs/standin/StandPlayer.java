// Stand-in for a player on a Minecraft server (no registry serves one here): prints and keeps what
// it is told, § codes left out.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class StandPlayer extends StandEntity.Living implements Player {
	private final String name;
	public boolean op;
	public final List<String> messages = new ArrayList<>();

	StandPlayer(String name, Location loc) {
		super(EntityType.PLAYER, loc);
		this.name = name;
	}

	@Override
	public String getName() { return name; }

	@Override
	public void sendMessage(String message) { Host.tell(messages, name, message); }

	@Override
	public boolean hasPermission(String permission) { return op; }

	@Override
	public boolean isOnGround() {
		Location below = new Location(world, loc.getX(), loc.getY() - 0.1, loc.getZ());
		return below.getBlock().getType() != Material.AIR;
	}

	@Override
	public String toString() { return super.toString() + " player " + name; }
}
