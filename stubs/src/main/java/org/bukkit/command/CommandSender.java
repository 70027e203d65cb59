// Stand-in for the Bukkit/CraftBukkit 1.13.2 server API, not the real one.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
