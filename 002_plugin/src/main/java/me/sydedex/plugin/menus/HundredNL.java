package me.sydedex.plugin.menus;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;

import me.sydedex.plugin.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Menu of 100% NL stations; clicks are matched by display name text, so names set in fillInventory
 * and the checks in onClick must stay in step.
 */
public class HundredNL implements Listener {

    public static HundredNL instance;

    public static HundredNL getInstance() {
        return instance;
    }

    /**
     * One static 18-slot inventory (two rows) shared by every player who opens this menu.
     */
    public static Inventory Hundrednl = Bukkit.createInventory(null, 18, ChatColor.translateAlternateColorCodes('&', "&a&l100% NL"));

    public ItemStack setItemNameAndLore(ItemStack item, String name, String[] lore) {
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList(lore));
        item.setItemMeta(im);
        return item;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Clicks outside any slot give a null item; bail out before reading its type or meta.
        if (e.getCurrentItem() == null) {
            return;
        }

        // Matches the inventory by its title, so the title string here must equal the one used at
        // creation.
        if (e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&a&l100% NL"))) {
            e.setCancelled(true);
            // The null part repeats the earlier guard; AIR slots and items without a display name
            // (e.g. from the player's own inventory) are not stations.
            if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR
                    || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("100% NL | Main")) {
                e.getWhoClicked().closeInventory();
                // Desktop.browse opens the link on the machine running the server, not on the
                // clicking player's client.
                try {
                    Desktop d = Desktop.getDesktop();
                    d.browse(new URI("https://live.100p.nl/100p-live/"));
                } catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
                    e1.printStackTrace();
                    return;
                }
                e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "100% NL (normal)");
                // "warnMessage" is never set in Main, so getString may be null unless the config
                // file defines it.
                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
            }
            // Separate if-blocks rather than else-if: each name is distinct, so at most one branch
            // fires.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("100% NL | Feest")) {
                e.getWhoClicked().closeInventory();
                try {
                    Desktop d = Desktop.getDesktop();
                    d.browse(new URI("https://live.100p.nl/100p-live/"));
                } catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
                    e1.printStackTrace();
                    return;
                }
                e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "100% NL (Feest)");
                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("100% NL | Non-Stop")) {
                e.getWhoClicked().closeInventory();
                try {
                    Desktop d = Desktop.getDesktop();
                    d.browse(new URI("https://live.100p.nl/100p-nonstop/"));
                } catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
                    e1.printStackTrace();
                    return;
                }
                e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "100% NL (Non-Stop)");
                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("100% NL | Liefde")) {
                e.getWhoClicked().closeInventory();
                try {
                    Desktop d = Desktop.getDesktop();
                    d.browse(new URI("https://live.100p.nl/100p-liefde/"));
                } catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
                    e1.printStackTrace();
                    return;
                }
                e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "100% NL (Liefde)");
                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("100% NL | Klassiekers")) {
                e.getWhoClicked().closeInventory();
                try {
                    Desktop d = Desktop.getDesktop();
                    d.browse(new URI("https://live.100p.nl/100p-klassiekers/"));
                } catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
                    e1.printStackTrace();
                    return;
                }
                e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "100% NL (Klassiekers)");
                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
            }
        }
    }

    /**
     * Rebuilds slots 0 to 4 on every call; the player argument is unused for the item contents.
     */
    public void fillInventory(Player p) {
        // Wool data values pick the colour; the menu alternates 1 and 0 across the slots.
        ItemStack SkyRadio = new ItemStack(Material.WOOL, 1, (short) 1);
        ItemMeta SkyradioMeta = SkyRadio.getItemMeta();
        SkyradioMeta.setDisplayName(ChatColor.GOLD + "100% NL | Main");
        SkyradioMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the main station of 100% NL!"));
        SkyRadio.setItemMeta(SkyradioMeta);
        Hundrednl.setItem(0, SkyRadio);


        ItemStack hits = new ItemStack(Material.WOOL, 1, (short) 0);
        ItemMeta hitsMeta = hits.getItemMeta();
        hitsMeta.setDisplayName(ChatColor.WHITE + "100% NL | Feest");
        hitsMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the FEEST station of 100% NL!"));
        hits.setItemMeta(hitsMeta);
        Hundrednl.setItem(1, hits);

        ItemStack summerhits = new ItemStack(Material.WOOL, 1, (short) 1);
        ItemMeta summerhitsMeta = summerhits.getItemMeta();
        summerhitsMeta.setDisplayName(ChatColor.GOLD + "100% NL | Liefde");
        summerhitsMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the LIEFDE station of 100% NL!"));
        summerhits.setItemMeta(summerhitsMeta);
        // Slot order is Main, Feest, Liefde, Non-Stop, Klassiekers, which differs from the branch
        // order in onClick.
        Hundrednl.setItem(2, summerhits);

        ItemStack lovesongs = new ItemStack(Material.WOOL, 1, (short) 0);
        ItemMeta lovesongsMeta = lovesongs.getItemMeta();
        lovesongsMeta.setDisplayName(ChatColor.WHITE + "100% NL | Non-Stop");
        lovesongsMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the NON-STOP station of 100% NL!"));
        lovesongs.setItemMeta(lovesongsMeta);
        Hundrednl.setItem(3, lovesongs);

        ItemStack hits00 = new ItemStack(Material.WOOL, 1, (short) 1);
        ItemMeta hits00Meta = hits00.getItemMeta();
        hits00Meta.setDisplayName(ChatColor.GOLD + "100% NL | Klassiekers");
        hits00Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the KLASSIEKERS station of 100% NL!"));
        hits00.setItemMeta(hits00Meta);
        Hundrednl.setItem(4, hits00);
    }
}
