/*
 * Handles /lightning. With no arguments, a player strikes the block they are looking at. With one
 * name, the console or a player holding utilities.lightning.other strikes that online player's
 * position and tells them who did it.
 */
package me.sydedex.plugin.commands;

import java.util.HashSet;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Lightning implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("lightning")) {
			
			//Strikes where you are looking
			if(args.length == 0) {
				if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must specify a player!"); return true; }
				
				Player p = (Player) sender;
				
				if(p.hasPermission("utilities.lightning")) {
					// Only air is looked through, so the first other block within 100 blocks is hit
					HashSet<Material> skippedBlocks = new HashSet<>();
					skippedBlocks.add(Material.AIR);
					
					// The 100 is the maximum distance, in blocks, that the line of sight is
					// traced.
					p.getWorld().strikeLightning(p.getTargetBlock(skippedBlocks, 100).getLocation());
					p.sendMessage(Utils.getMessage(p, "lightning"));
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}
			
			//Strikes the specified player
			if(args.length == 1) {
				// Resolved before the sender check; it is null when no online player matches the
				// name.
				Player target = Bukkit.getPlayer(args[0]);
				
				if(!(sender instanceof Player)) {
					//Sender is console
					if(target == null) { sender.sendMessage(ChatColor.RED + "That player is not online!"); return true; }
					
					// Strikes in the target's own world at the target's position, whichever world
					// the console or caller is in.
					target.getWorld().strikeLightning(target.getLocation());
					sender.sendMessage(ChatColor.GREEN + "You struck " + target.getName() + " with lightning");
					target.sendMessage(Utils.getMessage(target, "lightningFromOther").replaceAll("%player%", sender.getName()));
					return true;
				}
				
				Player p = (Player) sender;
				
				// Striking others needs a separate permission from utilities.lightning, so one can
				// be granted without the other.
				if(p.hasPermission("utilities.lightning.other")) {
					if(target == null) { Utils.playerNotOnline(p); return true; }
					
					target.getWorld().strikeLightning(target.getLocation());
					// The sender sees the name as typed in args[0], while the target sees the
					// sender's own name.
					p.sendMessage(Utils.getMessage(p, "lightningOther").replaceAll("%player%", args[0]));
					target.sendMessage(Utils.getMessage(target, "lightningFromOther").replaceAll("%player%", sender.getName()));
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}
			
			//Too many arguments
			if(args.length >= 2) {
				if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You gave too many arguments!"); return true; }
				
				Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
				return true;
			}
		}
		return false;
	}
}
