/*
 * Stand-in for the Bukkit/CraftBukkit 1.13.2 server, not the real one: it loads the plug-in from
 * its plugin.yml, runs 20 ticks a second and takes console lines (see README).
 */
package org.bukkit.craftbukkit.v1_13_R2;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {

	private final Consumer<String> output;
	private final World world = new World();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Queue<String> typed = new ConcurrentLinkedQueue<>();
	private boolean running = true;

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

	/**
	 * Loads the plug-in as a server does: reads plugin.yml, makes its commands, creates its main
	 * class and enables it.
	 */
	@SuppressWarnings("unchecked")
	public void load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name, new PluginCommand());
		}
		((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	/**
	 * Takes one console line: join NAME, op NAME, NAME /command args, /command args, time or stop.
	 */
	public void handle(String line) {
		String[] words = line.split(" ", 2);
		if (line.startsWith("/")) {
			dispatch(console, line);
		} else if (words[0].equals("join")) {
			players.put(words[1], new CraftPlayer(words[1], world, output));
		} else if (words[0].equals("op")) {
			players.get(words[1]).setOp(true);
		} else if (line.equals("time")) {
			output.accept("time: " + world.getTime());
		} else if (line.equals("stop")) {
			running = false;
		} else {
			dispatch(players.get(words[0]), words[1]);
		}
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		commands.get(words[0]).execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * One tick: the console lines typed since the last one, then the scheduler's due tasks.
	 */
	public void tick() {
		for (String line; (line = typed.poll()) != null;) {
			try {
				handle(line);
			} catch (RuntimeException e) {
				output.accept("cannot run " + line + ": " + e);
			}
		}
		scheduler.tick();
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(System.out::println);
		server.load();
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server.typed::add));
		reader.setDaemon(true);
		reader.start();
		System.out.println("ready: join NAME, op NAME, NAME /command, /command, time, stop");
		while (server.running) {
			server.tick();
			Thread.sleep(50);
		}
	}
}
