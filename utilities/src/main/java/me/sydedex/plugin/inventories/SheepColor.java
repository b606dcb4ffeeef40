/*
 * Offers a two-row chat colour menu of sixteen dyed wool items and records the player's pick.
 * fillInventory fills the static shared inventory, giving each wool a display name coloured with
 * its own chat code. onClick, run as a Bukkit listener for every inventory click, cancels clicks
 * on items in any view whose top inventory bears the menu's title, ignoring case. It finds the
 * colour by substring tests on the clicked item's display name, and on a match closes the menu and
 * writes a lower-case colour key under the clicker's UUID through SettingsManager, saving right
 * after. The names set in fillInventory and the strings tested in onClick must therefore stay in
 * step.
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

public class SheepColor implements Listener {

    /**
     * Built once at class load; constructing it also fetches the SettingsManager instance into the
     * manager field.
     */
    private static SheepColor instance = new SheepColor();
    public static SheepColor getInstance(){
        return instance;
    }

    /**
     * Fetched when this object is constructed and kept for all clicks; every colour pick writes
     * through getData() and then calls saveData().
     */
    SettingsManager manager = SettingsManager.getInstance();

    /**
     * One menu shared by every player: 18 slots are two rows, indexes 0 to 17, of which
     * fillInventory fills 0 to 15. The title is what onClick matches.
     */
    public static Inventory sheepcolor = Bukkit.createInventory(null, 18, ChatColor.translateAlternateColorCodes('&', "&b&lSheepColors"));

    /**
     * Sets name and lore on the stack's meta and returns that same stack; lore follows the array's
     * order.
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
        // Checked before the title test, so a click with no current item in this menu returns
        // without being cancelled.
        if (e.getCurrentItem() == null) {
            return;
        }

        // e.getInventory() is the top inventory of the view, so with the menu open, clicks in the
        // player's own inventory also land here, are cancelled, and run the name tests below.
        if (e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lSheepColors"))) {
            // No item is taken out of or put into the shared menu
            e.setCancelled(true);
            if (e.getCurrentItem() == null) {
                return;
            }
            // Empty slots may arrive as AIR; the click stays cancelled and nothing is stored.
            if (e.getCurrentItem().getType() == Material.AIR) {
                return;
            }
            // Unnamed items have no display name to read
            if (!e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
            }



            // "Dark ..." names also contain the lighter colour's name, so stop once one matched
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Blue")) {
                e.getWhoClicked().closeInventory();
                // Stored per player at the key "<uuid>.chatcolor"; for this item the value is
                // "dark_blue". saveData is called straight after every set.
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_blue");
                manager.saveData();
                return;
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Green")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_green");
                manager.saveData();
                return;
            }
            // No return here, so the later tests also run. This name still fails the Aqua test
            // further down, because that test needs ChatColor.AQUA directly before the word, while
            // this name carries the dark aqua code, so dark_aqua stays.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Aqua")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_aqua");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Red")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_red");
                manager.saveData();
                return;
            }
            // Also no return, but no later tested string occurs in "Dark Purple", so the value
            // stays dark_purple.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Dark Purple")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "dark_purple");
                manager.saveData();
            }
            // "Gold" appears in no other name, so only this test fires for the gold wool.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Gold")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "gold");
                manager.saveData();
            }
            // This test also matches the "Dark Gray" name, which has no earlier return. For that
            // item gray is set and saved here, then the next test sets and saves dark_gray, which
            // is the value left stored.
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
            // "Dark Blue" never gets this far because of its return above, and "Black" does not
            // contain "Blue", so only the plain blue wool sets blue.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Blue")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "blue");
                manager.saveData();
            }
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Black")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "black");
                manager.saveData();
            }
            // Plain green only; the "Dark Green" item returned earlier.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Green")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "green");
                manager.saveData();
            }
            // The colour prefix keeps "Dark Aqua" from matching. The plain Aqua name is built from
            // &b, which translates to the same code as ChatColor.AQUA, so only that name contains
            // this code followed by "Aqua".
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains(ChatColor.AQUA + "Aqua")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "aqua");
                manager.saveData();
            }
            // "Dark Red" returned earlier, so this fires only for the plain red wool.
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("Red")) {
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
            if (e.getCurrentItem().getItemMeta().getDisplayName().contains("White")) {
                e.getWhoClicked().closeInventory();
                manager.getData().set(e.getWhoClicked().getUniqueId() + ".chatcolor", "white");
                manager.saveData();
            }
        }
    }


    /**
     * Places sixteen wool icons in slots 0 to 15 in chat code order: &1 to &9, then &0, then &a to
     * &f. Each display name is built with its '&' code translated, which is what lets onClick tell
     * names apart by code as well as by text. Because this is the shared menu, a repeat call
     * overwrites the same slots for every viewer.
     */
    public void fillInventory(Player p) {

        // The third argument is the wool's data value, which sets its dye. Stacks with equal
        // values look the same, as 9 at slots 2 and 11 and 14 at slots 3 and 12 do, so in onClick
        // only the display name tells them apart.
        ItemStack darkblue = new ItemStack(Material.WOOL, 1, (short)11);
        ItemMeta darkblueMeta = darkblue.getItemMeta();
        darkblueMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&1Dark Blue"));
        // The lore reads the display name back after it is set, so the name line must come first;
        // the lore then shows the colour name in its own colour beneath a blank spacer.
        darkblueMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkblueMeta.getDisplayName()));
        darkblue.setItemMeta(darkblueMeta);
        sheepcolor.setItem(0, darkblue);

        ItemStack darkgreen = new ItemStack(Material.WOOL, 1, (short)13);
        ItemMeta darkgreenMeta = darkgreen.getItemMeta();
        darkgreenMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&2Dark Green"));
        darkgreenMeta.setLore(Arrays.asList(" ",  ChatColor.GRAY + "Set your chatcolor to " + darkgreenMeta.getDisplayName()));
        darkgreen.setItemMeta(darkgreenMeta);
        sheepcolor.setItem(1, darkgreen);

        ItemStack darkaqua = new ItemStack(Material.WOOL, 1, (short)9);
        ItemMeta darkaquaMeta = darkaqua.getItemMeta();
        darkaquaMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&3Dark Aqua"));
        darkaquaMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkaquaMeta.getDisplayName()));
        darkaqua.setItemMeta(darkaquaMeta);
        sheepcolor.setItem(2, darkaqua);

        ItemStack darkred = new ItemStack(Material.WOOL, 1, (short)14);
        ItemMeta darkredMeta = darkred.getItemMeta();
        darkredMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4Dark Red"));
        darkredMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkredMeta.getDisplayName()));
        darkred.setItemMeta(darkredMeta);
        sheepcolor.setItem(3, darkred);

        ItemStack darkpurple = new ItemStack(Material.WOOL, 1, (short)2);
        ItemMeta darkpurpleMeta = darkpurple.getItemMeta();
        darkpurpleMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5Dark Purple"));
        darkpurpleMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkpurpleMeta.getDisplayName()));
        darkpurple.setItemMeta(darkpurpleMeta);
        sheepcolor.setItem(4, darkpurple);

        ItemStack gold = new ItemStack(Material.WOOL, 1, (short)1);
        ItemMeta goldMeta = gold.getItemMeta();
        goldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6Gold"));
        goldMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + goldMeta.getDisplayName()));
        gold.setItemMeta(goldMeta);
        sheepcolor.setItem(5, gold);

        ItemStack gray = new ItemStack(Material.WOOL, 1, (short)8);
        ItemMeta grayMeta = gray.getItemMeta();
        grayMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&7Gray"));
        grayMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + grayMeta.getDisplayName()));
        gray.setItemMeta(grayMeta);
        sheepcolor.setItem(6, gray);

        ItemStack darkgray = new ItemStack(Material.WOOL, 1, (short)7);
        ItemMeta darkgrayMeta = darkgray.getItemMeta();
        // Its name holds "Gray" as well as "Dark Gray", which is why onClick stores gray and then
        // dark_gray for this item.
        darkgrayMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8Dark Gray"));
        darkgrayMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + darkgrayMeta.getDisplayName()));
        darkgray.setItemMeta(darkgrayMeta);
        sheepcolor.setItem(7, darkgray);

        ItemStack blue = new ItemStack(Material.WOOL, 1, (short)10);
        ItemMeta blueMeta = blue.getItemMeta();
        blueMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&9Blue"));
        blueMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + blueMeta.getDisplayName()));
        blue.setItemMeta(blueMeta);
        sheepcolor.setItem(8, blue);

        ItemStack black = new ItemStack(Material.WOOL, 1, (short)15);
        ItemMeta blackMeta = black.getItemMeta();
        blackMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&0Black"));
        blackMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + blackMeta.getDisplayName()));
        black.setItemMeta(blackMeta);
        sheepcolor.setItem(9, black);

        ItemStack green = new ItemStack(Material.WOOL, 1, (short)5);
        ItemMeta greenMeta = green.getItemMeta();
        greenMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&aGreen"));
        greenMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + greenMeta.getDisplayName()));
        green.setItemMeta(greenMeta);
        sheepcolor.setItem(10, green);

        ItemStack aqua = new ItemStack(Material.WOOL, 1, (short)9);
        ItemMeta aquaMeta = aqua.getItemMeta();
        // Translated "&b" gives the same code as ChatColor.AQUA, the exact prefix onClick's Aqua
        // test looks for.
        aquaMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&bAqua"));
        aquaMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + aquaMeta.getDisplayName()));
        aqua.setItemMeta(aquaMeta);
        sheepcolor.setItem(11, aqua);

        ItemStack red = new ItemStack(Material.WOOL, 1, (short)14);
        ItemMeta redMeta = red.getItemMeta();
        redMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&cRed"));
        redMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + redMeta.getDisplayName()));
        red.setItemMeta(redMeta);
        sheepcolor.setItem(12, red);

        ItemStack pink = new ItemStack(Material.WOOL, 1, (short)6);
        ItemMeta pinkMeta = pink.getItemMeta();
        pinkMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&dPink"));
        pinkMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + pinkMeta.getDisplayName()));
        pink.setItemMeta(pinkMeta);
        sheepcolor.setItem(13, pink);

        ItemStack yellow = new ItemStack(Material.WOOL, 1, (short)4);
        ItemMeta yellowMeta = yellow.getItemMeta();
        yellowMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&eYellow"));
        yellowMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + yellowMeta.getDisplayName()));
        yellow.setItemMeta(yellowMeta);
        sheepcolor.setItem(14, yellow);

        ItemStack white = new ItemStack(Material.WOOL, 1, (short)0);
        ItemMeta whiteMeta = white.getItemMeta();
        whiteMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&fWhite"));
        whiteMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Set your chatcolor to " + whiteMeta.getDisplayName()));
        white.setItemMeta(whiteMeta);
        // Slot 15 is the last filled; 16 and 17 of the 18 stay empty.
        sheepcolor.setItem(15, white);


    }





}
