// Stand-in for Bukkit's PlayerInventory: 36 slots, the held slot and the four armour slots.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
    private ItemStack helmet;
    private ItemStack chestplate;
    private ItemStack leggings;
    private ItemStack boots;
    // The held slot is the first one: nothing here changes it.
    private static final int HELD_SLOT = 0;

    public PlayerInventory() {
        super(InventoryType.PLAYER, 36, "container.inventory");
    }

    /** The held stack itself, or a stack of air when the hand is empty. */
    public ItemStack getItemInHand() {
        ItemStack held = getItem(HELD_SLOT);
        return held == null ? new ItemStack(Material.AIR, 0) : held;
    }

    public void setItemInHand(ItemStack item) {
        setItem(HELD_SLOT, item);
    }

    public ItemStack getHelmet() {
        return helmet;
    }

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }

    public ItemStack getChestplate() {
        return chestplate;
    }

    public void setChestplate(ItemStack chestplate) {
        this.chestplate = chestplate;
    }

    public ItemStack getLeggings() {
        return leggings;
    }

    public void setLeggings(ItemStack leggings) {
        this.leggings = leggings;
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }

    @Override
    public void clear() {
        super.clear();
        helmet = chestplate = leggings = boots = null;
    }
}
