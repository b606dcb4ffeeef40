package me.sydedex.plugin.commands.items;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles /rename <name...>, which gives the held item a display name; every argument is a word of
 * the name and '&' colour codes are translated.
 */
public class RenameItem implements CommandExecutor {

    /**
     * Returns true on every /rename path; false only for another command name.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("rename")) {

            // Can only be performed by players
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
                return true;
            }

            if (!sender.hasPermission("utilities.rename")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            // /rename
            if (args.length == 0) {
                Utils.notEnoughArguments(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            // Command: rename <name...> | perm = utilities.rename | args >= 1
            Player p = (Player) sender;

            // Arguments are checked before the held item, so an empty hand with no name gets the
            // not-enough-arguments message.
            if (p.getItemInHand() == null || p.getItemInHand().getType() == Material.AIR) {
                p.sendMessage(Utils.getMessage(p, "mustHoldingItem"));
                return true;
            }

            // All arguments become one name. For example, ["&cFire", "Sword"] gives "&cFire
            // Sword", then "§cFire Sword" once '&' codes are translated.
            String name = ChatColor.translateAlternateColorCodes('&', String.join(" ", args));

            ItemMeta meta = p.getItemInHand().getItemMeta();
            // Any earlier display name is replaced, not added to.
            meta.setDisplayName(name);
            // Changes to the meta do nothing until it is written back onto the item.
            p.getItemInHand().setItemMeta(meta);

            // replace, not replaceAll: a '$' or '\' in the typed name would break a regex replacement
            p.sendMessage(Utils.getMessage(p, "rename").replace("%name%", name));
            return true;
        }
        return false;
    }
}
