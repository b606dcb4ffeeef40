/*
 * Handles the clearlore command: for a player holding an item who has the utilities.clearlore
 * permission, it removes the item's lore, adds flags that hide attributes, enchantments and other
 * tooltip lines, writes the metadata back to the held item and confirms with a configured message.
 * Any argument count above zero gets a too-many-arguments reply, and console senders are turned
 * away in both branches.
 */
package me.sydedex.plugin.commands.items.lore;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

public class ClearLore implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("clearlore")) {

            // /clearlore
            // Command: clearlore | perm = utilities.clearlore | args = 0
            if (args.length == 0) {
                // The console check comes before the permission test so that the cast to Player
                // further down cannot fail.
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
                    return true;
                }
                if (sender.hasPermission("utilities.clearlore")) {
                    Player p = (Player) sender;
                    ItemMeta meta = p.getItemInHand().getItemMeta();

                    // An empty hand shows up as AIR; the player gets the mustHoldingItem message
                    // and the item is left untouched.
                    if (p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR) {
                        p.sendMessage(Utils.getMessage(p, "mustHoldingItem"));
                        return true;
                    }

                    // Passing null to setLore removes every lore line from the metadata.
                    meta.setLore(null);

                    // Hide the item's extra attributes
                    meta.addItemFlags(
                            ItemFlag.HIDE_ATTRIBUTES,
                            ItemFlag.HIDE_ENCHANTS,
                            ItemFlag.HIDE_POTION_EFFECTS,
                            ItemFlag.HIDE_DESTROYS,
                            ItemFlag.HIDE_PLACED_ON,
                            ItemFlag.HIDE_UNBREAKABLE);

                    // getItemMeta hands back a copy, so the edits only reach the item once the
                    // metadata is set back onto it.
                    p.getItemInHand().setItemMeta(meta);
                    p.sendMessage(Utils.getMessage(p, "clearedLore"));
                    return true;
                } else {
                    Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                    return true;
                }
            }

            // 1+ arguments
            // Command: clearlore | args >= 1
            if (args.length > 0) {
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
                    // With arguments, a console sender gets false, so Bukkit also prints the
                    // command's usage text; the zero-argument branch returns true instead.
                    return false;
                }
                Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
                return true;
            }
        }
        // Reached only when the executor is called for a command with another name.
        return false;
    }
}
