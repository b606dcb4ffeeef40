/*
 * Builds and handles an 18-slot chest menu of five stations from one group. fillInventory writes
 * five wool items into a static inventory that is shared across all instances. onClick, registered
 * as a listener in Main, recognises the menu by its title, cancels every click in it and picks the
 * station from a substring of the clicked item's display name. For a matching station it calls
 * java.awt.Desktop in the server JVM to browse the stream address, then tells the player what is
 * playing and sends the configured warnMessage text.
 */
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

public class HundredNL implements Listener {

    public static HundredNL instance;

    public static HundredNL getInstance() {
        return instance;
    }

    /**
     * Created when the class loads, so one inventory serves every player and every instance; 18
     * slots give two rows of nine, of which fillInventory uses slots 0 to 4, and the translated
     * title doubles as the key onClick matches.
     */
    public static Inventory Hundrednl = Bukkit.createInventory(null, 18, ChatColor.translateAlternateColorCodes('&', "&a&l100% NL"));

    /**
     * Writes the name and lore onto the item's meta and returns that same item; each element of
     * the lore array becomes one lore line.
     */
    public ItemStack setItemNameAndLore(ItemStack item, String name, String[] lore) {
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList(lore));
        item.setItemMeta(im);
        return item;
    }

    /**
     * Bukkit calls this for every inventory click on the server, so the handler checks the title
     * before doing any work; a click that reports no current item leaves at once.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        if (e.getCurrentItem() == null) {
            return;
        }

        // The comparison runs on the colour-translated title and ignores case, so the title must
        // equal the string used to create the inventory apart from letter case.
        if (e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&a&l100% NL"))) {
            // Cancelling before any item check means nothing can be taken or moved while this menu
            // is open, including clicks in the player's own inventory, since those report the same
            // top inventory.
            e.setCancelled(true);
            // The null part repeats the earlier guard; AIR slots and items without a display name
            // (e.g. from the player's own inventory) are not stations.
            if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR
                    || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }
            // These are separate ifs rather than else-if, so a name containing two of the tested
            // substrings would run both; each of the five names built in fillInventory contains
            // exactly one.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("100% NL | Main")) {
                e.getWhoClicked().closeInventory();
                // Desktop.getDesktop throws a HeadlessException, which is a subclass of
                // UnsupportedOperationException, on a headless JVM. In that case, and on IO or URI
                // errors, the stack trace is printed and the return skips the chat messages,
                // although the menu has already been closed.
                try {
                    Desktop d = Desktop.getDesktop();
                    d.browse(new URI("https://live.100p.nl/100p-live/"));
                } catch (IOException | URISyntaxException | UnsupportedOperationException e1) {
                    e1.printStackTrace();
                    return;
                }
                e.getWhoClicked().sendMessage(ChatColor.GREEN + "Now playing: " + ChatColor.AQUA + "100% NL (normal)");
                // warnMessage comes from the plugin config; onEnable writes only openMainMenu and
                // noPermission, so this text depends on what the config file holds.
                e.getWhoClicked().sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("warnMessage")));
            }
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
     * Rewrites slots 0 to 4 of the shared inventory on each call. The wool data value sets the
     * block colour: 1 for the gold-named entries and 0 for the white-named ones, so each block
     * matches its name colour.
     */
    public void fillInventory(Player p) {
        ItemStack main = new ItemStack(Material.WOOL, 1, (short) 1);
        ItemMeta mainMeta = main.getItemMeta();
        mainMeta.setDisplayName(ChatColor.GOLD + "100% NL | Main");
        mainMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the main station of 100% NL!"));
        main.setItemMeta(mainMeta);
        Hundrednl.setItem(0, main);


        // onClick selects stations by display-name text, not by slot, so the slot numbers here can
        // be reordered without touching the handler.
        ItemStack feest = new ItemStack(Material.WOOL, 1, (short) 0);
        ItemMeta feestMeta = feest.getItemMeta();
        feestMeta.setDisplayName(ChatColor.WHITE + "100% NL | Feest");
        feestMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the FEEST station of 100% NL!"));
        feest.setItemMeta(feestMeta);
        Hundrednl.setItem(1, feest);

        ItemStack liefde = new ItemStack(Material.WOOL, 1, (short) 1);
        ItemMeta liefdeMeta = liefde.getItemMeta();
        liefdeMeta.setDisplayName(ChatColor.GOLD + "100% NL | Liefde");
        liefdeMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the LIEFDE station of 100% NL!"));
        liefde.setItemMeta(liefdeMeta);
        Hundrednl.setItem(2, liefde);

        ItemStack nonstop = new ItemStack(Material.WOOL, 1, (short) 0);
        ItemMeta nonstopMeta = nonstop.getItemMeta();
        nonstopMeta.setDisplayName(ChatColor.WHITE + "100% NL | Non-Stop");
        nonstopMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the NON-STOP station of 100% NL!"));
        nonstop.setItemMeta(nonstopMeta);
        Hundrednl.setItem(3, nonstop);

        ItemStack klassiekers = new ItemStack(Material.WOOL, 1, (short) 1);
        ItemMeta klassiekersMeta = klassiekers.getItemMeta();
        klassiekersMeta.setDisplayName(ChatColor.GOLD + "100% NL | Klassiekers");
        klassiekersMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Play the KLASSIEKERS station of 100% NL!"));
        klassiekers.setItemMeta(klassiekersMeta);
        Hundrednl.setItem(4, klassiekers);
    }
}
