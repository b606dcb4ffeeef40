/*
 * Handles /disconnect, which kicks the sending player with a reason in that player's language. The
 * language code is fetched from AdvancedMultiLanguageAPI using the player's UUID string and
 * compared, ignoring case, with EN, NL and DE. The console gets a fixed joke reply instead.
 * Exactly one argument matches neither argument-count branch, and a player whose code is none of
 * the three leaves the branch without a kick; both fall through to return false, so Bukkit shows
 * the command's usage.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Disconnect implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("disconnect")) {
			//No arguments
			if(args.length == 0) {
				if(!(sender instanceof Player)) {
					//Sender is console
					sender.sendMessage(ChatColor.RED + "You can't disconnect! You're the console, silly guy :P");
					sender.sendMessage(ChatColor.RED + "You have to control of all players! You don't want to give that up, do you?");
					sender.sendMessage(ChatColor.RED + "That's what I thought! If I was the console i wouldn't disconnect at all!");
					return true;
				}else {
					//Sender is player
					Player p = (Player) sender;
					// The language is looked up before the permission check, so the lookup also
					// runs for players who are then denied.
					String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(p.getUniqueId().toString());
					
					if(!p.hasPermission("utilities.disconnect")) {
						Utils.noPermissionMessage(p);
						return true;
					}else {
						if(language.equalsIgnoreCase("EN")) {
							// kickPlayer disconnects the player and shows this reason on the
							// disconnect screen.
							p.kickPlayer(ChatColor.RED + "You were disconnected!");
							return true;
						}else if(language.equalsIgnoreCase("NL")){
							p.kickPlayer(ChatColor.RED + "Je hebt het spel verlaten!");
							return true;
						}else if(language.equalsIgnoreCase("DE")) {
							p.kickPlayer(ChatColor.RED + "Du hast das Spiel verlassen!");
							return true;
						}
					}
				}
			}
			
			//Too many arguments
			if(args.length >= 2) {
				// With two or more arguments the console gets the same three lines as with none.
				if(!(sender instanceof Player)) {
					//Sender is console
					sender.sendMessage(ChatColor.RED + "You can't disconnect! You're the console, silly guy :P");
					sender.sendMessage(ChatColor.RED + "You have to control of all players! You don't want to give that up, do you?");
					sender.sendMessage(ChatColor.RED + "That's what I thought! If I was the console i wouldn't disconnect at all!");
					return true;
				}else {
					Player p = (Player) sender;
					Utils.tooManyArguments(p);
					return true;
				}
			}
			
		}
		return false;
	}
}
