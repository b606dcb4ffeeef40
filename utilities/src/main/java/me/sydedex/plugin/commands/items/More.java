package me.sydedex.plugin.commands.items;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles /more, which fills the held stack up to its maximum stack size.
 */
public class More implements CommandExecutor {

    /**
     * Returns true on every /more path; false only for another command name.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("more")) {

            // Can only be performed by players
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
                return true;
            }

            // Permission is checked after the player check, so the console gets the player message
            // instead.
            if (!sender.hasPermission("utilities.more")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            // /more
            // Command: more | perm = utilities.more | args = 0
            if (args.length == 0) {
                Player p = (Player) sender;
                ItemStack item = p.getItemInHand();

                // The null check covers no stack at all; AIR covers an empty hand reported as a
                // stack.
                if (item == null || item.getType() == Material.AIR) {
                    p.sendMessage(Utils.getMessage(p, "mustHoldingItem"));
                    return true;
                }

                // The maximum depends on the material, e.g. 64 for stone, 16 for ender pearls
                item.setAmount(item.getMaxStackSize());
                p.sendMessage(Utils.getMessage(p, "more"));
                return true;
            }

            // 1+ arguments
            if (args.length > 0) {
                // Always reached with one or more arguments. Bukkit.getPlayer by name gives the
                // sender, since non-players returned above.
                Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
                return true;
            }
        }
        return false;
    }
}
