/*
 * Handles /armor for players only: with no arguments and the utilities.armor permission it fills
 * and opens the settings inventory; any other case answers with a no-permission or
 * too-many-arguments message.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;
import me.sydedex.plugin.inventories.Settings;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Armor implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("armor")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
				return true;
			}
			
			Player p = (Player) sender;
			
			if(args.length == 0) {
				if(p.hasPermission("utilities.armor")) {
					// The clicks in this menu are handled by the Settings listener
					Main.getInstance().getSettings().fillInventory(p);
					p.openInventory(Settings.settings);
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}
			
			//Too many arguments
			if(args.length >= 1) {
				// Reached only with one or more arguments, since the empty case returned above;
				// the sender is a player here, so the lookup by their own name finds them.
				Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
				return true;
			}
		}
		// False only when the command name is not armor, and Bukkit then shows the command's
		// usage.
		return false;
	}
}
