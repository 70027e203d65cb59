// Stand-in for the Bukkit/CraftBukkit 1.13.2 server API, not the real one.
package org.bukkit.craftbukkit.v1_13_R2.entity;

import java.util.function.Consumer;

import net.minecraft.server.v1_13_R2.EntityPlayer;
import net.minecraft.server.v1_13_R2.PlayerConnection;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * A player whose screen is a line of the server's output, "[NAME] text".
 */
public class CraftPlayer implements Player {

	private final String name;
	private final World world;
	private final Consumer<String> output;
	private final EntityPlayer handle = new EntityPlayer(new PlayerConnection(this::sendMessage));
	private boolean op;

	public CraftPlayer(String name, World world, Consumer<String> output) {
		this.name = name;
		this.world = world;
		this.output = output;
	}

	@Override
	public void sendMessage(String message) {
		output.accept("[" + name + "] " + message);
	}

	/**
	 * An op has every permission, as ops have a plug-in's undeclared ones; others have none.
	 */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public World getWorld() {
		return world;
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
