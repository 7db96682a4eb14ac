/*
 * Handles the two player commands that save and reuse numbered home locations. Non-player senders
 * are refused. For both commands the single argument must be one to three digits, must not exceed
 * the configured Max_homes, and needs a per-number permission node. sethome passes the player's
 * current coordinates and world to Main.setHome. home checks that the stored entry exists and that
 * Main.cooldowns holds no unexpired deadline, then calls Main.homeTeleport, which records the next
 * deadline.
 */
package lorneren.z.multihomes;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {   
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {  
		// Console and command-block senders have no location, so they stop here, and returning
		// true keeps Bukkit from printing the command's usage text.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players have homes.");
			return true;
		}
		Player p = (Player)sender;
		 if (cmd.getName().equalsIgnoreCase("sethome")) {
			 
			 //check if value is integer ###
			if (args.length == 1 && args[0].matches("\\d{1,3}$")) {
				// Parsing cannot overflow because the pattern caps the argument at three digits,
				// at most 999.
				int i = Integer.parseInt(args[0]);
				// Home 0 passes this check, and a missing Max_homes key reads as 0, which leaves
				// only home 0 allowed.
				if (i > Main.plugin.getConfig().getInt("Configuration.Max_homes")) {
					p.sendMessage(ChatColor.RED + "You attempted to set a home that exceeds the allowed # of maximum homes on the server. Try a lower #.");
				} else {
			//check if player has permission 
					if (p.hasPermission("multihomes.sethome."+ args[0])) {
							Location l = p.getLocation();
							sender.sendMessage(ChatColor.GREEN + "You marked home #" + args[0] + " successfully.");
							// The number is passed on as the typed string, so "07" and "7" are
							// stored under different keys and need different permission nodes.
							Main.setHome(p, l.getX(), l.getY(), l.getZ(), l.getWorld(), args[0]);
			//false permission
					}else {
						p.sendMessage(ChatColor.RED + "You don't have the permission node multihomes.sethome."+ args[0] + ". Talk to your server admin if you think you should have it.");
					}
				}
			}else {
				p.sendMessage(ChatColor.RED + "You typed it wrong. Usage: /sethome #");
			}
			
			return true;
			
			 //HOME COMMAND
		}else if (cmd.getName().equalsIgnoreCase("home")){
			//Check if value is integer ###
			if (args.length == 1 && args[0].matches("\\d{1,3}$")) {
				int i = Integer.parseInt(args[0]);
				if (i > Main.plugin.getConfig().getInt("Configuration.Max_homes")) {
					p.sendMessage(ChatColor.RED + "You attempted to teleport to a home that exceeds the allowed # of maximum homes on the server. Try a lower #.");
				} else {
			//check if player has permission 
					if (p.hasPermission("multihomes.hometeleport."+ args[0])) {
						// Only the entry under this player's own name and number is looked up, so
						// homes saved by other players are never reachable here.
						if (Main.plugin.getConfig().contains("Homes." + p.getName() + "." + args[0])) {
							long now = System.currentTimeMillis();
							
							// The first test covers an expired deadline and the second a player
							// who has never teleported; a deadline exactly equal to now still
							// blocks.
							if ((Main.cooldowns.containsKey(p.getName()) && now > Main.cooldowns.get(p.getName())) || (!(Main.cooldowns.containsKey(p.getName())))) {
								p.sendMessage(ChatColor.GREEN + "You teleported to home #" + args[0] + " successfully.");
								// The success message is sent before the teleport happens.
								Main.homeTeleport(p, args[0]);
								} else {
								long millisLeft = Main.cooldowns.get(p.getName()) - System.currentTimeMillis();
								// Integer division truncates, so 1999 ms left is shown as 1
								// second.
								int secondsLeft = (int) millisLeft / 1000;
								p.sendMessage(ChatColor.RED + "Your home is still on cooldown! Try again in " + secondsLeft + " seconds.");
								}
						}else {
							p.sendMessage(ChatColor.RED + "That home doesn't exist. To create a home of this #, type \"" + "/sethome " + args[0] + "\".");
						}
			//false permission
					}else {
						p.sendMessage(ChatColor.RED + "You don't have the permission node multihomes.hometeleport."+ args[0] + ". Talk to your server admin if you think you should have it.");
					}
				}
			}else {
				p.sendMessage(ChatColor.RED + "You typed it wrong. Usage: /home #");
			}
			return true;
		}
		 // Any other command name routed to this executor returns false, which lets Bukkit show
		 // that command's usage message.
		 return false; 
	}
}
