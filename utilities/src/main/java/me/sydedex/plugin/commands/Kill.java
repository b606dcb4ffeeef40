/*
 * Handles /kill <player>: the console or a player with utilities.kill sets the named online
 * player's health to zero, first recording where they stood in Utils.lastLocation.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kill implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("kill")) {
			
			//No player specified
			if(args.length == 0) {
				// There is no self-kill form: a player without arguments gets the
				// not-enough-arguments message, and the console gets this fixed text.
				if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must specify a player!"); return true; }
				
				Utils.notEnoughArguments(Bukkit.getPlayer(sender.getName()));
				return true;
			}
			
			//Kills the specified player
			if(args.length == 1) {
				// Null when no online player matches; each branch checks for that before touching
				// the target.
				Player target = Bukkit.getPlayer(args[0]);
				
				if(!(sender instanceof Player)) {
					//Sender is console
					if(target == null) { sender.sendMessage(ChatColor.RED + "That player is not online!"); return true; }
					
					// Kept so /back works; the death message is sent by Suicide's death listener
					Utils.lastLocation.put(target, target.getLocation());
					target.setHealth(0);
					sender.sendMessage(ChatColor.GREEN + "You killed " + target.getName());
					return true;
				}
				
				Player p = (Player) sender;
				
				// Unlike Heal there is no separate .other permission, so utilities.kill alone
				// allows killing anyone, including the sender by name.
				if(p.hasPermission("utilities.kill")) {
					if(target == null) { Utils.playerNotOnline(p); return true; }
					
					// Recorded before the health change, so the saved spot is where the player
					// stood while still alive.
					Utils.lastLocation.put(target, target.getLocation());
					target.setHealth(0);
					p.sendMessage(Utils.getMessage(p, "kill").replaceAll("%player%", args[0]));
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}
			
			//Too many arguments
			if(args.length >= 2) {
				if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You gave too many arguments!"); return true; }
				
				Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
				return true;
			}
		}
		return false;
	}
}
