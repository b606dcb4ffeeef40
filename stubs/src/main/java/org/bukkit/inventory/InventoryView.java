// Stand-in for Bukkit's InventoryView: the inventory a player has open on top of their own.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {
    private final Inventory top;
    private final Inventory bottom;
    private final HumanEntity player;

    public InventoryView(Inventory top, Inventory bottom, HumanEntity player) {
        this.top = top;
        this.bottom = bottom;
        this.player = player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public Inventory getBottomInventory() {
        return bottom;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public String getTitle() {
        return top.getTitle();
    }

    /** The stack at a raw slot: the top inventory's slots first, then the player's own. */
    public ItemStack getItem(int rawSlot) {
        // A negative raw slot throws here; Bukkit's gives null for it.
        return rawSlot < top.getSize() ? top.getItem(rawSlot) : bottom.getItem(rawSlot - top.getSize());
    }

    public void setItem(int rawSlot, ItemStack item) {
        if (rawSlot < top.getSize()) top.setItem(rawSlot, item);
        else bottom.setItem(rawSlot - top.getSize(), item);
    }
}
