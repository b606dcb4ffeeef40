/*
 * Handles /enderchest for players: with no arguments it opens the sender's own ender chest under
 * utilities.enderchest, and with one name it opens that online player's ender chest for the sender
 * under utilities.enderchest.other; more arguments get a too-many-arguments message.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Enderchest implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("enderchest")) {
			// Only a player has a screen to open an inventory on
			if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must be a player to perform this command"); return true; }

			Player p = (Player) sender;

			// Opens your own ender chest
			if(args.length == 0) {
				if(p.hasPermission("utilities.enderchest")) {
					p.openInventory(p.getEnderChest());
					p.sendMessage(Utils.getMessage(p, "enderchest"));
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}

			// Opens the ender chest of the specified player
			if(args.length == 1) {
				// Viewing another player's chest needs only the .other permission, not
				// utilities.enderchest as well.
				if(!p.hasPermission("utilities.enderchest.other")) {
					Utils.noPermissionMessage(p);
					return true;
				}

				// Bukkit.getPlayer can also match an online player by the start of their name, so
				// a short name may open a chest whose owner has a longer name.
				Player target = Bukkit.getPlayer(args[0]);

				if(target == null) { Utils.playerNotOnline(p); return true; }

				p.openInventory(target.getEnderChest());
				// %player% is filled with the name as typed, not the matched player's full name.
				p.sendMessage(Utils.getMessage(p, "enderchestOther").replaceAll("%player%", args[0]));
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
