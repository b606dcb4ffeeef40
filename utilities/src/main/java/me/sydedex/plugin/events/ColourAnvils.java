package me.sydedex.plugin.events;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Turns '&' colour codes in a name typed in an anvil into colours when the renamed item is taken
 * out, for players with utilities.coloranvils.
 */
public class ColourAnvils implements Listener {

    @EventHandler
    public void onAnvilClick(InventoryClickEvent e) {
        // Only players are handled, because the permission check and rename apply to a Player.
        if (!(e.getWhoClicked() instanceof Player)) return;
        Player p = (Player) e.getWhoClicked();
        if (!p.hasPermission("utilities.coloranvils")) return;

        // Raw slot 2 of an anvil is the result; 0 and 1 are the two inputs.
        if (e.getInventory().getType() != InventoryType.ANVIL || e.getRawSlot() != 2) return;

        ItemStack item = e.getCurrentItem();
        // An empty result slot, or an item with no meta or display name, leaves the click
        // unchanged.
        if (item == null || !item.hasItemMeta()) return;

        ItemMeta meta = item.getItemMeta();
        if (!meta.hasDisplayName()) return;

        // For example, "&cSword" becomes the red colour code followed by "Sword". An '&' not
        // followed by a valid code character stays as typed.
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', meta.getDisplayName()));
        // The meta is a copy, so it only takes effect once written back onto the item.
        item.setItemMeta(meta);
    }
}
