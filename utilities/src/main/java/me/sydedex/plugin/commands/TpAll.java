/*
 * Gathers every online player at one spot. With no argument, players go to the sender, who must be
 * a player holding utilities.tpall. With one name, they go to that online player, for any sender
 * holding utilities.tpall.other. Each moved player, the destination player included, has their
 * prior location stored in Utils.lastLocation and gets a tpallToOther message.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TpAll implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("tpall")){
			if(args.length == 0) {
				if(!(sender instanceof Player)) { Utils.mustBePlayer(sender); return true; }
				if(sender.hasPermission("utilities.tpall")){
					Player p = (Player) sender;
					
					// The sender's own notice is sent before anyone moves.
					p.sendMessage(Utils.getMessage(p, "tpall"));
					for(Player online : Bukkit.getOnlinePlayers()){
						// Each player's location is recorded right before their own teleport.
						Utils.lastLocation.put(online, online.getLocation());
						online.teleport(p);
						online.sendMessage(Utils.getMessage(online, "tpallToOther").replaceAll("%player%", sender.getName()));
					}
				} else {
					Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
					return true;
				}
				return true;
			} else if(args.length == 1) {
				// The console may bring everyone to a named player too
				if(sender.hasPermission("utilities.tpall.other")){
					Player target = Bukkit.getPlayer(args[0]);
					if(target == null) {
						Utils.playerNotOnline(sender);
						return true;
					}
					sender.sendMessage(Utils.getMessage(sender, "tpallOther").replaceAll("%player%", args[0]));
					for(Player online : Bukkit.getOnlinePlayers()){
						Utils.lastLocation.put(online, online.getLocation());
						online.teleport(target);
						online.sendMessage(Utils.getMessage(online, "tpallToOther").replaceAll("%player%", args[0]));
					}
				} else {
					Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
					return true;
				}
				return true;
			} else if(args.length > 1){
				// More than one argument is refused for any sender.
				Utils.tooManyArguments(sender);
				return true;
			}
		}
		return false;
	}
}
