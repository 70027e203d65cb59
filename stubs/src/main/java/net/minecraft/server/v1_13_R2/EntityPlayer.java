// Stand-in for the Bukkit/CraftBukkit 1.13.2 server API, not the real one.
package net.minecraft.server.v1_13_R2;

public class EntityPlayer {

	public final PlayerConnection playerConnection;

	public EntityPlayer(PlayerConnection playerConnection) {
		this.playerConnection = playerConnection;
	}
}
