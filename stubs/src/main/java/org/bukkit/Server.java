// Stand-in for Bukkit's Server, written only with the members the plug-ins call; CraftServer is the in-memory server.
package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    String getVersion();

    String getBukkitVersion();

    Logger getLogger();

    Collection<? extends Player> getOnlinePlayers();

    Player getPlayer(String name);

    Player getPlayerExact(String name);

    OfflinePlayer getOfflinePlayer(String name);

    World getWorld(String name);

    List<World> getWorlds();

    World createWorld(WorldCreator creator);

    boolean unloadWorld(String name, boolean save);

    File getWorldContainer();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ConsoleCommandSender getConsoleSender();

    boolean dispatchCommand(CommandSender sender, String commandLine);

    int broadcastMessage(String message);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    Inventory createInventory(InventoryHolder owner, InventoryType type);

    BossBar createBossBar(String title, BarColor color, BarStyle style);

    boolean addRecipe(Recipe recipe);

    List<Recipe> getRecipesFor(ItemStack result);
}
