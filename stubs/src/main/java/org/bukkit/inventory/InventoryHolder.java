// Stand-in for Bukkit's InventoryHolder.
package org.bukkit.inventory;

/**
 * Bukkit's declares getInventory(); this one declares nothing.
 */
public interface InventoryHolder {
}
