/*
 * Implements /teleport and chooses its mode purely by argument count. One name moves the sender to
 * that player, and two names move the first player to the second. Three numbers move the sender
 * within their own world, a name plus three numbers move that player within their world, and a
 * fifth argument names the destination world. Before any move, the moved player's current location
 * is stored in Utils.lastLocation. Coordinates are checked with isFloat and built as floats;
 * console senders get fixed or config-read English text, while players get Utils.getMessage text.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Teleport implements CommandExecutor {
	/**
	 * True when Float.parseFloat accepts the string, which includes forms such as "1e2" (100.0) or
	 * "-3.5". Any NumberFormatException means false.
	 */
	public static boolean isFloat(String s) {
	    try { 
	        Float.parseFloat(s); 
	    } catch(NumberFormatException nfe) {
	        return false; 
	    }
	    return true;
	}
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("teleport")) {
			if(args.length == 0) {
				
				// With no arguments the console is told it needs two names, while a player gets
				// the generic not-enough-arguments message.
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "you must specify two players");
					return true;
				}
				
				Utils.notEnoughArguments(Bukkit.getPlayer(sender.getName()));
				return true;
			} else if(args.length == 1){
				// The target is looked up before the sender check, but only players reach the null
				// test below.
				Player p = Bukkit.getPlayer(args[0]);
				
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You must be a player to teleport to another player!");
					return true;
				}
				
				Player player = (Player) sender;
				
				if(p == null) {
					Utils.playerNotOnline(player);
					return true;
				}
				
				// The previous location is recorded before the teleport, so the map holds where
				// the player stood before this move.
				Utils.lastLocation.put(player, player.getLocation());
				player.teleport(p);
				
				player.sendMessage(Utils.getMessage(player, "teleport").replaceAll("%player%", args[0]));
				return true;
			} else if(args.length == 2){
				Player p = Bukkit.getPlayer(args[1]);
				// args[0] is the player who moves and args[1] the destination player.
				Player player = Bukkit.getPlayer(args[0]);
				// The console may teleport one player to another too ("you must specify two players")
				if(player == null && p == null) {
					// Whichever name is offline, the sender gets the same not-online message.
					Utils.playerNotOnline(sender);
					return true;
				} else if(player == null) {
					Utils.playerNotOnline(sender);
					return true;
				} else if(p == null) {
					Utils.playerNotOnline(sender);
					return true;
				} else if(player != null || p != null) {
					Utils.lastLocation.put(player, player.getLocation());
					player.teleport(p);
					
					// The confirmation fills %player% with the moved name and %target% with the
					// destination, both as typed.
					sender.sendMessage(Utils.getMessage(sender, "teleportOtherOther").replaceAll("%player%", args[0]).replaceAll("%target%", args[1]));
					return true;
				}
			} else if(args.length == 3){
				// Three coordinates move the sender inside their current world, so the console,
				// which has no world of its own, is refused.
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You must give a player and a world");
					return true;
				}
				
				Player player = (Player) sender;
				
				// All three coordinates must parse. For example, 100 64 -20.5 becomes a Location
				// at (100.0, 64.0, -20.5) in the player's world.
				if(!isFloat(args[0]) || !isFloat(args[1]) || !isFloat(args[2])) {
					sender.sendMessage(ChatColor.RED + "You must fill in an integer/float/double");
					return true;
				}
				
				Location loc = new Location(player.getWorld(), Float.valueOf(args[0]), Float.valueOf(args[1]), Float.valueOf(args[2]));
				
				// The confirmation goes out before the teleport happens.
				player.sendMessage(Utils.getMessage(player, "teleportCoords").replaceAll("%x%", args[0]).replaceAll("%y%", args[1]).replaceAll("%z%", args[2]).replaceAll("%world%", player.getWorld().getName()));
				
				Utils.lastLocation.put(player, player.getLocation());
				player.teleport(loc);
				return true;
			} else if(args.length == 4){
				// The console form reads the English teleportCoordsOther text straight from the
				// config and translates '&' colour codes itself. It then messages the target, and
				// only after that records the location and teleports.
				if(!(sender instanceof Player)) {
					Player target = Bukkit.getPlayer(args[0]);
					
					if(target == null) {
						sender.sendMessage(ChatColor.RED + "That player is not online");
						return true;
					}
					
					if(isFloat(args[1]) && isFloat(args[2]) && isFloat(args[3])) {
						// The location uses the target's own world, not the sender's.
						Location loc = new Location(target.getWorld(), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]));
						
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.teleportCoordsOther").replaceAll("%x%", args[1]).replaceAll("%y%", args[2]).replaceAll("%z%", args[3]).replaceAll("%world%", target.getWorld().getName()).replaceAll("%player%", target.getName())));
						target.sendMessage(Utils.getMessage(target, "teleportCoordsFromOther").replaceAll("%x%", args[1]).replaceAll("%y%", args[2]).replaceAll("%z%", args[3]).replaceAll("%world%", target.getWorld().getName()).replaceAll("%player%", sender.getName()));
						Utils.lastLocation.put(target, target.getLocation());
						target.teleport(loc);
					} else {
						sender.sendMessage(ChatColor.RED + "You must fill in an integer/float/double");
						return true;
					}
					return true;
				}
				Player target = Bukkit.getPlayer(args[0]);
				Player player = (Player) sender;
				
				if(target == null) {
					Utils.playerNotOnline(player);
					return true;
				}
				
				// In the player form the target is moved first and both players are told
				// afterwards.
				if(isFloat(args[1]) && isFloat(args[2]) && isFloat(args[3])) {
					Location loc = new Location(target.getWorld(), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]));
					Utils.lastLocation.put(target, target.getLocation());
					target.teleport(loc);
					
					player.sendMessage(Utils.getMessage(player, "teleportCoordsOther").replaceAll("%x%", args[1]).replaceAll("%y%", args[2]).replaceAll("%z%", args[3]).replaceAll("%world%", target.getWorld().getName()).replaceAll("%player%", args[0]));
					target.sendMessage(Utils.getMessage(target, "teleportCoordsFromOther").replaceAll("%x%", args[1]).replaceAll("%y%", args[2]).replaceAll("%z%", args[3]).replaceAll("%world%", target.getWorld().getName()).replaceAll("%player%", sender.getName()));
				} else {
					sender.sendMessage(ChatColor.RED + "You must fill in an integer/float/double");
					return true;
				}
				
				return true;
			} else if(args.length == 5){
				if(!(sender instanceof Player)) {
					Player target = Bukkit.getPlayer(args[0]);
					World world = Bukkit.getWorld(args[4]);
					
					if(target == null) {
						sender.sendMessage(ChatColor.RED + "That player is not online");
						return true;
					}
					
					// Coordinates are validated before the world, so bad numbers combined with a
					// bad world name report the number error.
					if(isFloat(args[1]) && isFloat(args[2]) && isFloat(args[3])) {
						if(world == null) {
							sender.sendMessage(ChatColor.RED + "That world doesn't exist");
							return true;
						}
						Location loc = new Location(Bukkit.getWorld(args[4]), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]));
						
						sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.teleportCoordsOther").replaceAll("%x%", args[1]).replaceAll("%y%", args[2]).replaceAll("%z%", args[3]).replaceAll("%world%", args[4]).replaceAll("%player%", args[0])));
						target.sendMessage(Utils.getMessage(target, "teleportCoordsFromOther").replaceAll("%x%", args[1]).replaceAll("%y%", args[2]).replaceAll("%z%", args[3]).replaceAll("%world%", args[4]).replaceAll("%player%", sender.getName()));
						Utils.lastLocation.put(target, target.getLocation());
						target.teleport(loc);
					} else {
						sender.sendMessage(ChatColor.RED + "You must fill in an integer/float/double");
						return true;
					}
					return true;
				}
				Player target = Bukkit.getPlayer(args[0]);
				Player player = (Player) sender;
				// The world is looked up here but only checked after the coordinates parse; a
				// missing world stops before lastLocation changes.
				World world = Bukkit.getWorld(args[4]);
				
				if(target == null) {
					Utils.playerNotOnline(player);
					return true;
				}
				
				if(isFloat(args[1]) && isFloat(args[2]) && isFloat(args[3])) {
					
					if(world == null) {
						Utils.worldNotExist(player);
						return true;
					}
					
					// Here the named world is used instead of the target's current one.
					Location loc = new Location(world, Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]));
					Utils.lastLocation.put(target, target.getLocation());
					target.teleport(loc);
					
					sender.sendMessage(Utils.getMessage(player, "teleportCoordsOther").replaceAll("%x%", args[1]).replaceAll("%y%", args[2]).replaceAll("%z%", args[3]).replaceAll("%world%", args[4]).replaceAll("%player%", args[0]));
					target.sendMessage(Utils.getMessage(target, "teleportCoordsFromOther").replaceAll("%x%", args[1]).replaceAll("%y%", args[2]).replaceAll("%z%", args[3]).replaceAll("%world%", args[4]).replaceAll("%player%", sender.getName()));
				} else {
					sender.sendMessage(ChatColor.RED + "You must fill in an integer/float/double");
					return true;
				}
				
				return true;
			} else if(args.length >= 6){
				Utils.tooManyArguments(sender);
				return true;
			}
		}
		// False is returned only for another command name.
		return false;
	}
}
