package me.sydedex.plugin.commands.items.lore;

import java.util.List;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /removelore <line>, which removes one lore line using a 1-based line number.
 */
public class RemoveLore implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("removelore")) {

            // Can only be performed by players

            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
                return true;
            }

            // Permission is checked once for every argument count, before any argument handling.
            if (!sender.hasPermission("utilities.removelore")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            // /removelore
            // Command: removelore | perm = utilities.removelore | args = 0
            if (args.length == 0) {
                Utils.notEnoughArguments(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            // 1 argument
            // Command: removelore <line> | perm = utilities.removelore | args = 1
            if (args.length == 1) {
                Player p = (Player) sender;
                ItemMeta meta = p.getItemInHand().getItemMeta();

                // If the player doesn't have anything in their hand
                if (meta == null) {
                    p.sendMessage(Utils.getMessage(p, "mustHoldingItem"));
                    return true;
                }

                // The returned list is edited and then set back, so the item only changes after
                // setLore and setItemMeta run.
                List<String> list = meta.getLore(); // Getting the item's lore
                // If the line to remove is between 1 and the number of lines of the item
                if (list != null && args[0].matches("\\d{1,9}") && Integer.parseInt(args[0]) - 1 < list.size() && Integer.parseInt(args[0]) - 1 >= 0) {
                    // Remove that line
                    list.remove(Integer.parseInt(args[0]) - 1);
                    meta.setLore(list); // Set item's new lore
                    p.getItemInHand().setItemMeta(meta); // Apply changes

                    // Message said line has successfully been removed from item lore
                    p.sendMessage(Utils.getMessage(p, "removedLore").replaceAll("%line%", args[0]));
                    return true;
                } else {
                    // Message said line doesn't exist in the item lore
                    p.sendMessage(Utils.getMessage(p, "noLoreLine").replace("%line%", args[0]));
                    return true;
                }
            }

            // 2 or more arguments
            // Command: removelore <line> <line2>... | args >= 2 | perm = utilities.removelore
            if (args.length > 1) {
                Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
                return true;
            }
        }
        return false;
    }
}
