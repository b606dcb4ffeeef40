/*
 * Handles /utilities, whose only action is reload. It reloads the main plugin config, then the
 * SettingsManager data, warps and homes files, in that order. Players need utilities.reload and
 * get a Utils message; the console skips the check and gets fixed text. Any other single argument,
 * or none, prints the usage line.
 */
package me.sydedex.plugin.commands;

import java.util.ArrayList;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Utilities implements CommandExecutor, Listener  {
	/**
	 * Taken from SettingsManager.getInstance() when the executor is created and used by both
	 * reload branches.
	 */
	SettingsManager manager = SettingsManager.getInstance();
	public static ArrayList<Player> hidden = new ArrayList<Player>();
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("utilities")){
			if(args.length == 0) {
				sender.sendMessage(ChatColor.RED + "Use: /utilities reload to reload the plugin");
				return true;
			} else if(args.length == 1) {
				if(args[0].equalsIgnoreCase("reload")) {
					if(sender instanceof Player) {
						Player p = (Player) sender;
						if(p.hasPermission("utilities.reload")) {	
							// The config is reloaded before the manager files, matching the
							// console branch below.
							Main.getInstance().reloadConfig();
							manager.reloadData();
							manager.reloadWarps();
							manager.reloadHomes();
							
							p.sendMessage(Utils.getMessage(p, "reload"));
							return true;
						} else {
							Utils.noPermissionMessage(p);
							return true;
						}
					} else {
						Main.getInstance().reloadConfig();
						manager.reloadData();
						manager.reloadWarps();
						manager.reloadHomes();
						sender.sendMessage(ChatColor.GREEN + "Succesful reloaded");
						return true;
					}
				} else {
					sender.sendMessage(ChatColor.RED + "Use: /utilities reload to reload the plugin");
					return true;
				}
			} else if(args.length >= 2){
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You gave too many arguments!");
					return true;
				}
				Utils.tooManyArguments(sender);
				return true;
			}
		}
		return false;
	}
}
