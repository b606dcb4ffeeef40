/*
 * Lets a player with utilities.suicide kill themselves with /suicide. Before dying, their location
 * is recorded in Utils.lastLocation, and afterwards a per-player 'suicide' message is broadcast to
 * everyone online. The death listener always blanks the vanilla death message. For deaths not
 * marked in the shared suicide list, it instead sends the configured 'deathMessage' to each online
 * player, but only when settings.deathmessage is true. The static list is the only link between
 * the command and the listener.
 */
package me.sydedex.plugin.commands;

import java.util.ArrayList;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Suicide implements CommandExecutor, Listener {
	public static ArrayList<Player> suicide = new ArrayList<Player>();
	
	@EventHandler
	public void onPlayerDeathEvent(PlayerDeathEvent e) {
		Player p = e.getEntity();
		// A marked death is consumed here, so the entry does not outlive the death it marks.
		if(suicide.contains(p)){
			e.setDeathMessage("");
			suicide.remove(p);
		} else {
			if(Main.getInstance().getConfig().getBoolean("settings.deathmessage")){
				e.setDeathMessage("");
		        for(Player p1 : Bukkit.getOnlinePlayers()) { 
		        	p1.sendMessage(Utils.getMessage(p1, "deathMessage").replaceAll("%player%", p.getName()));
		        }
			} else {
				e.setDeathMessage("");
			}
		}
	}
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("suicide")){
			if(args.length == 0) {
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "I'm really sorry for you, but the console can't commit suicide!");
					sender.sendMessage(ChatColor.RED + "You must stay alive to run the server! Your job is important!");
					return true;
				}
				
				Player p = (Player) sender;
				
				if(p.hasPermission("utilities.suicide")) {
					// The player is marked before health drops to zero so the listener can tell
					// this death apart. The mark is removed again right after, which does nothing
					// if the listener already removed it.
					suicide.add(p);
					Utils.lastLocation.put(p, p.getLocation());
					p.setHealth(0);
					suicide.remove(p);
					for(Player on : Bukkit.getOnlinePlayers()) {
						on.sendMessage(Utils.getMessage(on, "suicide").replaceAll("%player%", sender.getName()));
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
}
