/*
 * Deletes one of the sending player's named homes by clearing its "<uuid>.<name>" key in the homes
 * configuration and saving the file. Non-players, players lacking permission, and any argument
 * count other than one are refused before the configuration is touched.
 */
package me.sydedex.plugin.commands.homes;

import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DeleteHome implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        SettingsManager manager = SettingsManager.getInstance();
        if (command.getName().equalsIgnoreCase("deletehome")) {
            if (!(sender instanceof Player)) { // Only players can do this
                Utils.mustBePlayer(sender);
                return true;
            }

            if (!sender.hasPermission("utilities.deletehome")) {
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
                // This check is also true for a section, so naming "a" when "a.b" exists passes
                // here and the whole section is cleared below.
                if (!manager.getHomes().contains(p.getUniqueId().toString() + "." + home)) {
                    p.sendMessage(Utils.getMessage(p, "homeNotExists").replace("%home%", home));
                    return true;
                }

                // Setting a configuration path to null removes the key from the in-memory
                // configuration; saveHomes then writes that removal out.
                manager.getHomes().set(p.getUniqueId().toString() + "." + home, null);
                manager.saveHomes();
                p.sendMessage(Utils.getMessage(p, "homeRemoved").replace("%home%", home));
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
