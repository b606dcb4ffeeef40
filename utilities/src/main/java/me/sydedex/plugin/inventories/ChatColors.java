/*
 * Presents a shared 18-slot menu of coloured wool and turns a click on one item into a stored chat
 * colour for the player who clicked. fillInventory writes sixteen named items into the static
 * color inventory. onClick recognises that menu by its title, reads the clicked item's display
 * name, and writes a colour key under the player's UUID through SettingsManager before saving.
 * Both methods use the one static inventory, so every viewer sees the same items. A menu opened
 * before fillInventory runs holds only air, which onClick ignores.
 */
package me.sydedex.plugin.inventories;

import java.util.Arrays;

import me.sydedex.plugin.SettingsManager;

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

public class ChatColors implements Listener {

    /**
     * The shared instance is built eagerly when the class loads, and its manager field is taken
     * from SettingsManager at that point; onClick writes through that field.
     */
    private static ChatColors instance = new ChatColors();
    SettingsManager manager = SettingsManager.getInstance();
    public static ChatColors getInstance(){
        return instance;
    }
    /**
     * There is one inventory for the whole server: 18 slots is two rows of nine. Its title is the
     * same translated string that onClick compares against, so changing one without the other
     * stops clicks from being handled.
     */
    public static Inventory color = Bukkit.createInventory(null, 18, ChatColor.translateAlternateColorCodes('&', "&b&lChatColors"));

