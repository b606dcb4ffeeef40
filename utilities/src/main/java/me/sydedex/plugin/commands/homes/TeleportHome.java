/*
 * Teleports a player to one of their saved homes by parsing the comma-separated location string
 * CreateHome stored under "<uuid>.<name>". Before teleporting, it records the player's current
 * location in Utils.lastLocation. Unlike the other home commands, it refuses non-players with
 * inline text and checks permission only after the cast to Player.
 */
package me.sydedex.plugin.commands.homes;

import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportHome implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        SettingsManager manager = SettingsManager.getInstance();
        if (command.getName().equalsIgnoreCase("home")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
                return true;
            } else {
                Player p = (Player) sender;

                if (!p.hasPermission("utilities.teleporthome")) {
                    Utils.noPermissionMessage(p);
                    return true;
                }

                if (args.length == 0) {
                    Utils.notEnoughArguments(sender);
                    return true;
                }

                if (args.length == 1) {
                    String home = args[0];
                    // Keys follow CreateHome's "<uuid>.<name>" format. The part of a dotted name
                    // before the dot is a section, not a home.
                    if (manager.getHomes().contains(p.getUniqueId().toString() + "." + home) && !manager.getHomes().isConfigurationSection(p.getUniqueId().toString() + "." + home)) { // Check if the home specified exists
                        // Splitting "world,100.5,64.0,-20.3,90.0,0.0" gives six parts: world name,
                        // x, y, z, yaw and pitch, in the order CreateHome wrote them.
                        String[] array = SettingsManager.getInstance().getHomes().getString(p.getUniqueId().toString() + "." + home).split(","); // Get the location to teleport the player to
                        // Coordinates are parsed with Double.valueOf and yaw and pitch with
                        // Float.valueOf, so a part that does not parse throws
                        // NumberFormatException out of the command. Bukkit.getWorld returns null
                        // for a world name that is not loaded.
                        Location loc = new Location(Bukkit.getWorld(array[0]), Double.valueOf(array[1]), Double.valueOf(array[2]), Double.valueOf(array[3]), Float.valueOf(array[4]), Float.valueOf(array[5]));

                        Utils.lastLocation.put(p, p.getLocation()); // Remember the player's location before teleporting

                        p.teleport(loc);
                        p.sendMessage(Utils.getMessage(p, "homeTeleported").replace("%home%", home));
                        return true;
                    } else {
                        p.sendMessage(Utils.getMessage(p, "homeNotExists").replace("%home%", home));
                        return true;
                    }

                }

                // Reached only with two or more arguments, because the one-argument branch always
                // returns.
                if (args.length > 1) {
                    Utils.tooManyArguments(sender);
                    return true;
                }
            }

        }

        return false;
    }
}
