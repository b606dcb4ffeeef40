/*
 * Starts a thunderstorm with /thunder by setting both storm and thundering on a world. Console
 * senders must name the world and face no permission check. Players use their current world with
 * utilities.thunder, or a named world with utilities.thunder.worlds, and every player error goes
 * through Utils helpers.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Thunder implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("thunder")){
			// The sender type is tested first, so argument handling is split into a console half
			// and a player half.
			if(!(sender instanceof Player)) {
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED + "You must specify a world");
					return true;
				} else if(args.length == 1){
					World w = Bukkit.getWorld(args[0]);
					
					if(w == null) {
						sender.sendMessage(ChatColor.RED + "That world doesn't exist");
						return true;
					}
					
					w.setStorm(true);
					w.setThundering(true);
					
					sender.sendMessage(ChatColor.GREEN + "It's now thundering in world " + args[0]);
					return true;
				} else if(args.length > 1) {
					sender.sendMessage(ChatColor.RED + "You gave too many arguments");
					return true;
				}
			} else {
				Player p = (Player) sender;
				
				if(args.length == 0) {
					World world = p.getWorld();
						
					if(p.hasPermission("utilities.thunder")){
						world.setStorm(true);
						world.setThundering(true);
						
						p.sendMessage(Utils.getMessage(p, "thunder").replaceAll("%world%", p.getWorld().getName()));
					} else {
						Utils.noPermissionMessage(p);
						return true;
					}
					return true;
				} else if(args.length == 1){
					// The world is looked up before the permission check. Even so, a player
					// lacking utilities.thunder.worlds gets the no-permission message even for an
					// unknown name.
					World world = Bukkit.getWorld(args[0]);
					
					if(p.hasPermission("utilities.thunder.worlds")){
						
						if(world == null) {
							Utils.worldNotExist(p);
							return true;
						}
						 
						world.setStorm(true);
						world.setThundering(true);
						
						// The placeholder uses the name as typed.
						p.sendMessage(Utils.getMessage(p, "thunder").replaceAll("%world%", args[0]));
					} else {
						Utils.noPermissionMessage(p);
						return true;
					}
					return true;
				} else if(args.length >= 2){
					Utils.tooManyArguments(p);
					return true;
				}
			}
		}
		return false;
	}
}
