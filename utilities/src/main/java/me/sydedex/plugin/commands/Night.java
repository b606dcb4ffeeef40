/*
 * Sets a world's clock to tick 13000, the value used for night here and in PlayerTime. The console
 * must name a world. A player with no argument changes their current world under utilities.night,
 * or can name any world under utilities.night.worlds.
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

public class Night implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("night")) {
			if(!(sender instanceof Player)) {
				//Sender is console
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED + "You must specify a world");
					return true;
				}

				if(args.length == 1) {
					// Null when no loaded world has that name.
					World w = Bukkit.getWorld(args[0]);
					if(w == null) {
						sender.sendMessage(ChatColor.RED + "That world doesn't exist");
						return true;
					}
					// setTime changes only this world's time of day; other worlds keep their own
					// clocks.
					w.setTime(13000);
					sender.sendMessage("You set the time to night in " + args[0]);
					return true;
				}

				if(args.length > 1) {
					sender.sendMessage(ChatColor.RED + "You gave too many arguments");
					return true;
				}
			}else {
				//Sender is player
				if(args.length == 0) {
					//Player, no arguments
					Player p = (Player)sender;

					if(p.hasPermission("utilities.night")) {
						p.getWorld().setTime(13000);
						sender.sendMessage(Utils.getMessage(p, "night").replaceAll("%world%", p.getWorld().getName()));
						return true;
					}else {
						Utils.noPermissionMessage(p);
						return true;
					}

				}

				if(args.length == 1) {
					//Player and world arguments
					World w = Bukkit.getWorld(args[0]);
					Player p = (Player)sender;

					// Permission is checked before the lookup result, so a player without it gets
					// the no-permission message even for a bad world name.
					if(p.hasPermission("utilities.night.worlds")) {
						if(w == null) {
							Utils.worldNotExist(p);	
							return true;
						}
						w.setTime(13000);
						// Echoes the world name as typed, while the no-argument branch prints
						// getName().
						sender.sendMessage(Utils.getMessage(p, "night").replaceAll("%world%", args[0]));
						return true;
					}else {
						Utils.noPermissionMessage(p);
						return true;
					}
				}
				if(args.length > 1) {
					//Too many arguments
					Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
					return true;
				}
			}
		}
		return false;
	}
}
