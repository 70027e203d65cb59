// Stand-in for the Bukkit/CraftBukkit 1.13.2 server API, not the real one.
package net.minecraft.server.v1_13_R2;

public class PacketPlayOutChat {

	final IChatBaseComponent component;

	public PacketPlayOutChat(IChatBaseComponent component) {
		this.component = component;
	}
}
