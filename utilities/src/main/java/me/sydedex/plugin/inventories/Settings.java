/*
 * Builds and serves a shared one-row armour menu. fillInventory places five chestplate icons in
 * the single static Inventory. onClick, run as a Bukkit listener, treats a click on an item as a
 * menu pick when the view's top inventory carries the same title. A pick is cancelled so nothing
 * moves, then the chestplate's material selects a matching helmet, chestplate, leggings and boots,
 * which overwrite the clicker's armour slots before the menu is closed. The title string appears
 * both where the inventory is created and in onClick's check, so the two must stay identical.
 */
package me.sydedex.plugin.inventories;

import java.util.Arrays;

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

public class Settings implements Listener {

    /**
     * Created once when the class is loaded; getInstance hands back this same object on every
     * call, so calls through it all act on the one static menu below.
     */
    private static Settings instance = new Settings();
    public static Settings getInstance(){
        return instance;
    }

    /**
     * One Inventory shared by every player, with no holder and 9 slots (one row, indexes 0 to 8),
     * so what fillInventory puts here shows for all viewers. Its colour-coded title is the only
     * thing onClick uses to recognise it.
     */
    public static Inventory settings = Bukkit.createInventory(null, 9, ChatColor.translateAlternateColorCodes('&', "&b&lArmor"));

    /**
     * Writes the name and lore into the stack's meta and returns the same stack, not a new one;
     * lore lines keep the array's order, and an empty array gives empty lore.
     */
    public ItemStack setItemNameAndLore(ItemStack item, String name, String[] lore) {
        ItemMeta im = item.getItemMeta();
        im.setDisplayName(name);
        im.setLore(Arrays.asList(lore));
        // getItemMeta yields a copy, so the edits only take effect once the meta is set back on
        // the stack.
        item.setItemMeta(im);
        return item;
    }

    /**
     * Bukkit calls this for every inventory click on the server, not only in this menu, which is
     * why the title is checked before anything is changed.
     */
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Because this null check comes before the title test, a click with no current item inside
        // the menu returns without being cancelled.
        if (e.getCurrentItem() == null) {
            return;
        }

