/*
 * Handles /clearchat: with no arguments it sends every online player 100 blank lines and then a
 * clearChat message naming the sender; a player needs utilities.clearchat, while the console is
 * not checked.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChat implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("clearchat")) {
			if(args.length == 0) {
				// The permission is checked only for players, so the console always passes.
				if(sender instanceof Player && !sender.hasPermission("utilities.clearchat")) {
					Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
					return true;
				}
				
				for(Player online : Bukkit.getOnlinePlayers()) {
					// 100 blank lines push the old messages out of the chat window
					for(int i = 0; i < 100; i++) {
						online.sendMessage("");
					}
					// The text is looked up for each recipient, so every player gets their own
					// message, with %player% set to the sender's name, which is the console's name
					// when the console ran it.
					online.sendMessage(Utils.getMessage(online, "clearChat").replaceAll("%player%", sender.getName()));
				}
				return true;
			}
			
			//Too many arguments
			if(args.length >= 1) {
				Utils.tooManyArguments(sender);
				return true;
			}
		}
		return false;
	}
}