    /**
     * Sets the name and lore on the item's meta and writes the meta back, so the same ItemStack is
     * changed and returned; the lore array becomes the lore lines in their given order.
     */
    public ItemStack setItemNameAndLore(ItemStack item, String name, String[] lore) {
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList(lore));
        item.setItemMeta(im);
        return item;
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // A click with no current item has nothing to read, so the handler stops before touching
        // the inventory title.
        if (e.getCurrentItem() == null) {
            return;
        }
        // stores the chat color picked in the chat color menu
        if (e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lChatColors"))) {
            // No item is taken out of or put into the shared menu
            e.setCancelled(true);
            // Empty slots hold air, and unnamed items have no display name to read.
            if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR || !e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }
            // Each branch tests for a substring of the display name, and all branches are checked
            // in turn rather than as else-if. Names that contain another colour's word need
            // guarding: Blue, Green and Red exclude their Dark forms below, and Aqua also matches
            // on its colour code.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Blue")) {
                e.getWhoClicked().closeInventory();
                // The choice is stored at "<uuid>.chatcolor" in the data file and saved at once,
                // replacing any earlier choice for that player.
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_blue");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Green")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_green");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Aqua")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_aqua");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Red")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_red");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Purple")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_purple");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Gold")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "gold");
                manager.saveData();
            }
            // "Dark Gray" also contains "Gray", so clicking it first stores gray here. The Dark
            // Gray branch right after then overwrites that with dark_gray, which works only while
            // that branch stays below this one.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Gray")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "gray");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Gray")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_gray");
                manager.saveData();
            }
            // Without the exclusion, clicking Dark Blue would also match here, and because this
            // branch runs later, the stored dark_blue would be replaced by blue.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Blue")
                    && !e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Blue")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "blue");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Black")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "black");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Green")
                    && !e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Green")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "green");
                manager.saveData();
            }
            // Adding the aqua colour code keeps Dark Aqua out: that name is coloured with the dark
            // aqua code, so it never contains the aqua code directly followed by "Aqua".
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.AQUA + "Aqua")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "aqua");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Red")
                    && !e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Red")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "red");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Pink")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "pink");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Yellow")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "yellow");
                manager.saveData();
            }
            // The words tested here must stay in step with the display names set in fillInventory.
            // An item whose name matches no branch still has its click cancelled but stores
            // nothing.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("White")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "white");
                manager.saveData();
            }
        }
    }

    /**
     * Writes sixteen coloured wool items into slots 0 to 15 of the shared menu, leaving slots 16
     * and 17 empty; calling it again overwrites the same slots with equal items.
     */
    public void fillInventory(Player p) {

        // builds the chat color items and puts them into the shared chat color inventory
        ItemStack darkblue = new ItemStack(Material.WOOL, 1, (short) 11);
        // The short passed with Material.WOOL is the stack's data value, which selects the wool
        // colour variant. The edited meta only takes effect once it is set back on the stack.
        ItemMeta darkblueMeta = darkblue.getItemMeta();
        darkblueMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Dark Blue"));
        // The lore is a blank line followed by a gray sentence ending in the item's display name,
        // which is read back after being set so its colour code carries into the lore.
        darkblueMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkblueMeta.getDisplayName()));
        darkblue.setItemMeta(darkblueMeta);
        // The slot index only decides the item's position in the menu; onClick identifies the
        // colour by display name alone, so items can be moved without changing the handler.
        color.setItem(0, darkblue);
        ItemStack darkgreen = new ItemStack(Material.WOOL, 1, (short) 13);
        ItemMeta darkgreenMeta = darkgreen.getItemMeta();
        darkgreenMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&2Dark Green"));
        darkgreenMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkgreenMeta.getDisplayName()));
        darkgreen.setItemMeta(darkgreenMeta);
        color.setItem(1, darkgreen);
        ItemStack darkaqua = new ItemStack(Material.WOOL, 1, (short) 9);
        ItemMeta darkaquaMeta = darkaqua.getItemMeta();
        darkaquaMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3Dark Aqua"));
        darkaquaMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkaquaMeta.getDisplayName()));
        darkaqua.setItemMeta(darkaquaMeta);
        color.setItem(2, darkaqua);
        ItemStack darkred = new ItemStack(Material.WOOL, 1, (short) 14);
        ItemMeta darkredMeta = darkred.getItemMeta();
        darkredMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4Dark Red"));
        darkredMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkredMeta.getDisplayName()));
        darkred.setItemMeta(darkredMeta);
        color.setItem(3, darkred);
        ItemStack darkpurple = new ItemStack(Material.WOOL, 1, (short) 2);
        ItemMeta darkpurpleMeta = darkpurple.getItemMeta();
        darkpurpleMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Dark Purple"));
        darkpurpleMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkpurpleMeta.getDisplayName()));
        darkpurple.setItemMeta(darkpurpleMeta);
        color.setItem(4, darkpurple);
        ItemStack gold = new ItemStack(Material.WOOL, 1, (short) 1);
        ItemMeta goldMeta = gold.getItemMeta();
        goldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Gold"));
        goldMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + goldMeta.getDisplayName()));
        gold.setItemMeta(goldMeta);
        color.setItem(5, gold);
        ItemStack gray = new ItemStack(Material.WOOL, 1, (short) 8);
        ItemMeta grayMeta = gray.getItemMeta();
        grayMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&7Gray"));
        grayMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + grayMeta.getDisplayName()));
        gray.setItemMeta(grayMeta);
        color.setItem(6, gray);
        ItemStack darkgray = new ItemStack(Material.WOOL, 1, (short) 7);
        ItemMeta darkgrayMeta = darkgray.getItemMeta();
        darkgrayMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8Dark Gray"));
        darkgrayMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkgrayMeta.getDisplayName()));
        darkgray.setItemMeta(darkgrayMeta);
        color.setItem(7, darkgray);
        ItemStack blue = new ItemStack(Material.WOOL, 1, (short) 10);
        ItemMeta blueMeta = blue.getItemMeta();
        blueMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Blue"));
        blueMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + blueMeta.getDisplayName()));
        blue.setItemMeta(blueMeta);
        color.setItem(8, blue);
        ItemStack black = new ItemStack(Material.WOOL, 1, (short) 15);
        ItemMeta blackMeta = black.getItemMeta();
        blackMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&0Black"));
        blackMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + blackMeta.getDisplayName()));
        black.setItemMeta(blackMeta);
        color.setItem(9, black);
        ItemStack green = new ItemStack(Material.WOOL, 1, (short) 5);
        ItemMeta greenMeta = green.getItemMeta();
        greenMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aGreen"));
        greenMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + greenMeta.getDisplayName()));
        green.setItemMeta(greenMeta);
        color.setItem(10, green);
        // Aqua reuses the data value given to Dark Aqua, and Red below reuses Dark Red's, so each
        // pair looks alike in the menu and differs only by its name.
        ItemStack aqua = new ItemStack(Material.WOOL, 1, (short) 9);
        ItemMeta aquaMeta = aqua.getItemMeta();
        aquaMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&bAqua"));
        aquaMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + aquaMeta.getDisplayName()));
        aqua.setItemMeta(aquaMeta);
        color.setItem(11, aqua);
        ItemStack red = new ItemStack(Material.WOOL, 1, (short) 14);
        ItemMeta redMeta = red.getItemMeta();
        redMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cRed"));
        redMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + redMeta.getDisplayName()));
        red.setItemMeta(redMeta);
        color.setItem(12, red);
        ItemStack pink = new ItemStack(Material.WOOL, 1, (short) 6);
        ItemMeta pinkMeta = pink.getItemMeta();
        pinkMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dPink"));
        pinkMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + pinkMeta.getDisplayName()));
        pink.setItemMeta(pinkMeta);
        color.setItem(13, pink);
        ItemStack yellow = new ItemStack(Material.WOOL, 1, (short) 4);
        ItemMeta yellowMeta = yellow.getItemMeta();
        yellowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eYellow"));
        yellowMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + yellowMeta.getDisplayName()));
        yellow.setItemMeta(yellowMeta);
        color.setItem(14, yellow);
        ItemStack white = new ItemStack(Material.WOOL, 1, (short) 0);
        ItemMeta whiteMeta = white.getItemMeta();
        whiteMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&fWhite"));
        whiteMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + whiteMeta.getDisplayName()));
        white.setItemMeta(whiteMeta);
        // This is the last filled slot; slots 16 and 17 stay empty, and clicks on them return at
        // the air check in onClick.
        color.setItem(15, white);
    }
}
