/*
 * Handles the /clear command, which empties an inventory or removes one material from it. Which
 * case runs depends only on the number of arguments. Each case checks its own permission node and
 * replies either through the Utils message helpers or with a fixed coloured string. Every path
 * that matches the command name returns true, so Bukkit shows no usage text; false is returned
 * only when the name doesn't match.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Clear implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("clear")) {
			// The console branch never reads args, so the console only gets these hint lines and
			// nothing is cleared.
			if (!(sender instanceof Player)) {
				//Sender is console
				sender.sendMessage(ChatColor.RED + "Eh... You don't have an inventory!");
				sender.sendMessage(ChatColor.RED + "So you can't clear it :)");
				sender.sendMessage(ChatColor.RED + "But you CAN clear someone else's inventory by typing "
						+ ChatColor.BLUE + "/clear <player>");
				return true;
			} else {
				//Sender is a player
				if(args.length == 0) {
					Player p = (Player) sender;
					if (p.hasPermission("utilities.clear")) {
						p.getInventory().clear();
						p.sendMessage(Utils.getMessage(p, "clearSelf"));
						return true;
					}else { Utils.noPermissionMessage(p); return true; }
				}
				
				//A material (removed from own inventory) or a player (inventory cleared) was specified
				if(args.length == 1) {
					Player p = (Player) sender;
					// A single argument could be a material or a player name. The material case
					// wins only when no online player matches, and the player case wins only when
					// the uppercased text is not a material. For example, "/clear stone" resolves
					// to STONE and removes every stack of it from the sender's own inventory. If
					// both or neither match, the generic error below is sent.
					if((Material.getMaterial(args[0].toUpperCase()) != null) && (Bukkit.getPlayer(args[0]) == null)) {
						Material item = Material.getMaterial(args[0].toUpperCase());
						p.getInventory().remove(item);
						sender.sendMessage(ChatColor.GREEN + "All " + args[0] + " have been removed!");
						return true;
					}else if((Material.getMaterial(args[0].toUpperCase()) == null) && (Bukkit.getPlayer(args[0]) != null)){
						if (!p.hasPermission("utilities.clear.other")) { Utils.noPermissionMessage(p); return true; }
						Player target = Bukkit.getPlayer(args[0]);
						target.getInventory().clear();
						sender.sendMessage(ChatColor.GREEN + "You cleared " + target.getName() + "'s inventory!");
						return true;
					}else {
						sender.sendMessage(ChatColor.RED + "ERROR!");
						return true;
					}
				}
				
				//A player and item is specified
				if(args.length == 2) {
					Player p = (Player) sender;
					// The permission is checked before the target lookup, so a player without it
					// is not told whether the target is online.
					if (!p.hasPermission("utilities.clear.other")) { Utils.noPermissionMessage(p); return true; }
					Player target = Bukkit.getPlayer(args[1]);
					if(target != null) {
						
						// The argument order is material first, then player. The confirmation goes
						// to the target, not to the sender.
						if(Material.getMaterial(args[0].toUpperCase()) != null) {
							Material item = Material.getMaterial(args[0].toUpperCase());
							target.getInventory().remove(item);
							target.sendMessage(ChatColor.GREEN + "All " + args[0] + " have been removed!");
							return true;
						}else {
							sender.sendMessage(ChatColor.RED + "That material doesn't exist");
							return true;
						}
						
					}else {
						Utils.playerNotOnline(p);
						return true;
					}
					
				}
				
				//Too many arguments are given
				if(args.length > 2) {
					if(!(sender instanceof Player)) {
						sender.sendMessage(ChatColor.RED + "You gave too many arguments!");
						return true;
					}
					
					// The sender is turned back into a Player by looking up its name, because the
					// helper takes a player.
					Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
					return true;
				}
			}
		}
		return false;
	}
}
