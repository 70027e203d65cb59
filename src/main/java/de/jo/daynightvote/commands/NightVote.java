package de.jo.daynightvote.commands;

import de.jo.daynightvote.main.Main;
import de.jo.daynightvote.votecommands.DayVoteForDay;
import de.jo.daynightvote.votecommands.NightVoteForNight;

import net.minecraft.server.v1_13_R2.IChatBaseComponent;
import net.minecraft.server.v1_13_R2.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Starts a vote for night. YES runs /nightvotefornight and NO runs /nightvoteforday.
 */
public class NightVote implements CommandExecutor{

	/**
	 * Id of the countdown task, kept so the task can cancel itself once the vote is decided,
	 * and a new vote can cancel it.
	 */
	int cancel;
	/**
	 * These counters are separate from those in DayVote. They are static, so every NightVote
	 * instance shares them, and zeit goes back to 60 after a decided result and when a vote starts.
	 */
	public static	int zeit = 60;
	public static int ja = 0;
	public static int nein = 0;
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		
		if(!(sender instanceof Player)){
			sender.sendMessage("§c|§4DayVote§c| §7You Are No Player");
			return true;
		}
		
		Player p = (Player) sender;
		
		if(!p.hasPermission("vote.night")){
			p.sendMessage("§c|§4DayVote§c| §7You Have No Permissions to do That");
			return false;
		}
		
		// Clearing both sets lets every player vote again in the new round.
		DayVoteForDay.hasVotet.clear();
		NightVoteForNight.hasVotet.clear();
		// The new vote counts afresh for its whole minute.
		ja = 0;
		nein = 0;
		zeit = 60;
		
		for(Player t : Bukkit.getOnlinePlayers()){
			
			t.sendMessage("§a|§2DayVote§a| §7 It was voted for night");
			t.sendMessage("§a|§2DayVote§a| §7");
			t.sendMessage("§a|§2DayVote§a| §7");
			sendClickMSG(t, "§a|§2DayVote§a| §1YES" ,"/nightvotefornight", "§bClick Me");
			t.sendMessage("§a|§2DayVote§a| §7");
			sendClickMSG(t, "§a|§2DayVote§a| §eNO" ,"/nightvoteforday", "§bClick Me");
			t.sendMessage("§a|§2DayVote§a| §7");
			t.sendMessage("§a|§2DayVote§a| §7");
			
		}

		auswerten();
		
		return true;
	}
	

	public void auswerten(){

		// An earlier vote's task that still runs stops here, so one task counts zeit down.
		Bukkit.getScheduler().cancelTask(cancel);

		// Runs every 20 ticks, starting at once, so each run is one second at 20 ticks per second.
		// The first run lowers 60 to 59, so the result comes on the 61st run, 60 seconds in.
		cancel=Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.instance(), new Runnable() {
			
			@Override
			public void run() {
				
			
				
				if(zeit != 0){
				
					zeit--;
					// The countdown is logged to the console only at 45, 30, 15 and 1 seconds
					// left.
					if(zeit == 45){
						Bukkit.getConsoleSender().sendMessage(zeit+"");
					}
					if(zeit == 30){
						Bukkit.getConsoleSender().sendMessage(zeit+"");
					}
					if(zeit == 15){
						Bukkit.getConsoleSender().sendMessage(zeit+"");
						
					}
					if(zeit == 1){
						Bukkit.getConsoleSender().sendMessage(zeit+"");
						
					}
				
				} else if(zeit == 0){
					
					
					// With no player online nothing is announced or set, yet a decided vote still
					// resets the counters below.
					for(Player p: Bukkit.getOnlinePlayers()){
						
						if(ja > nein){
							
							p.sendMessage("§a|§2DayVote§a| §7The vote was ended");
							p.sendMessage("§a|§2DayVote§a| §7");
							p.sendMessage("§a|§2DayVote§a| §7");
							p.sendMessage("§a|§2DayVote§a| §7Time Was Set To Night §aYES: §7" + ja + " §cNO: §7" +nein);
							p.sendMessage("§a|§2DayVote§a| §7");
							p.sendMessage("§a|§2DayVote§a| §7");
							// The time is set in the world of each online player, so every world
							// holding one of them changes.
							p.getWorld().setTime(18000);
					
						}
						
						if(ja < nein){
							
							p.sendMessage("§a|§2DayVote§a| §7The vote was ended");
							p.sendMessage("§a|§2DayVote§a| §7");
							p.sendMessage("§a|§2DayVote§a| §7");
							p.sendMessage("§a|§2DayVote§a| §7The People dont want Night §aYES: §7" + ja + " §cNO: §7" +nein);
							p.sendMessage("§a|§2DayVote§a| §7");
							p.sendMessage("§a|§2DayVote§a| §7");
							
						}
						
					}
					
					// reset only after every player got the result; a tie keeps the vote open
					if(ja != nein){
						ja = 0;
						nein = 0;
						zeit = 60;
						Bukkit.getScheduler().cancelTask(cancel);
					}
				}
			}
		}, 0L, 20L);
		
		
	}
	
	public void sendClickMSG(Player p, String text, String command, String hover){
		
		// The three arguments go into the JSON unescaped, so they must not contain quotes or
		// backslashes.
		IChatBaseComponent chat = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + text+ "\","
				+ "\"hoverEvent\":"
				+ "{"
				+ "\"action\":\"show_text\","
				+ "\"value\":[{\"text\":\""+hover+"\"}]"
				+ "},"		
				+ "\"clickEvent\":"
				+ "{"
				+ "\"action\":\"run_command\","
				+ "\"value\":\""+command+"\""
				+ "}"
				+ "}"
				+ "");
		
		PacketPlayOutChat packet = new PacketPlayOutChat(chat);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		
	}
	
}
