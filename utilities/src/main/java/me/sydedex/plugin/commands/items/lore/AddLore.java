package me.sydedex.plugin.commands.items.lore;

import java.util.ArrayList;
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
 * Handles /addlore <text...>, which adds one lore line (all arguments joined with spaces, '&'
 * colour codes translated) below the held item's existing lore.
 */
public class AddLore implements CommandExecutor {

    /**
     * Returns true on every /addlore path; false only for another command name.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("addlore")) {

            // Can only be performed by players
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
                return true;
            }

            if (!sender.hasPermission("utilities.addlore")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            // /addlore
            // Command: addlore | perm = utilities.addlore | args = 0
            if (args.length == 0) {
                // Arguments are checked before the held item, so an empty hand with no text gets
                // this message.
                Utils.notEnoughArguments(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            // Command: addlore <text...> | perm = utilities.addlore | args >= 1
            Player p = (Player) sender;
            // An empty hand is detected by the null meta below, not by a check for AIR.
            ItemMeta meta = p.getItemInHand().getItemMeta();

            // If the player doesn't have anything in their hand
            if (meta == null) {
                p.sendMessage(Utils.getMessage(p, "mustHoldingItem"));
                return true;
            }

            // For example, ["&7Sharp", "edge"] becomes the single line "§7Sharp edge".
            String line = ChatColor.translateAlternateColorCodes('&', String.join(" ", args));

            // An item without lore gives null, so a new list is started
            List<String> list = meta.getLore();
            if (list == null) list = new ArrayList<>();
            // The new line goes at the end, so existing lines keep the numbers /removelore uses.
            list.add(line);
            meta.setLore(list); // Set item's new lore
            p.getItemInHand().setItemMeta(meta); // Apply changes

            // replace, not replaceAll: a '$' or '\' in the typed text would break a regex replacement
            p.sendMessage(Utils.getMessage(p, "addedLore").replace("%lore%", line));
            return true;
        }
        return false;
    }
}
