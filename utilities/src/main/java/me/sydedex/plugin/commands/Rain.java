/*
 * Starts rain without thunder for the "rain" command. The console must name a world. A player with
 * no argument changes their own world under utilities.rain, and a player naming a world needs
 * utilities.rain.worlds. Worlds are found by name with Bukkit.getWorld, and an unknown name is
 * reported instead of changed.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rain implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
        // Other command names reach return false, so Bukkit shows the usage text.
        if(cmd.getName().equalsIgnoreCase("rain")) {
            if(!(sender instanceof Player)) {
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "You must specify a world");
                    return true;
                }
                if (args.length == 1) {
                    World w = Bukkit.getWorld(args[0]);

                    if (w == null) { sender.sendMessage(ChatColor.RED + "That world doesn't exist"); return true; }

                    // setStorm(true) starts the downfall and setThundering(false) stops any
                    // thunder already running, so the result is plain rain even after a
                    // thunderstorm.
                    w.setStorm(true);
                    w.setThundering(false);
                    sender.sendMessage(ChatColor.GREEN+"It's now raining in world "+args[0]);
                    return true;
                }
                if (args.length > 1) {
                    sender.sendMessage(ChatColor.RED + "You gave too many arguments");
                    return true;
                }
            }

            else {
                Player p = (Player) sender;
                if (args.length == 0) {
                    World world = p.getWorld();

                    if (p.hasPermission("utilities.rain")) {
                        world.setStorm(true);
                        world.setThundering(false);
                        p.sendMessage(Utils.getMessage(p, "rain").replaceAll("%world%", p.getWorld().getName()));
                        return true;
                    }
                    else { Utils.noPermissionMessage(p); return true; }
                }
                if (args.length == 1) {
                    World world = Bukkit.getWorld(args[0]);

                    // The permission is checked before the lookup result, so a player without
                    // utilities.rain.worlds only gets the no-permission message, whatever name
                    // they typed.
                    if (p.hasPermission("utilities.rain.worlds")) {

                        if (world == null) { Utils.worldNotExist(p); return true; }

                        world.setStorm(true);
                        world.setThundering(false);
                        // Here the message repeats the world name as typed, while the no-argument
                        // branch uses the world's own name.
                        p.sendMessage(Utils.getMessage(p, "rain").replaceAll("%world%", args[0]));
                        return true;
                    }
                    else { Utils.noPermissionMessage(p); return true; }
                }
                // Two or more arguments are refused for players, whatever permissions they hold.
                if(args.length >= 2) {
                    Utils.tooManyArguments(p);
                    return true;
                }
            }
        }
        return false;
    }
}
