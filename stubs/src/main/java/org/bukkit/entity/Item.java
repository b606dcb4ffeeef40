// Stand-in for Bukkit's Item: an item lying in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
    private ItemStack itemStack;

    public Item(Location location) {
        super(location, EntityType.DROPPED_ITEM);
    }

    public Item(Location location, ItemStack itemStack) {
        this(location);
        this.itemStack = itemStack;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }
}
