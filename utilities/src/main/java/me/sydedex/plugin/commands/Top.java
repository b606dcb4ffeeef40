package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /top: teleports the player onto the highest block at their own x and z.
 */
public class Top implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("top")) {
			if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must be a player to perform this command"); return true; }
			// The permission check runs before the cast. The sender's name looks up the same
			// online player.
			if(!sender.hasPermission("utilities.top")) { Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName())); return true; }

			Player p = (Player) sender;

			if(args.length == 0) {
				// The highest block is the free space just above the highest solid block, so its y
				// is where the player's feet go
				Block block = p.getWorld().getHighestBlockAt(p.getLocation());
				// Keeps the player's exact x and z and their facing. Only y comes from the highest
				// block.
				Location loc = new Location(p.getWorld(), p.getLocation().getX(), block.getY(), p.getLocation().getZ(),
						p.getLocation().getYaw(), p.getLocation().getPitch());

				// Recorded before the teleport so the map holds where the player stood, not where
				// they land.
				Utils.lastLocation.put(p, p.getLocation());
				p.teleport(loc);
				p.sendMessage(Utils.getMessage(p, "top"));
				return true;
			}

			//Too many arguments
			if(args.length >= 1) {
				Utils.tooManyArguments(p);
				return true;
			}
		}
		return false;
	}
}
