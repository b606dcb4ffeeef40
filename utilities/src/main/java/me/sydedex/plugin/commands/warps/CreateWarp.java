/*
 * Implements setwarp: with exactly one argument and the utilities.setwarp permission, it stores
 * the player's world name, coordinates, pitch and yaw under that name in the warps configuration
 * from SettingsManager and then saves it. With no arguments or with too many, a permitted player
 * gets a not-enough or too-many-arguments message instead. Console senders are refused because
 * there is no location to store.
 */
package me.sydedex.plugin.commands.warps;

import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.Utils;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreateWarp implements CommandExecutor {
    /**
     * Comes from the SettingsManager singleton, so the warps written here are the same
     * configuration that TeleportWarp and DeleteWarp read.
     */
    SettingsManager manager = SettingsManager.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("setwarp")) {

            // /setwarp
            // Command: setwarp | perm = utilities.setwarp | args = 0
            if (args.length == 0) {
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You must be a player to set a warp");
                    return true;
                }
                Player p = (Player) sender;
                if (sender.hasPermission("utilities.setwarp")) {
                    Utils.notEnoughArguments(p);
                    return true;
                } else {
                    Utils.noPermissionMessage(p);
                    return true;
                }
            }

            // 1 argument
            // Command: setwarp <name> | perm = utilities.setwarp | args = 1
            if (args.length == 1) {
                // The name becomes the root key of the warp. An existing warp with the same name
                // is overwritten without warning. A dot in the name nests the keys one level
                // deeper, because the configuration uses dots as path separators.
                String warp = args[0]; // Player's set warp name

                // If the sender isn't a player, can't be used
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You must be a player to set a warp");
                    return true;
                }
                Player p = (Player) sender;

                // Adds the warp to the warps config
                if (p.hasPermission("utilities.setwarp")) {

                    // Saves all of the info
                    manager.getWarps().set(warp + ".World", p.getLocation().getWorld().getName());
                    // Example: standing at 10.5, 64, -3.2 stores X 10.5, Y 64.0 and Z -3.2 as
                    // doubles.
                    manager.getWarps().set(warp + ".X", p.getLocation().getX());
                    manager.getWarps().set(warp + ".Y", p.getLocation().getY());
                    manager.getWarps().set(warp + ".Z", p.getLocation().getZ());
                    // Pitch and yaw are floats here; TeleportWarp reads them back with getDouble
                    // and casts them to float.
                    manager.getWarps().set(warp + ".Pitch", p.getLocation().getPitch());
                    manager.getWarps().set(warp + ".Yaw", p.getLocation().getYaw());

                    // Saving happens once, after all six keys are set, so the write includes the
                    // whole warp.
                    manager.saveWarps(); // Save the file

                    // Message said warp is created on the player's location
                    p.sendMessage(Utils.getMessage(p, "setWarp").replace("%warp%", warp));
                    return true;
                } else {
                    Utils.noPermissionMessage(p);
                    return true;
                }
            }

            // 2 or more arguments
            // Command: setwarp <name> <name2>... | args >= 2 | perm = utilities.setwarp
            if (args.length >= 2) {
                // A console sender with two or more arguments gets plain red text here, while
                // players get the shared tooManyArguments message.
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You gave too many arguments!");
                    return true;
                }
                Player p = (Player) sender;

                if (p.hasPermission("utilities.setwarp")) {
                    Utils.tooManyArguments(p);
                    return true;
                } else {
                    Utils.noPermissionMessage(p);
                    return true;
                }
            }
        }
        // Reached only when the executor is called for a command other than setwarp.
        return false;
    }
}
