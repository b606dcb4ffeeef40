// Stand-in for Bukkit's HumanEntity: a command sender with inventories, the open inventory view and the game mode.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public abstract class HumanEntity extends LivingEntity implements CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory enderChest = new Inventory(InventoryType.ENDER_CHEST, 27, "Ender Chest");
    private InventoryView openView;
    private ItemStack itemOnCursor;
    private GameMode gameMode = GameMode.SURVIVAL;

    protected HumanEntity(Location location, EntityType type, UUID uuid) {
        super(location, type, uuid);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        this.gameMode = mode;
    }

    /** The inventory shown on top, or null when only the player's own inventory is open. */
    public InventoryView getOpenInventory() {
        return openView;
    }

    public InventoryView openInventory(Inventory inventory) {
        openView = new InventoryView(inventory, this.inventory, this);
        return openView;
    }

    public InventoryView openWorkbench(Location location, boolean force) {
        return openInventory(Bukkit.createInventory(null, InventoryType.WORKBENCH));
    }

    public void closeInventory() {
        openView = null;
    }

    /** The stack the player picked up with a click and holds on the mouse pointer. */
    public ItemStack getItemOnCursor() {
        return itemOnCursor;
    }

    public void setItemOnCursor(ItemStack item) {
        itemOnCursor = item;
    }
}
