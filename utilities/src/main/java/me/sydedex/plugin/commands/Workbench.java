/*
 * Opens a crafting grid for a player with utilities.workbench when no argument is given.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Workbench implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("workbench")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
				return true;
			}
			
			Player p = (Player) sender;
			
			// The permission is checked only in this branch, so any arguments get the too-many
			// message whatever the permission.
			if(args.length == 0) {
				if(p.hasPermission("utilities.workbench")) {
					// No location and force = true: opens a crafting table without a real block
					p.openWorkbench(null, true);
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}
			
			//Too many arguments
			if(args.length >= 1) {
				Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
				return true;
			}
		}
		// Reached only for a command name other than workbench; false makes Bukkit send the usage
		// text.
		return false;
	}
}
