/*
 * Toggles, per player, whether every currently online player is hidden from them. The public
 * static hidden list records who is in the hidden state. /toggleplayers switches between
 * hidePlayers and showPlayers based on membership and updates the list to match. The console is
 * refused with fixed text, and players need utilities.toggleplayers.
 */
package me.sydedex.plugin.commands;

import java.util.ArrayList;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Toggleplayers implements CommandExecutor {
	/**
	 * Membership decides the next toggle direction; a player is added after hiding and removed
	 * after showing.
	 */
	public static ArrayList<Player> hidden = new ArrayList<Player>();
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("toggleplayers")){
			if(args.length == 0) {
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "Eh... You can't even see player!!");
					sender.sendMessage(ChatColor.RED + "I think you must be able to see players first to disable them!");
					return true;
				}
				
				Player p = (Player) sender;
				
				if(p.hasPermission("utilities.toggleplayers")) {
					if(hidden.contains(p)){
						showPlayers(p);
						hidden.remove(p);
						
						p.sendMessage(Utils.getMessage(p, "togglePlayersVisible"));
					} else {
						hidePlayers(p);
						hidden.add(p);
						
						p.sendMessage(Utils.getMessage(p, "togglePlayersInvisible"));
					}
				} else {
					Utils.noPermissionMessage(p);
					return true;
				}

				return true;
			} else if(args.length >= 1){
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You gave too many arguments!");
					return true;
				}
				
				Player p = (Player) sender;
				
				Utils.tooManyArguments(p);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Covers only players online when it runs, the caller included.
	 */
	public static void hidePlayers(Player pl){
		for (Player p : Bukkit.getOnlinePlayers()){
			pl.hidePlayer(p);
		}
	}
	
	/**
	 * Reverses hidePlayers for everyone online at the time of the call.
	 */
	public static void showPlayers(Player pl){
		for (Player p : Bukkit.getOnlinePlayers()) {
			pl.showPlayer(p);
		}
	}
}