        // e.getInventory() is the view's top inventory, so with the menu open even clicks in the
        // player's own lower inventory pass this test and are cancelled.
        if (e.getInventory().getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', "&b&lArmor"))) {
            // No item is taken out of or put into the shared menu
            e.setCancelled(true);
            if (e.getCurrentItem() == null) {
                return;
            }
            // An empty slot can come through as AIR rather than null; such clicks stay cancelled
            // but change nothing.
            if (e.getCurrentItem().getType() == Material.AIR) {
                return;
            }

            // The set is chosen by the clicked stack's material alone; its name, lore and slot are
            // not consulted. Each check is a separate if, but a stack has one type, so at most one
            // set is applied.
            if (e.getCurrentItem().getType() == Material.LEATHER_CHESTPLATE) {
                ItemStack leatherBoots = new ItemStack(Material.LEATHER_BOOTS);
                ItemStack leatherLeggings = new ItemStack(Material.LEATHER_LEGGINGS);
                ItemStack leatherChestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
                ItemStack leatherHelmet = new ItemStack(Material.LEATHER_HELMET);

                // Each setter replaces whatever the slot held, so the player's previous armour is
                // discarded rather than moved into the inventory, as the icon lore warns.
                e.getWhoClicked().getInventory().setBoots(leatherBoots);
                e.getWhoClicked().getInventory().setLeggings(leatherLeggings);
                e.getWhoClicked().getInventory().setChestplate(leatherChestplate);
                e.getWhoClicked().getInventory().setHelmet(leatherHelmet);
                e.getWhoClicked().closeInventory();
            }
            if (e.getCurrentItem().getType() == Material.GOLD_CHESTPLATE) {
                ItemStack goldBoots = new ItemStack(Material.GOLD_BOOTS);
                ItemStack goldLeggings = new ItemStack(Material.GOLD_LEGGINGS);
                ItemStack goldChestplate = new ItemStack(Material.GOLD_CHESTPLATE);
                ItemStack goldHelmet = new ItemStack(Material.GOLD_HELMET);

                e.getWhoClicked().getInventory().setBoots(goldBoots);
                e.getWhoClicked().getInventory().setLeggings(goldLeggings);
                e.getWhoClicked().getInventory().setChestplate(goldChestplate);
                e.getWhoClicked().getInventory().setHelmet(goldHelmet);
                e.getWhoClicked().closeInventory();
            }
            if (e.getCurrentItem().getType() == Material.CHAINMAIL_CHESTPLATE) {
                ItemStack chainBoots = new ItemStack(Material.CHAINMAIL_BOOTS);
                ItemStack chainLeggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
                ItemStack chainChestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
                ItemStack chainHelmet = new ItemStack(Material.CHAINMAIL_HELMET);

                e.getWhoClicked().getInventory().setBoots(chainBoots);
                e.getWhoClicked().getInventory().setLeggings(chainLeggings);
                e.getWhoClicked().getInventory().setChestplate(chainChestplate);
                e.getWhoClicked().getInventory().setHelmet(chainHelmet);
                e.getWhoClicked().closeInventory();
            }
            if (e.getCurrentItem().getType() == Material.IRON_CHESTPLATE) {
                ItemStack ironBoots = new ItemStack(Material.IRON_BOOTS);
                ItemStack ironLeggings = new ItemStack(Material.IRON_LEGGINGS);
                ItemStack ironChestplate = new ItemStack(Material.IRON_CHESTPLATE);
                ItemStack ironHelmet = new ItemStack(Material.IRON_HELMET);

                e.getWhoClicked().getInventory().setBoots(ironBoots);
                e.getWhoClicked().getInventory().setLeggings(ironLeggings);
                e.getWhoClicked().getInventory().setChestplate(ironChestplate);
                e.getWhoClicked().getInventory().setHelmet(ironHelmet);
                e.getWhoClicked().closeInventory();
            }

            if (e.getCurrentItem().getType() == Material.DIAMOND_CHESTPLATE) {
                ItemStack diaBoots = new ItemStack(Material.DIAMOND_BOOTS);
                ItemStack diaLeggings = new ItemStack(Material.DIAMOND_LEGGINGS);
                ItemStack diaChestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
                ItemStack diaHelmet = new ItemStack(Material.DIAMOND_HELMET);

                e.getWhoClicked().getInventory().setBoots(diaBoots);
                e.getWhoClicked().getInventory().setLeggings(diaLeggings);
                e.getWhoClicked().getInventory().setChestplate(diaChestplate);
                e.getWhoClicked().getInventory().setHelmet(diaHelmet);
                e.getWhoClicked().closeInventory();
            }
        }
    }


    /**
     * Puts the five icons into slots 2 to 6 of the shared menu: nine slots minus five icons leaves
     * two empty slots on each side (0, 1 and 7, 8). Running it again overwrites the same slots
     * with fresh, equal stacks, which every open view of the menu shows.
     */
    public void fillInventory(Player p) {

        // Each icon's material must be one of the chestplates onClick checks; any other type would
        // only have its click cancelled.
        ItemStack leather = new ItemStack(Material.LEATHER_CHESTPLATE);
        ItemMeta leatherMeta = leather.getItemMeta();
        leatherMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&5&lLeather Outfit"));
        // Four lore lines: a blank spacer, a grey description, then two red warning lines.
        leatherMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Put on a FULL outfit of Leather", ChatColor.RED + "WARNING: Your current armor", ChatColor.RED + "will be removed!"));
        leather.setItemMeta(leatherMeta);
        settings.setItem(2, leather);


        ItemStack gold = new ItemStack(Material.GOLD_CHESTPLATE);
        ItemMeta goldMeta = gold.getItemMeta();
        goldMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6&lGolden Outfit"));
        goldMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Put on a FULL outfit of Gold", ChatColor.RED + "WARNING: Your current armor", ChatColor.RED + "will be removed!"));
        gold.setItemMeta(goldMeta);
        settings.setItem(3, gold);


        ItemStack chain = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
        ItemMeta chainMeta = chain.getItemMeta();
        chainMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&8&lChainmail Outfit"));
        chainMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Put on a FULL outfit of Chain", ChatColor.RED + "WARNING: Your current armor", ChatColor.RED + "will be removed!"));
        chain.setItemMeta(chainMeta);
        settings.setItem(4, chain);


        ItemStack iron = new ItemStack(Material.IRON_CHESTPLATE);
        ItemMeta ironMeta = iron.getItemMeta();
        ironMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&7&lIron Outfit"));
        ironMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Put on a FULL outfit of Iron", ChatColor.RED + "WARNING: Your current armor", ChatColor.RED + "will be removed!"));
        iron.setItemMeta(ironMeta);
        settings.setItem(5, iron);


        ItemStack dia = new ItemStack(Material.DIAMOND_CHESTPLATE);
        ItemMeta diaMeta = dia.getItemMeta();
        diaMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lDiamond Outfit"));
        diaMeta.setLore(Arrays.asList(" ", ChatColor.GRAY + "Put on a FULL outfit of Diamond", ChatColor.RED + "WARNING: Your current armor", ChatColor.RED + "will be removed!"));
        dia.setItemMeta(diaMeta);
        settings.setItem(6, dia);


    }



}
