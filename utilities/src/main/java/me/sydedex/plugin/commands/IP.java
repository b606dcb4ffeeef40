/*
 * The address is read from the player's socket address and shown as text from getHostAddress.
 * Looking up your own needs utilities.ip and another player's needs utilities.ip.other. The
 * console may look up anyone but must name them.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /ip [player], which tells the IP address a player is connected from.
 */
public class IP implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("ip")) {

			// Your own IP
			if(args.length == 0) {
				if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must specify a player!"); return true; }

				Player p = (Player) sender;

				if(p.hasPermission("utilities.ip")) {
					p.sendMessage(Utils.getMessage(p, "ip").replaceAll("%ip%", p.getAddress().getAddress().getHostAddress()));
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}

			// IP of the specified player
			if(args.length == 1) {
				// Resolved before the sender check; it is null when nobody online matches.
				Player target = Bukkit.getPlayer(args[0]);

				if(!(sender instanceof Player)) {
					//Console
					if(target == null) { sender.sendMessage(ChatColor.RED + "That player is not online!"); return true; }

					sender.sendMessage(ChatColor.GREEN + target.getName() + "'s IP is " + target.getAddress().getAddress().getHostAddress());
					return true;
				}

				//Player
				Player p = (Player) sender;

				// Permission is checked before the online check, so a player without it learns
				// nothing about whether the name is online.
				if(!p.hasPermission("utilities.ip.other")) { Utils.noPermissionMessage(p); return true; }

				if(target == null) { Utils.playerNotOnline(p); return true; }

				// %player% shows the name as typed, not the resolved name, so a partial match
				// typed as 'ste' prints 'ste'.
				p.sendMessage(Utils.getMessage(p, "ipOther").replaceAll("%player%", args[0]).replaceAll("%ip%", target.getAddress().getAddress().getHostAddress()));
				return true;
			}

			//Too many arguments
			if(args.length >= 2) {
				// Reached by any sender, console included, who gives two or more arguments.
				Utils.tooManyArguments(sender);
				return true;
			}
		}
		return false;
	}
}
