// Stand-in for the Bukkit/CraftBukkit 1.13.2 server API, not the real one.
package net.minecraft.server.v1_13_R2;

import java.util.function.Consumer;

public class PlayerConnection {

	private final Consumer<String> screen;

	public PlayerConnection(Consumer<String> screen) {
		this.screen = screen;
	}

	/**
	 * Shows the chat line with its hover text and the command a click runs.
	 */
	public void sendPacket(PacketPlayOutChat packet) {
		IChatBaseComponent chat = packet.component;
		screen.accept(chat.text + " (hover: " + chat.hover + ", click: " + chat.click + ")");
	}
}
