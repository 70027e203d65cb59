/*
 * Stand-in for the Bukkit/CraftBukkit 1.13.2 server, not the real one: one world, players that are
 * lines of output, and the plug-in's commands.
 */
package org.bukkit.craftbukkit.v1_13_R2;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer {

	private final Consumer<String> output;
	private final World world = new World();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console;
	private final BukkitScheduler scheduler = new BukkitScheduler();

	/**
	 * Every line the server shows goes to output: "[NAME] text" for a player, "[console] text"
	 * for the console sender.
	 */
	public CraftServer(Consumer<String> output) {
		this.output = output;
		console = message -> output.accept("[console] " + message);
		Bukkit.setServer(this);
	}

	public Collection<CraftPlayer> getOnlinePlayers() {
		return players.values();
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
}
