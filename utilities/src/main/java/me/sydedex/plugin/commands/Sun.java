/*
 * Clears rain and thunder with /sun, either in the player's current world (utilities.sun) or in a
 * world named as the single argument. Players need utilities.sun.worlds for a named world; the
 * console has no permission check. Players get results and errors through Utils message helpers,
 * and the console gets fixed red or green text. Every handled path returns true; false comes back
 * only for another command name.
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

public class Sun implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("sun")){
			// With no argument the sender's own world is targeted, so the console is refused.
			if(args.length == 0) {
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
					return true;
				}
				
				Player p = (Player) sender;
				
				if(p.hasPermission("utilities.sun")) {
					World world = p.getWorld();
					if(p.hasPermission("utilities.sun")){
						world.setStorm(false);
						world.setThundering(false);
						
						p.sendMessage(Utils.getMessage(p, "sun").replaceAll("%world%", p.getWorld().getName()));
					} else {
						Utils.noPermissionMessage(p);
						return true;
					}
				} else {
					Utils.noPermissionMessage(p);
					return true;
				}
				
				return true;
			} else if(args.length == 1){
				if(!(sender instanceof Player)) {
					World w = Bukkit.getWorld(args[0]);
					
					if(w == null) {
						sender.sendMessage(ChatColor.RED + "That world doesn't exist");
						return true;
					}
					
					w.setStorm(false);
					w.setThundering(false);
					
					sender.sendMessage(ChatColor.GREEN + "You set the weather to sun in world " + args[0]);
					return true;
				}
				
				Player p = (Player) sender;
				
				if(p.hasPermission("utilities.sun.worlds")) {
					World w = Bukkit.getWorld(args[0]);
					
					if(w == null) {
						Utils.worldNotExist(p);
						return true;
					}
					
					w.setStorm(false);
					w.setThundering(false);
					
					// The world placeholder takes the name as typed, not the world's stored name.
					p.sendMessage(Utils.getMessage(p, "sun").replaceAll("%world%", args[0]));
				} else {
					Utils.noPermissionMessage(p);
					return true;
				}
				
				return true;
			} else if(args.length >= 2){
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You gave too many arguments!");
					return true;
				}
				
				Player p = (Player) sender;
				
				Utils.tooManyArguments(p);
				return true;
			}
		}
		return false;
	}
}
