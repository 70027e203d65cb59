/*
 * Bukkit plugin entry point: on enable it keeps itself in a static field reachable through
 * instance() and binds six command names to their executors. getCommand returns null for a name
 * not declared in the plugin descriptor, so each name here must be declared there.
 */
package de.jo.daynightvote.main;

import de.jo.daynightvote.commands.DayVote;
import de.jo.daynightvote.commands.NightVote;
import de.jo.daynightvote.votecommands.DayVoteForDay;
import de.jo.daynightvote.votecommands.DayVoteForNight;
import de.jo.daynightvote.votecommands.NightVoteForDay;
import de.jo.daynightvote.votecommands.NightVoteForNight;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main plugin;

	@Override
	public void onEnable() {
		// Set before the executors are bound, so instance() returns this plugin for any command
		// run; before onEnable it returns null.
		plugin = this;
		getCommand("dayvote").setExecutor(new DayVote());
		getCommand("nightvote").setExecutor(new NightVote());
		getCommand("dayvoteforday").setExecutor(new DayVoteForDay());
		getCommand("dayvotefornight").setExecutor(new DayVoteForNight());
		getCommand("nightvoteforday").setExecutor(new NightVoteForDay());
		getCommand("nightvotefornight").setExecutor(new NightVoteForNight());
		
	}

	public static Main instance() {
		return plugin;

	}

}
