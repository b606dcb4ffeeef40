/*
 * Builds and handles the 18-slot group menu that the radio command opens with no argument.
 * fillInventory writes four group entries into slots 0 to 3 of a static inventory shared by
 * everyone. onClick, registered in Main, recognises the menu by its title and cancels every click
 * in it. From a substring of the clicked display name, it refills the matching group's menu
 * through Main's GUI objects and opens it. A group menu is thus refilled right before it is shown,
 * whether it is reached from here or from the command.
 */
package me.sydedex.plugin.menus;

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

public class MainMenu implements Listener {

    public static MainMenu instance;

    public static MainMenu getInstance() {
        return instance;
    }

    /**
     * Created when the class loads and shared by all instances, including the separate listener
     * instance that Main registers; onClick compares the clicked inventory against its translated
     * title.
     */
    public static Inventory radios = Bukkit.createInventory(null, 18, ChatColor.translateAlternateColorCodes('&', "&b&lRadio List"));

    public ItemStack setItemNameAndLore(ItemStack item, String name, String[] lore) {
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList(lore));
        item.setItemMeta(im);
        return item;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // The clicker is needed as a Player because the group fillInventory methods take one.
        Player p = (Player) e.getWhoClicked();

        if (e.getCurrentItem() == null) {
            return;
        }

        if (e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lRadio List"))) {
            e.setCancelled(true);
            // Items without a display name (e.g. from the player's own inventory) are no group entry.
            if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR
                    || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }

            // contains also matches a name that begins with a colour code, so the leading
            // ChatColor does not block the test; each of the four names built in fillInventory
            // passes exactly one of these separate tests.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Radio 538")) {
                Main.getInstance().getRadio538GUI().fillInventory(p);
                // Opening the group menu replaces this one in the player's view, so no explicit
                // close is needed first.
                e.getWhoClicked().openInventory(Radio538.Radio538);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("SkyRadio")) {
                Main.getInstance().getSkyRadioGUI().fillInventory(p);
                e.getWhoClicked().openInventory(SkyRadio.Skyradio);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Radio Veronica")) {
                Main.getInstance().getVeronicaGUI().fillInventory(p);
                e.getWhoClicked().openInventory(Veronica.veronica);
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("100% NL")) {
                Main.getInstance().getHundredGUI().fillInventory(p);
                e.getWhoClicked().openInventory(HundredNL.Hundrednl);
            }
        }
    }

    /**
     * Rewrites slots 0 to 3 on each call; the wool data value gives each entry its colour, and
     * each display name must keep the substring that onClick tests for, or that group can no
     * longer be opened from this menu.
     */
    public void fillInventory(Player p) {
        ItemStack radio538 = new ItemStack(Material.WOOL, 1, (short) 5);
        ItemMeta radio538Meta = radio538.getItemMeta();
        radio538Meta.setDisplayName(ChatColor.GREEN + "Radio 538");
        radio538Meta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Open the Radio538 stations"));
        radio538.setItemMeta(radio538Meta);
        radios.setItem(0, radio538);

        ItemStack skyradio = new ItemStack(Material.WOOL, 1, (short) 0);
        ItemMeta skyradioMeta = skyradio.getItemMeta();
        skyradioMeta.setDisplayName(ChatColor.GREEN + "SkyRadio");
        skyradioMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Open the SkyRadio stations"));
        skyradio.setItemMeta(skyradioMeta);
        radios.setItem(1, skyradio);

        ItemStack veronica = new ItemStack(Material.WOOL, 1, (short) 9);
        ItemMeta veronicaMeta = veronica.getItemMeta();
        veronicaMeta.setDisplayName(ChatColor.GREEN + "Radio Veronica");
        veronicaMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Open the Radio Veronica stations"));
        veronica.setItemMeta(veronicaMeta);
        radios.setItem(2, veronica);

        ItemStack hundred = new ItemStack(Material.WOOL, 1, (short) 1);
        ItemMeta hundredMeta = hundred.getItemMeta();
        hundredMeta.setDisplayName(ChatColor.GREEN + "100% NL");
        hundredMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Open the Radio 100% NL stations"));
        hundred.setItemMeta(hundredMeta);
        radios.setItem(3, hundred);
    }
}
