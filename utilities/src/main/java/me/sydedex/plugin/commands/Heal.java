/*
 * Handles /heal: with no arguments a player restores their own health and hunger. With one name,
 * the console or a player holding utilities.heal.other does the same for an online player, who is
 * told who healed them.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal implements CommandExecutor {
		
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("heal")) {
			
			// Heals yourself
			if(args.length == 0) {
				if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must specify a player!"); return true; }
				
				Player p = (Player) sender;
				
				if(sender.hasPermission("utilities.heal")) {
					// 20 health and 20 food are full bars at default values; saturation is not
					// touched.
					p.setHealth(20D);
					p.setFoodLevel(20);
					p.sendMessage(Utils.getMessage(p, "heal"));
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}
			
			//Heals specified player
			if(args.length == 1) {
				// Looked up before the sender check so that the console and player branches share
				// it; it is null when no online player matches the name.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				
				// The console skips the permission check entirely and gets fixed English text
				// rather than a Utils message.
				if(!(sender instanceof Player)) {
					//Sender is console
					if(target == null) { sender.sendMessage(ChatColor.RED + "That player is not online!"); return true; }
					
					target.setHealth(20D);
					target.setFoodLevel(20);
					sender.sendMessage(ChatColor.GREEN + "You healed " + target.getName());
					target.sendMessage(Utils.getMessage(target, "healFromOther").replaceAll("%player%", sender.getName()));
					return true;
				}
				
				Player p = (Player) sender;
				
				if(sender.hasPermission("utilities.heal.other")) {
					if(target == null) { Utils.playerNotOnline(p); return true; }
					
					target.setHealth(20D);
					target.setFoodLevel(20);
					// This confirmation echoes args[0] as typed, while the console branch prints
					// target.getName().
					sender.sendMessage(Utils.getMessage(p, "healOther").replaceAll("%player%", args[0]));
					target.sendMessage(Utils.getMessage(target, "healFromOther").replaceAll("%player%", sender.getName()));
										
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}
			
			//Too many arguments given by sender
			if(args.length >= 2) {
				if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You gave too many arguments!"); return true; }
				
				Player p = (Player) sender;
				
				Utils.tooManyArguments(p);
				return true;
			}
		}
		return false;
	}
}
