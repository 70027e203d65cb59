/*
 * Records a player's yes vote in the day vote: the first call from a player stores "JA" in a
 * shared map and increments DayVote.ja, and later calls only send an already-voted message.
 */
package de.jo.daynightvote.votecommands;

import de.jo.daynightvote.commands.DayVote;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayVoteForDay implements CommandExecutor {

	/**
	 * Shared with DayVoteForNight, so one entry per Player blocks both the yes and the no command
	 * for that player.
	 */
	public static HashMap<Player, String> hasVotet = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player) {
			if (!hasVotet.containsKey(sender)) {
				hasVotet.put((Player) sender, "JA");
				DayVote.ja++;
				sender.sendMessage("§a|§2DayVote§a| §7You Had Votet for YES");
			} else {
				sender.sendMessage("§a|§2DayVote§a| §7You Had Already Votet");
			}
		} else {
			// Non-player senders such as the console get no reply; returning true keeps Bukkit
			// from printing the command's usage text.
			return true;
		}
		return true;
	}

}
