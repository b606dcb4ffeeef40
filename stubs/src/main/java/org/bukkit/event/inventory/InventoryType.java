// Stand-in for Bukkit's InventoryType: each kind of inventory with its default size and title.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27, "Chest"), PLAYER(36, "Player"), WORKBENCH(10, "Crafting"), ENDER_CHEST(27, "Ender Chest"),
    ANVIL(3, "Repairing");

    private final int size;
    private final String title;

    InventoryType(int size, String title) {
        this.size = size;
        this.title = title;
    }

    public int getDefaultSize() {
        return size;
    }

    public String getDefaultTitle() {
        return title;
    }
}
