/*
 * Shows a UUID: the sender's own with no argument, or an online player's with one name. Players
 * need utilities.uuid or utilities.uuid.other and get configured messages. Console gets fixed
 * coloured text and skips the permission checks.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class UUID implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("uuid")) {
			
			//Your own UUID
			if(args.length == 0) {
				// Console has no UUID of its own, so it has to name a player.
				if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must specify a player!"); return true; }
				
				Player p = (Player) sender;
				
				if(p.hasPermission("utilities.uuid")) {
					p.sendMessage(Utils.getMessage(p, "uuid").replaceAll("%uuid%", p.getUniqueId().toString()));
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}
			
			//The UUID of the specified player
			if(args.length == 1) {
				// Looked up before the sender split so both branches share it; null means no
				// online player matched.
				Player target = Bukkit.getPlayer(args[0]);
				
				if(!(sender instanceof Player)) {
					//Sender is console
					if(target == null) { sender.sendMessage(ChatColor.RED + "That player is not online!"); return true; }
					
					sender.sendMessage(ChatColor.GRAY + target.getName() + "'s UUID is " + ChatColor.AQUA + target.getUniqueId().toString());
					return true;
				}
				
				Player p = (Player) sender;
				
				if(p.hasPermission("utilities.uuid.other")) {
					if(target == null) { Utils.playerNotOnline(p); return true; }
					
					// %player% gets the name as typed, while the console line uses
					// target.getName().
					p.sendMessage(Utils.getMessage(p, "uuidOther").replaceAll("%player%", args[0])
							.replaceAll("%uuid%", target.getUniqueId().toString()));
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}
			
			//Too many arguments
			if(args.length >= 2) {
				if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You gave too many arguments!"); return true; }
				
				// The sender is a player here, so looking it up by name gives the player to send
				// the message to.
				Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
				return true;
			}
		}
		return false;
	}
}
