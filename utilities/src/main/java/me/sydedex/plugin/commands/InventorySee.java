package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /invsee <player>: opens another online player's inventory.
 */
public class InventorySee implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("invsee")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
				return true;
			}
			
			Player p = (Player) sender;
			
			if(!p.hasPermission("utilities.invsee")) {
				Utils.noPermissionMessage(p);
				return true;
			}
			
			//No player specified
			if(args.length == 0) {
				Utils.notEnoughArguments(p);
				return true;
			}
			
			//Opens the inventory of the specified player
			if(args.length == 1) {
				// null means no online player matched the name.
				Player target = Bukkit.getPlayer(args[0]);
				
				if(target == null) { Utils.playerNotOnline(p); return true; }
				
				// This is the target's own inventory, so changes made in it are real
				p.openInventory(target.getInventory());
				// %player% gets the name as typed, not the target's full name.
				p.sendMessage(Utils.getMessage(p, "invsee").replaceAll("%player%", args[0]));
				return true;
			}
			
			//Too many arguments
			if(args.length >= 2) {
				Utils.tooManyArguments(p);
				return true;
			}
		}
		return false;
	}
}
