/*
 * Teleports the sender, or a named online player, to a loaded world's spawn, recording the
 * teleported player's previous location in Utils.lastLocation first. Checks run in a fixed order:
 * the sender must be a player, then hold the permission, then give a valid argument count, then
 * name an existing world, then name an online target. Replies come from Utils.getMessage templates
 * with %world% and %player% filled in.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldTeleport implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("worldteleport")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
				return true;
			} else {
				if (!sender.hasPermission("utilities.worldteleport")) {
					// The sender is resolved back to a Player by name for the message helper.
					Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
					return true;
				}
				if (args.length == 0) {
					Utils.notEnoughArguments(Bukkit.getPlayer(sender.getName()));
					return true;
				} else if (args.length == 1) {
					World world = Bukkit.getWorld(args[0]);
					Player player = (Player) sender;
					if (world == null) {
						Utils.worldNotExist(player);
						return true;
					}
					Location spawn = world.getSpawnLocation();
					// A new Location is built from the spawn's world, coordinates, yaw and pitch,
					// so the teleport target is a separate object.
					Location loc = new Location(spawn.getWorld(), spawn.getX(), spawn.getY(), spawn.getZ(), spawn.getYaw(), spawn.getPitch());
					Utils.lastLocation.put(player, player.getLocation());
					player.teleport(loc);
					player.sendMessage(Utils.getMessage(player, "teleportWorld").replaceAll("%world%", args[0]));
					return true;
				} else if (args.length == 2) {
					World world = Bukkit.getWorld(args[0]);
					Player player = (Player) sender;
					// The world is checked before the target, so an unknown world is reported even
					// when the player is also offline.
					Player target = Bukkit.getPlayer(args[1]);
					if (world == null) {
						Utils.worldNotExist(player);
						return true;
					}
					if (target == null) {
						player.sendMessage(ChatColor.RED + "That player is not online!");
						return true;
					}
					Location spawn = world.getSpawnLocation();
					Location loc = new Location(spawn.getWorld(), spawn.getX(), spawn.getY(), spawn.getZ(), spawn.getYaw(), spawn.getPitch());
					Utils.lastLocation.put(target, target.getLocation());
					target.teleport(loc);
					// %world% and %player% are filled with the arguments as typed, not with the
					// resolved names.
					player.sendMessage(Utils.getMessage(player, "teleportWorldOther").replaceAll("%world%", args[0]).replaceAll("%player%", args[1]));
					target.sendMessage(Utils.getMessage(target, "teleportWorldFromOther").replaceAll("%world%", args[0]).replaceAll("%player%", sender.getName()));
					return true;
				} else if (args.length > 2) {
					Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
					return true;
				}
			}
		}
		// Reached only when the command name is not worldteleport.
		return false;
	}
}
