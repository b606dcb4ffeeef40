/*
 * Saves the player's current location as a named home in the homes configuration under the key
 * "<uuid>.<name>". The value is one comma-separated string of world name, x, y, z, yaw and pitch,
 * and saveHomes then writes it out. Exactly one argument is accepted, and an existing key is never
 * overwritten.
 */
package me.sydedex.plugin.commands.homes;

import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateHome implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        SettingsManager manager = SettingsManager.getInstance();
        if (command.getName().equalsIgnoreCase("createhome")) {
            if (!(sender instanceof Player)) { // Only players can do this
                Utils.mustBePlayer(sender);
                return true;
            }

            // The player check runs first, so a console sender gets the must-be-player message and
            // never reaches this permission check.
            if (!sender.hasPermission("utilities.createhome")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            Player p = (Player) sender;

            if (args.length == 0) {
                Utils.notEnoughArguments(sender);
                return true;
            }

            if (args.length == 1) {
                String home = args[0];
                // contains is also true when the key is a section, so "a" counts as existing once
                // a dotted home such as "a.b" has been created.
                if (manager.getHomes().contains(p.getUniqueId().toString() + "." + home)) {
                    p.sendMessage(Utils.getMessage(p, "homeAlreadyExists"));
                    return true;
                }

                // The format stored here is the one TeleportHome splits on commas, for example
                // "world,100.5,64.0,-20.3,90.0,0.0" for world, x, y, z, yaw and pitch.
                manager.getHomes().set(p.getUniqueId().toString() + "." + home, p.getLocation().getWorld().getName() + "," + p.getLocation().getX() + "," + p.getLocation().getY() + "," + p.getLocation().getZ() + "," + p.getLocation().getYaw() + "," + p.getLocation().getPitch());
                manager.saveHomes();
                sender.sendMessage(Utils.getMessage(p, "homeCreated").replace("%home%", home));
                return true;
            }

            if (args.length > 1) {
                Utils.tooManyArguments(sender);
                return true;
            }
        }
        return false;
    }
}
