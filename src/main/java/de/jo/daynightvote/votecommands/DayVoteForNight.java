/*
 * Records a no vote in the day vote through the map owned by DayVoteForDay, so a player can cast
 * only one of the two; a first vote stores "NEIN" and increments DayVote.nein.
 */
package de.jo.daynightvote.votecommands;

import de.jo.daynightvote.commands.DayVote;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DayVoteForNight implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (sender instanceof Player) {
			// A player who already ran dayvoteforday is in this map and is refused here, so
			// DayVote.nein is not raised.
			if (!DayVoteForDay.hasVotet.containsKey(sender)) {
				DayVoteForDay.hasVotet.put((Player) sender, "NEIN");
				DayVote.nein++;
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
