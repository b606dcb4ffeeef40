/*
 * Lists the sending player's homes by substituting the string from Utils.getHomes into the
 * homeList message. The command takes no arguments, and non-players or players lacking permission
 * are refused.
 */
package me.sydedex.plugin.commands.homes;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HomeList implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("homes")) {
            if (!(sender instanceof Player)) { // Only players can do this
                Utils.mustBePlayer(sender);
                return true;
            }

            if (!sender.hasPermission("utilities.homelist")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            Player p = (Player) sender;

            if (args.length == 0) {
                p.sendMessage(Utils.getMessage(p, "homeList").replaceAll("%homes%", Utils.getHomes(p)));
                return true;
            }

            // Any argument at all is rejected, since this command only shows the full list.
            if (args.length >= 1) {
                Utils.tooManyArguments(sender);
                return true;
            }
        }
        return false;
    }
}
