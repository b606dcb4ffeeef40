package me.sydedex.plugin.commands.warps;

import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /deletewarp <name>, which removes a stored warp.
 */
public class DeleteWarp implements CommandExecutor {
    SettingsManager manager = SettingsManager.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("deletewarp")) {

            // No permission
            if (!sender.hasPermission("utilities.deletewarp")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            // /deletewarp in-game
            // Command: deletewarp | perm = utilities.deletewarp | args = 0
            if (args.length == 0) {
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You must specify a warp to remove");
                    return true;
                }
                // Bukkit.getPlayer by sender name resolves to the sending player here, since the
                // console case returned above.
                Utils.notEnoughArguments(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            // 1 argument
            // Command: deletewarp <name> | perm = utilities.deletewarp | args = 1
            if (args.length == 1) {
                String warp = args[0]; // Name of the warp

                // Checks if the warp exists
                if (manager.getWarps().contains(warp)) {

                    // Removes the warps entire data
                    manager.getWarps().set(warp, null);
                    manager.saveWarps(); // Save changes

                    // Message that warp has been removed
                    sender.sendMessage(Utils.getMessage(sender, "removedWarp").replace("%warp%", args[0]));
                    return true;
                } else {
                    // Message that warp doesn't exist
                    sender.sendMessage(Utils.getMessage(sender, "warpNotExists").replace("%warp%", args[0]));
                    return true;
                }
            }

            // 2 or more arguments
            // Command: deletewarp <name> <name2>... | args >= 2 | perm = utilities.deletewarp
            if (args.length >= 2) {
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You gave too many arguments");
                    return true;
                }
                Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
                return true;
            }
        }
        return false;
    }
}
