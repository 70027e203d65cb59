/*
 * Records a no vote in the night vote through the map owned by NightVoteForNight, storing "NEIN"
 * and incrementing NightVote.nein on a player's first vote only.
 */
package de.jo.daynightvote.votecommands;

import de.jo.daynightvote.commands.NightVote;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NightVoteForDay implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			// A player already in the map, whether from this command or nightvotefornight, is
			// refused, so the count rises at most once per player.
			if (!NightVoteForNight.hasVotet.containsKey(sender)) {
				NightVoteForNight.hasVotet.put((Player) sender, "NEIN");
				NightVote.nein++;
				sender.sendMessage("§a|§2DayVote§a| §7You Had Votet for NO");
			} else {
				sender.sendMessage("§a|§2DayVote§a| §7You Had Already Votet");
			}
		} else {
			return true;
		}
		return true;
	}
}
