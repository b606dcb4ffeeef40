/*
 * Lists the stored warps using the string from Utils.getWarps. A console sender needs no
 * permission and gets a fixed aqua and gray line. A player needs utilities.warplist and gets the
 * configured warpList message, with %warps% replaced by that same list. Any argument gets a
 * too-many-arguments reply.
 */
package me.sydedex.plugin.commands.warps;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WarpList implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("warps")) {

            // Command sent from console
            if (!(sender instanceof Player)) {

                // /warps
                // Command: warps | perm = none | args = 0
                if (args.length == 0) {
                    // The console gets a hard-coded format, because the configured messages are
                    // fetched per player.
                    sender.sendMessage(ChatColor.AQUA + "Warps: " + ChatColor.GRAY + Utils.getWarps());
                    return true;
                }

                // 1 or more arguments
                // Command: warps <arg>... | args >= 1 | perm = none
                if (args.length >= 1) {
                    sender.sendMessage(ChatColor.RED + "You gave too many arguments");
                    return true;
                }
            }

            // Command sent from player
            else {
                // Only the player branch checks a permission; the console path above has none.
                if (!(sender.hasPermission("utilities.warplist"))) {
                    Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                    return true;
                }

                // /warps
                // Command: warps | perm = utilities.warplist | args = 0
                if (args.length == 0) {
                    // The message is fetched for the player found by the sender's name, and
                    // %warps% is swapped for the same list the console sees.
                    sender.sendMessage(Utils.getMessage(Bukkit.getPlayer(sender.getName()), "warpList").replaceAll("%warps%", Utils.getWarps()));
                    return true;
                }

                // 1 or more arguments
                // Command: warps <arg>... | args >= 1 | perm = utilities.warplist
                if (args.length >= 1) {
                    Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
                    return true;
                }
            }
        }

        // Reached only when the executor is called for a command other than warps.
        return false;
    }
}
