/*
 * Records a yes vote in the night vote: a player's first call stores "JA" and increments
 * NightVote.ja, while any later call, including one after NightVoteForDay, only sends an
 * already-voted message.
 */
package de.jo.daynightvote.votecommands;

import de.jo.daynightvote.commands.NightVote;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NightVoteForNight implements CommandExecutor {

	/**
	 * Shared with NightVoteForDay and separate from the day-vote map, so a player can vote once in
	 * each of the two votes.
	 */
	public static HashMap<Player, String> hasVotet = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			if (!hasVotet.containsKey(sender)) {
				hasVotet.put((Player) sender, "JA");
				NightVote.ja++;
				sender.sendMessage("§a|§2DayVote§a| §7You Had Votet for YES");
			} else {
				sender.sendMessage("§a|§2DayVote§a| §7You Had Already Votet");
			}
		} else {
			return true;
		}
		return true;
	}

}
