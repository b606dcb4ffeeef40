/*
 * Handles /fly, which toggles whether a player is allowed to fly. Each toggle first fires a
 * PlayerToggleFlyEvent with the player and their allow-flight value from before the change, then
 * flips setAllowFlight and sends messages. The event object is not read after callEvent, so the
 * toggle always goes ahead. With no argument a player toggles themselves, which needs
 * utilities.fly. With one argument a named player is toggled; the console may always do this, a
 * player needs utilities.fly.other, and a target identical to the sender gets the self messages.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;
import me.sydedex.plugin.events.custom.PlayerToggleFlyEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("fly")) {
			
			//No arguments given
			if(args.length == 0) {
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You must specify a player!");
					return true;
				}else {
					Player p = (Player) sender;
					
					if(!p.hasPermission("utilities.fly")) {
						Utils.noPermissionMessage(p);
						return true;
					}else {
						if(p.getAllowFlight() == true) {
							// The event carries the old value. For example, allow-flight true
							// fires an event with true, and then the flag is set to false.
							Bukkit.getServer().getPluginManager().callEvent(new PlayerToggleFlyEvent(p, p.getAllowFlight()));
							p.setAllowFlight(false);
							p.sendMessage(Utils.getMessage(p, "flyDisabledSelf"));
							return true;
						}else if(p.getAllowFlight() == false) {
							Bukkit.getServer().getPluginManager().callEvent(new PlayerToggleFlyEvent(p, p.getAllowFlight()));
							p.setAllowFlight(true);
							p.sendMessage(Utils.getMessage(p, "flyEnabledSelf"));
							return true;
						}
					}
				}
			}
			
			//Player specified
			if(args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);
				
				if(!(sender instanceof Player)) {
					//Console
					if(target == null) {
						sender.sendMessage(ChatColor.RED + "That player is not online!");
						return true;
					}else {
						// The console toggles with no permission check and gets a fixed English
						// reply instead of a localised one.
						if(target.getAllowFlight() == true) {
							Bukkit.getServer().getPluginManager().callEvent(new PlayerToggleFlyEvent(target, target.getAllowFlight()));
							target.setAllowFlight(false);
							sender.sendMessage(ChatColor.GREEN + "You disabled " + target.getName() +"'s fly");
							return true;
						}else if(target.getAllowFlight() == false) {
							Bukkit.getServer().getPluginManager().callEvent(new PlayerToggleFlyEvent(target, target.getAllowFlight()));
							target.setAllowFlight(true);
							sender.sendMessage(ChatColor.GREEN + "You enabled " + target.getName() +"'s fly");
							return true;
						}
					}
				}else {
					//Player
					Player p = (Player) sender;
					
					// The permission check comes first, then the online check, so an unauthorised
					// player is not told whether the target is online.
					if(!p.hasPermission("utilities.fly.other")) {
						Utils.noPermissionMessage(p);
						return true;
					}else {
						
						//Target not online
						if(target == null) {
							Utils.playerNotOnline(p);
							return true;
						}
						
						//Enable/disable fly for yourself
						if(target == sender) {
							
							if(p.getAllowFlight() == true) {
								Bukkit.getServer().getPluginManager().callEvent(new PlayerToggleFlyEvent(p, p.getAllowFlight()));
								p.setAllowFlight(false);
								p.sendMessage(Utils.getMessage(p, "flyDisabledSelf"));
								return true;
							}else if(p.getAllowFlight() == false) {
								Bukkit.getServer().getPluginManager().callEvent(new PlayerToggleFlyEvent(p, p.getAllowFlight()));
								p.setAllowFlight(true);
								p.sendMessage(Utils.getMessage(p, "flyEnabledSelf"));
								return true;
							}
							
						}else {
							//Enable/disable fly for another player
							
							if(target.getAllowFlight() == true) {
								Bukkit.getServer().getPluginManager().callEvent(new PlayerToggleFlyEvent(target, target.getAllowFlight()));
								target.setAllowFlight(false);
								// The sender is told which player was changed. Below, the target
								// gets a separate message naming the sender.
								p.sendMessage(Utils.getMessage(p, "flyDisabledOther").replaceAll("%player%", target.getName()));
								target.sendMessage(Utils.getMessage(target, "flyDisabledFromOther").replaceAll("%player%", sender.getName()));
								return true;
							}else if(target.getAllowFlight() == false) {
								Bukkit.getServer().getPluginManager().callEvent(new PlayerToggleFlyEvent(target, target.getAllowFlight()));
								target.setAllowFlight(true);
								p.sendMessage(Utils.getMessage(p, "flyEnabledOther").replaceAll("%player%", target.getName()));
								target.sendMessage(Utils.getMessage(target, "flyEnabledFromOther").replaceAll("%player%", sender.getName()));
								return true;
							}
						}
						
						
					}
				}
			}
			
			//Too many arguments
			if(args.length >= 2) {
				// The console gets a plain red reply; players get the shared localised helper.
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You gave too many arguments!");
					return true;
				}else {
					Player p = (Player) sender;
					Utils.tooManyArguments(p);
					return true;
				}
			}
		}
		return false;
	}
}
