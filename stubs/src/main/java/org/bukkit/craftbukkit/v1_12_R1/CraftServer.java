// The stand-in Minecraft server: a plain in-memory server behind the Bukkit API. It holds the worlds, the online
// players, the operators, the plug-ins and the scheduler, and fires what a real server fires (join, quit, chat,
// command preprocess, move, death, inventory click). Minecraft itself is not rebuilt. Its package names the server
// version as a real server's does (v1_12_R1); the version it reports is a setting (1.12.2 unless told 1.8.8).
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import me.clip.placeholderapi.PlaceholderAPIPlugin;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server {
    private final File root;
    private final String minecraftVersion;
    private final Logger logger;
    private final List<String> log = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler;
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Set<String> operators = new HashSet<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final List<Recipe> recipes = new ArrayList<>();
    private final List<BossBar> bossBars = new ArrayList<>();
    private PrintStream out;

    /**
     * A server in the folder root (worlds there, plug-in data in root/plugins), of the Minecraft version given,
     * with the default world "world" and the stand-in PlaceholderAPI and AdvancedMultiLanguageAPI plug-ins.
     */
    public CraftServer(File root, String minecraftVersion) {
        this.root = root;
        this.minecraftVersion = minecraftVersion;
        this.logger = createLogger(null);
        this.scheduler = new BukkitScheduler(logger);
        Bukkit.setServer(this);
        createWorld(new WorldCreator("world"));
        addStandInPlugin(new AdvancedMultiLanguageAPI(), "AdvancedMultiLanguageAPI");
        addStandInPlugin(new PlaceholderAPIPlugin(), "PlaceholderAPI");
    }

    private void addStandInPlugin(JavaPlugin plugin, String name) {
        pluginManager.addPlugin(plugin, new PluginDescriptionFile(name, "stand-in", plugin.getClass().getName()), null);
        pluginManager.enablePlugin(plugin);
    }

    /** Where the console shows what players and the console receive; null keeps the server quiet. */
    public void setOutput(PrintStream out) {
        this.out = out;
    }

    /** Shows a line that someone received, without its colour codes. */
    public void show(String who, String text) {
        if (out != null) out.println("[" + who + "] " + ChatColor.stripColor(text));
    }

    /** A logger whose records are kept in the server log and shown on the console. */
    public Logger createLogger(String pluginName) {
        Logger l = Logger.getAnonymousLogger();
        l.setUseParentHandlers(false);
        l.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String line = record.getLevel() + ": " + (pluginName == null ? "" : "[" + pluginName + "] ") + record.getMessage();
                if (record.getThrown() != null) line += " (" + record.getThrown() + ")";
                synchronized (log) {
                    log.add(line);
                }
                show("LOG", line);
                if (record.getThrown() != null && out != null) record.getThrown().printStackTrace(out);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return l;
    }

    /** Every line logged by the server and its plug-ins. */
    public List<String> getLog() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    public File getPluginsFolder() {
        return new File(root, "plugins");
    }

    /** Loads the plug-in jars (or classes folders) in an order that puts each after what it depends on, then enables them. */
    public void loadPlugins(List<File> files) throws IOException, ReflectiveOperationException {
        List<File> waiting = new ArrayList<>(files);
        while (!waiting.isEmpty()) {
            int before = waiting.size();
            RuntimeException last = null;
            for (File file : new ArrayList<>(waiting)) {
                try {
                    pluginManager.loadPlugin(file);
                    waiting.remove(file);
                } catch (IllegalStateException e) {
                    last = e;
                }
            }
            if (waiting.size() == before) throw last;
        }
        pluginManager.enablePlugins();
    }

    public void shutdown() {
        pluginManager.disablePlugins();
        scheduler.cancelAllTasks();
    }

    public boolean isLegacy() {
        return minecraftVersion.startsWith("1.8");
    }

    @Override
    public String getVersion() {
        return "git-Bukkit-stand-in (MC: " + minecraftVersion + ")";
    }

    @Override
    public String getBukkitVersion() {
        return minecraftVersion + "-R0.1-SNAPSHOT";
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Lets the given number of ticks pass. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) scheduler.tick();
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    // Players

    /** A player joins at the default world's spawn; the join message is broadcast unless a listener blanked it. */
    public Player join(String name) {
        // Only PlayerJoinEvent fires here, unlike Bukkit, which fires the pre-login and login
        // events before it.
        Location spawn = getWorlds().get(0).getSpawnLocation();
        Player player = isLegacy() ? new CraftPlayer(this, name, spawn) : new Player(this, name, spawn);
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) broadcastMessage(event.getJoinMessage());
        return player;
    }

    /** A player leaves; the quit message is broadcast unless a listener blanked it. */
    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(event);
        player.closeInventory();
        players.remove(player.getName().toLowerCase());
        if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) broadcastMessage(event.getQuitMessage());
    }

    /** A line typed by a player: a command after the preprocess event, or chat sent to its recipients. */
    public void chat(Player player, String message) {
        if (message.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
            pluginManager.callEvent(event);
            if (!event.isCancelled()) dispatchCommand(player, event.getMessage().substring(1));
            return;
        }
        // Fired with isAsync false on the calling thread, unlike Bukkit, which fires player chat
        // from the network thread with isAsync true.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(false, player, message, new LinkedHashSet<>(players.values()));
        pluginManager.callEvent(event);
        if (event.isCancelled()) return;
        String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
        for (Player recipient : event.getRecipients()) recipient.sendMessage(line);
        console.sendMessage(line);
    }

    /** A player walks to a place, unless a listener cancels the move. */
    public void move(Player player, Location to) {
        PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) player.teleport(event.getTo());
    }

    /** A player's health reached 0: the death event, its message broadcast unless blanked, then a respawn. */
    public void handleDeath(Player player) {
        PlayerDeathEvent event = new PlayerDeathEvent(player, player.getName() + " died");
        pluginManager.callEvent(event);
        if (event.getDeathMessage() != null && !event.getDeathMessage().isEmpty()) broadcastMessage(event.getDeathMessage());
        // The player respawns at once, unlike the game, where the player stays dead until choosing
        // to respawn.
        player.respawn();
    }

    /**
     * A player clicks a raw slot of the inventory view they have open; false when none is open. Unless a listener
     * cancels the click, the player picks the stack up: it leaves its slot for the player's cursor.
     */
    public boolean click(Player player, int rawSlot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) return false;
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot);
        pluginManager.callEvent(event);
        if (!event.isCancelled() && view.getItem(rawSlot) != null) {
            player.setItemOnCursor(view.getItem(rawSlot));
            view.setItem(rawSlot, null);
        }
        return true;
    }

    /** Whether the name is an operator's: the server keeps its operators (its ops.json) from one join to the next. */
    public boolean isOperator(String name) {
        return operators.contains(name.toLowerCase());
    }

    public void setOperator(String name, boolean op) {
        if (op) operators.add(name.toLowerCase());
        else operators.remove(name.toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // A snapshot copy, unlike Bukkit, which returns a live unmodifiable view of the online
        // players.
        return Collections.unmodifiableList(new ArrayList<>(players.values()));
    }

    /** The online player of that name, else the one whose name starts with it and is closest in length. */
    @Override
    public Player getPlayer(String name) {
        Player exact = getPlayerExact(name);
        if (exact != null) return exact;
        Player found = null;
        for (Player player : players.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || player.getName().length() < found.getName().length())) found = player;
        }
        return found;
    }

    @Override
    public Player getPlayerExact(String name) {
        return players.get(name.toLowerCase());
    }

    /** The online player, or a player known only by name (with the UUID an offline-mode server gives it). */
    @Override
    public OfflinePlayer getOfflinePlayer(String name) {
        Player online = getPlayerExact(name);
        if (online != null) return online;
        return new OfflinePlayer() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public java.util.UUID getUniqueId() {
                return Player.offlineUuid(name);
            }

            @Override
            public boolean isOnline() {
                return false;
            }
        };
    }

    @Override
    public int broadcastMessage(String message) {
        for (Player player : getOnlinePlayers()) player.sendMessage(message);
        console.sendMessage(message);
        return players.size();
    }

    // Commands

    private PluginCommand findCommand(String label) {
        // Only commands of enabled plug-ins are searched, unlike Bukkit, which also resolves
        // plugin:command labels and its built-in commands.
        for (Plugin plugin : pluginManager.getPlugins()) {
            if (!plugin.isEnabled()) continue;
            for (PluginCommand command : ((JavaPlugin) plugin).getCommands().values()) {
                if (command.isNamed(label)) return command;
            }
        }
        return null;
    }

    /** Runs a command line (without its '/'); an unknown command or a failing executor is told to the sender. */
    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ");
        PluginCommand command = findCommand(parts[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
        } catch (RuntimeException e) {
            logger.log(java.util.logging.Level.SEVERE, "Unhandled exception executing command '" + commandLine + "' in plugin "
                    + command.getPlugin().getName(), e);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    /** What pressing tab after the typed command line offers. */
    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] parts = commandLine.split(" ", -1);
        PluginCommand command = findCommand(parts[0]);
        return command == null ? null : command.tabComplete(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
    }

    // Worlds

    @Override
    public World getWorld(String name) {
        // Case-sensitive, unlike Bukkit, which finds a world by its name regardless of case.
        return worlds.get(name);
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds.values());
    }

    /** Makes (or, when it is loaded, returns) a world, with its folder in the world container. */
    @Override
    public World createWorld(WorldCreator creator) {
        World world = worlds.get(creator.name());
        if (world != null) return world;
        File folder = new File(root, creator.name());
        folder.mkdirs();
        world = isLegacy() ? new CraftWorld(creator.name(), creator.environment(), creator.type(), folder)
                : new World(creator.name(), creator.environment(), creator.type(), folder);
        // No WorldInitEvent or WorldLoadEvent fires here, unlike Bukkit.
        worlds.put(creator.name(), world);
        return world;
    }

    /** Unloads a world that holds no players and is not the default world. */
    @Override
    public boolean unloadWorld(String name, boolean save) {
        World world = worlds.get(name);
        if (world == null || world == getWorlds().get(0) || !world.getPlayers().isEmpty()) return false;
        // save is ignored and no WorldUnloadEvent fires, unlike Bukkit, where a listener can
        // cancel the unload.
        worlds.remove(name);
        return true;
    }

    @Override
    public File getWorldContainer() {
        return root;
    }

    // Inventories, boss bars, recipes

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        if (size % 9 != 0) throw new IllegalArgumentException("Chests must have a size that is a multiple of 9!");
        // The owner is not kept, unlike Bukkit, where the inventory's getHolder returns it.
        return new Inventory(InventoryType.CHEST, size, title);
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, InventoryType type) {
        return new Inventory(type, type.getDefaultSize(), type.getDefaultTitle());
    }

    @Override
    public BossBar createBossBar(String title, BarColor color, BarStyle style) {
        BossBar bar = new BossBar(title, color, style);
        bossBars.add(bar);
        return bar;
    }

    public List<BossBar> getBossBars() {
        return new ArrayList<>(bossBars);
    }

    @Override
    public boolean addRecipe(Recipe recipe) {
        return recipes.add(recipe);
    }

    @Override
    public List<Recipe> getRecipesFor(ItemStack result) {
        List<Recipe> found = new ArrayList<>();
        for (Recipe recipe : recipes) {
            // Only the type is compared, unlike Bukkit, which also matches durability unless the
            // given stack's durability is -1.
            if (recipe.getResult().getType() == result.getType()) found.add(recipe);
        }
        return found;
    }
}
