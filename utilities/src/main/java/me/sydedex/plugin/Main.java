/*
 * Runs the plugin's start-up and shut-down and handles a few player events itself. onEnable
 * prepares config.yml and the data, warps and homes files through the shared SettingsManager,
 * checks for an update, binds each command name to an executor and optional tab completer,
 * registers the listeners, hooks PlaceholderAPI when that plugin is enabled and adds a barrier
 * recipe when the setting allows. The join, quit, title and shear handlers read the same config
 * and the per-player data file keyed by UUID string, while onDisable writes the config and the
 * three files back. Messages are picked per player language from AdvancedMultiLanguageAPI.
 */
package me.sydedex.plugin;

import me.clip.placeholderapi.PlaceholderAPI;
import me.sydedex.plugin.balance.BalanceCommand;
import me.sydedex.plugin.balance.PayCommand;
import me.sydedex.plugin.commands.About;
import me.sydedex.plugin.commands.Afk;
import me.sydedex.plugin.commands.Armor;
import me.sydedex.plugin.commands.Back;
import me.sydedex.plugin.commands.Birthday;
import me.sydedex.plugin.commands.Book;
import me.sydedex.plugin.commands.Broadcast;
import me.sydedex.plugin.commands.Clear;
import me.sydedex.plugin.commands.ClearChat;
import me.sydedex.plugin.commands.Day;
import me.sydedex.plugin.commands.Disconnect;
import me.sydedex.plugin.commands.Elytra;
import me.sydedex.plugin.commands.Enchant;
import me.sydedex.plugin.commands.Enderchest;
import me.sydedex.plugin.commands.Feed;
import me.sydedex.plugin.commands.Fireball;
import me.sydedex.plugin.commands.Fly;
import me.sydedex.plugin.commands.Freeze;
import me.sydedex.plugin.commands.Gamemode;
import me.sydedex.plugin.commands.Hat;
import me.sydedex.plugin.commands.Heal;
import me.sydedex.plugin.commands.HelpOp;
import me.sydedex.plugin.commands.IP;
import me.sydedex.plugin.commands.InventorySee;
import me.sydedex.plugin.commands.Jump;
import me.sydedex.plugin.commands.Kick;
import me.sydedex.plugin.commands.Kill;
import me.sydedex.plugin.commands.KillAll;
import me.sydedex.plugin.commands.Lightning;
import me.sydedex.plugin.commands.Motd;
import me.sydedex.plugin.commands.Nickname;
import me.sydedex.plugin.commands.Night;
import me.sydedex.plugin.commands.PlayerTime;
import me.sydedex.plugin.commands.Plugin;
import me.sydedex.plugin.commands.PlayerWeather;
import me.sydedex.plugin.commands.Rain;
import me.sydedex.plugin.commands.Repair;
import me.sydedex.plugin.commands.Skull;
import me.sydedex.plugin.commands.SpawnCommand;
import me.sydedex.plugin.commands.SpawnMob;
import me.sydedex.plugin.commands.Speed;
import me.sydedex.plugin.commands.Suicide;
import me.sydedex.plugin.commands.Sun;
import me.sydedex.plugin.commands.Teleport;
import me.sydedex.plugin.commands.Thunder;
import me.sydedex.plugin.commands.Toggleplayers;
import me.sydedex.plugin.commands.Top;
import me.sydedex.plugin.commands.TpAll;
import me.sydedex.plugin.commands.UUID;
import me.sydedex.plugin.commands.Utilities;
import me.sydedex.plugin.commands.Vanish;
import me.sydedex.plugin.commands.Workbench;
import me.sydedex.plugin.commands.WorldCommand;
import me.sydedex.plugin.commands.WorldTeleport;
import me.sydedex.plugin.commands.chat.Msg;
import me.sydedex.plugin.commands.chat.Reply;
import me.sydedex.plugin.commands.homes.CreateHome;
import me.sydedex.plugin.commands.homes.DeleteHome;
import me.sydedex.plugin.commands.homes.HomeList;
import me.sydedex.plugin.commands.homes.TeleportHome;
import me.sydedex.plugin.commands.items.More;
import me.sydedex.plugin.commands.items.RenameItem;
import me.sydedex.plugin.commands.items.lore.AddLore;
import me.sydedex.plugin.commands.items.lore.ClearLore;
import me.sydedex.plugin.commands.items.lore.RemoveLore;
import me.sydedex.plugin.commands.warps.CreateWarp;
import me.sydedex.plugin.commands.warps.DeleteWarp;
import me.sydedex.plugin.commands.warps.TeleportWarp;
import me.sydedex.plugin.commands.warps.WarpList;
import me.sydedex.plugin.events.Blood;
import me.sydedex.plugin.events.ColourAnvils;
import me.sydedex.plugin.events.ColourChat;
import me.sydedex.plugin.events.ColourSigns;
import me.sydedex.plugin.events.EntityRide;
import me.sydedex.plugin.events.PlaceholderTalk;
import me.sydedex.plugin.events.tabCompletion.BroadcastBossbarCompletion;
import me.sydedex.plugin.events.tabCompletion.EnchantmentCompletion;
import me.sydedex.plugin.events.tabCompletion.KillAllCompleter;
import me.sydedex.plugin.events.tabCompletion.WorldCompleterArg1;
import me.sydedex.plugin.inventories.ChatColors;
import me.sydedex.plugin.inventories.Settings;
import me.sydedex.plugin.placeholders.Placeholders;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates one object of this class as the plugin; because it also implements Listener,
 * onEnable registers it with itself, so the handlers below run on the same object that holds the
 * config.
 */
public class Main extends JavaPlugin implements Listener {

    /**
     * Taken when the plugin object is constructed, before onEnable runs; every read and write of
     * the per-player data, warps and homes files in this class goes through this reference.
     */
    SettingsManager manager = SettingsManager.getInstance();
    /**
     * Static handle to the running plugin, null until onEnable assigns it.
     */
    private static Main instance;
    /**
     * Built in onEnable and returned by the getters; these are separate objects from the Settings
     * and ChatColors registered as listeners further down, so instance state in one is not seen by
     * the other.
     */
    private Settings settings;
    private ChatColors chatColors;

    /**
     * Returns whatever onEnable stored, so a caller running before enable gets null.
     */
    public static Main getInstance() {
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    public ChatColors getChatColors() {
        return chatColors;
    }

    /**
     * Order matters here: the instance is published first, the files are set up before any command
     * or listener exists to touch them, and the commands are bound before the listeners and the
     * optional hooks.
     */
    public void onEnable() {
        // Assigned before anything else so that Main.getInstance() returns this plugin for all of
        // the rest of onEnable.
        instance = this;
        // Registers the join, quit, title, data-default, update and shear handlers declared in
        // this class.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[Utilities] Enabling Northwind Plugin. Plugin Name: Utilities");
        Bukkit.getConsoleSender().sendMessage("[Utilities] Loading all Commands, Events and the files...");
        this.settings = new Settings();
        this.chatColors = new ChatColors();
        // The three setup calls must come before the copyDefaults, save and reload steps below,
        // which reach the data, warps and homes configurations through manager.
        SettingsManager.getInstance().setup(this);
        SettingsManager.getInstance().setupWarps(this);
        SettingsManager.getInstance().setupHomes(this);
        // fillConfig only sets the header text; saveConfig then writes config.yml with that header
        // and reloadConfig reads the file back, so later getConfig calls see what is on disk.
        fillConfig();
        saveConfig();
        reloadConfig();
        // Defaults and header are copied into the loaded data configuration, written out and read
        // back; the same three steps repeat for warps and homes.
        manager.getData().options().copyDefaults(true).copyHeader(true);
        manager.saveData();
        manager.reloadData();
        manager.getWarps().options().copyDefaults(true).copyHeader(true);
        manager.saveWarps();
        manager.reloadWarps();
        manager.getHomes().options().copyDefaults(true).copyHeader(true);
        manager.saveHomes();
        manager.reloadHomes();
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[Utilities] Succesful loaded all Events, Commands and files");
        // Any exception from the check or the version lookup is caught and logged with its stack
        // trace, and start-up continues, so the commands below are still bound after a failed
        // check.
        SpigotUpdater updater = new SpigotUpdater(this, 55400);
        try {
            if (updater.checkForUpdates()) {
                getLogger().info("An update was found! New version: " + updater.getLatestVersion() + " download: " + updater.getResourceURL());
            }
        } catch (Exception e) {
            getLogger().warning("Could not check for updates! Stacktrace:");
            e.printStackTrace();
        }
        CommandRegisterer.registerCommands();
        // Each name below must resolve to a command this plugin owns; otherwise getCommand returns
        // null, setExecutor throws, and every binding after it, plus the listeners, hooks and
        // recipe, is skipped.
        getCommand("heal").setExecutor(new Heal());

        getCommand("feed").setExecutor(new Feed());

        getCommand("motd").setExecutor(new Motd());

        getCommand("utilities").setExecutor(new Utilities());

        getCommand("about").setExecutor(new About());

        getCommand("plugin").setExecutor(new Plugin());

        getCommand("toggleplayers").setExecutor(new Toggleplayers());

        getCommand("day").setExecutor(new Day());
        // WorldCompleterArg1 is shared by class, not by object: day, night, rain, sun, thunder and
        // worldteleport each get their own instance.
        getCommand("day").setTabCompleter(new WorldCompleterArg1());

        getCommand("night").setExecutor(new Night());
        getCommand("night").setTabCompleter(new WorldCompleterArg1());

        getCommand("workbench").setExecutor(new Workbench());

        getCommand("suicide").setExecutor(new Suicide());

        getCommand("disconnect").setExecutor(new Disconnect());

        getCommand("lightning").setExecutor(new Lightning());

        getCommand("clear").setExecutor(new Clear());

        getCommand("fly").setExecutor(new Fly());

        getCommand("uuid").setExecutor(new UUID());

        getCommand("rain").setExecutor(new Rain());
        getCommand("rain").setTabCompleter(new WorldCompleterArg1());

        getCommand("sun").setExecutor(new Sun());
        getCommand("sun").setTabCompleter(new WorldCompleterArg1());

        getCommand("thunder").setExecutor(new Thunder());
        getCommand("thunder").setTabCompleter(new WorldCompleterArg1());

        getCommand("elytra").setExecutor(new Elytra());

        getCommand("kill").setExecutor(new Kill());

        getCommand("hat").setExecutor(new Hat());

        getCommand("vanish").setExecutor(new Vanish());

        // One Broadcast class serves broadcastmessage, broadcastactionbar, broadcastbossbar and
        // broadcasttitle, each through its own new object, so anything that differs between them
        // can only come from the command and label passed to it.
        getCommand("broadcastmessage").setExecutor(new Broadcast());

        getCommand("broadcastactionbar").setExecutor(new Broadcast());

        getCommand("broadcastbossbar").setExecutor(new Broadcast());
        // Only the bossbar variant gets a tab completer; the other broadcast commands keep
        // Bukkit's default completion.
        getCommand("broadcastbossbar").setTabCompleter(new BroadcastBossbarCompletion());

        getCommand("speed").setExecutor(new Speed());

        getCommand("armor").setExecutor(new Armor());

        getCommand("afk").setExecutor(new Afk());

        getCommand("skull").setExecutor(new Skull());

        // The placeholdertalk executor is bound even when PlaceholderAPI is missing; only the
        // PlaceholderTalk listener and the placeholder hook further down depend on that plugin.
        getCommand("placeholdertalk").setExecutor(new PlaceholderTalk());

        getCommand("invsee").setExecutor(new InventorySee());

        getCommand("setwarp").setExecutor(new CreateWarp());

        getCommand("warp").setExecutor(new TeleportWarp());

        getCommand("deletewarp").setExecutor(new DeleteWarp());

        getCommand("rename").setExecutor(new RenameItem());

        getCommand("clearlore").setExecutor(new ClearLore());

        getCommand("addlore").setExecutor(new AddLore());

        getCommand("removelore").setExecutor(new RemoveLore());

        getCommand("gamemode").setExecutor(new Gamemode());

        getCommand("teleport").setExecutor(new Teleport());

        getCommand("clearchat").setExecutor(new ClearChat());

        getCommand("killall").setExecutor(new KillAll());
        getCommand("killall").setTabCompleter(new KillAllCompleter());

        getCommand("msg").setExecutor(new Msg());

        getCommand("worldteleport").setExecutor(new WorldTeleport());
        getCommand("worldteleport").setTabCompleter(new WorldCompleterArg1());

        // spawn and setspawn share the SpawnCommand class, and another SpawnCommand is registered
        // as a listener below; these are three separate objects.
        getCommand("spawn").setExecutor(new SpawnCommand());

        getCommand("setspawn").setExecutor(new SpawnCommand());

        getCommand("reply").setExecutor(new Reply());

        getCommand("more").setExecutor(new More());

        getCommand("playertime").setExecutor(new PlayerTime());

        getCommand("enderchest").setExecutor(new Enderchest());

        getCommand("jump").setExecutor(new Jump());

        getCommand("freeze").setExecutor(new Freeze());

        getCommand("spawnmob").setExecutor(new SpawnMob());

        getCommand("kick").setExecutor(new Kick());

        getCommand("world").setExecutor(new WorldCommand());

        getCommand("tpall").setExecutor(new TpAll());

        getCommand("playerweather").setExecutor(new PlayerWeather());

        getCommand("repair").setExecutor(new Repair());

        getCommand("nickname").setExecutor(new Nickname());

        getCommand("fireball").setExecutor(new Fireball());

        // fireball and dragonball both use Fireball, each with its own object.
        getCommand("dragonball").setExecutor(new Fireball());

        getCommand("book").setExecutor(new Book());

        getCommand("balance").setExecutor(new BalanceCommand());

        getCommand("pay").setExecutor(new PayCommand());

        // pay and payall both go to PayCommand, again as two objects.
        getCommand("payall").setExecutor(new PayCommand());

        getCommand("back").setExecutor(new Back());

        getCommand("warps").setExecutor(new WarpList());

        getCommand("ip").setExecutor(new IP());

        getCommand("enchant").setExecutor(new Enchant());
        getCommand("enchant").setTabCompleter(new EnchantmentCompletion());

        getCommand("createhome").setExecutor(new CreateHome());

        getCommand("deletehome").setExecutor(new DeleteHome());

        getCommand("home").setExecutor(new TeleportHome());

        getCommand("homes").setExecutor(new HomeList());

        getCommand("helpop").setExecutor(new HelpOp());

        getCommand("birthday").setExecutor(new Birthday());

        getCommand("top").setExecutor(new Top());

        getCommand("broadcasttitle").setExecutor(new Broadcast());

        // ColourChat is the chatcolor executor here, and a separate ColourChat object is
        // registered as a listener below.
        getCommand("chatcolor").setExecutor(new ColourChat());

        // These listeners are new instances, separate from the command executors above. Only
        // static fields, such as Vanish.vanished, are shared between a command and its listener.
        Bukkit.getServer().getPluginManager().registerEvents(new SpawnCommand(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Suicide(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Settings(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ChatColors(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Vanish(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Blood(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Afk(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ColourChat(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ColourSigns(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new ColourAnvils(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new EntityRide(), this);
        // Utils is registered as a listener here and is also used through its static getMessage by
        // the join and quit handlers for per-language text.
        Bukkit.getServer().getPluginManager().registerEvents(new Utils(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Freeze(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Back(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Birthday(), this);

        // Eight obsidian around one glass in the centre gives a stack of 3 barriers named in dark red
        // (the name goes on the item before the recipe copies it). The recipe is always built, but
        // it is only added to the server further down, when the setting is on.
        ItemStack barrier = new ItemStack(Material.BARRIER, 3);
        ItemMeta barrierMeta = barrier.getItemMeta();
        barrierMeta.setDisplayName(ChatColor.DARK_RED + "Barrier");
        barrier.setItemMeta(barrierMeta);
        ShapedRecipe craftBarrier = new ShapedRecipe(barrier);
        // Each string is one row of the 3x3 grid; every character used in the shape needs a
        // mapping, which the two setIngredient calls give for 'O' and 'G'.
        craftBarrier.shape("OOO", "OGO", "OOO");
        craftBarrier.setIngredient('O', Material.OBSIDIAN);
        craftBarrier.setIngredient('G', Material.GLASS);

        // isPluginEnabled checks by name, so the listener and hook are registered only when a
        // plugin called PlaceholderAPI is enabled at this point in start-up.
        if (getServer().getPluginManager().isPluginEnabled("PlaceholderAPI")) {
            getServer().getPluginManager().registerEvents(new PlaceholderTalk(), this);
            // PlaceholderAPI.registerPlaceholderHook refers to that plugin's own class, so the
            // call is only reached inside this branch.
            PlaceholderAPI.registerPlaceholderHook(this, new Placeholders());
            Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN +
                    "[Utilities] Succesfull hooked into PlaceholderAPI! " +
                    "We're now registering the PlaceholderTalk option and our Placeholders!");
        } else {
            Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[Utilities] Couldn't find the PlaceholderAPI plugin! " +
                    "We're now disabling the PlaceholderTlk option!");
        }

        // getBoolean returns false when settings.barrierCraft is absent, so the recipe stays off
        // unless the config turns it on.
        if (getConfig().getBoolean("settings.barrierCraft")) {
            getServer().addRecipe(craftBarrier);
            Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[Utilities] Succesful registered the Barrier recipe");
        }

    }

    /**
     * Writes config.yml and the data, warps and homes files; nothing is reloaded, so the in-memory
     * state at shutdown is what ends up on disk.
     */
    public void onDisable() {
        saveConfig();
        manager.saveData();
        manager.saveWarps();
        manager.saveHomes();
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[Utilities] Disabling Northwind plugin. Plugin Name: Utilities");
    }

    @EventHandler // Custom join/leave messages
    public void onPlayerJoinEvent(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // When settings.joinmessage is on, the vanilla join message is blanked in all three
        // branches; only a joiner whose vanishJoin is not "true" and who has utilities.joinmessage
        // triggers the custom line. With the setting off, the vanilla message is left alone.
        if (getConfig().getBoolean("settings.joinmessage")) {
            // vanishJoin is compared as the text "true" against the string read from the data
            // file; a missing key gives null, which fails the equals and falls through to the
            // permission check.
            if ("true".equals(manager.getData().getString(e.getPlayer().getUniqueId().toString() + ".vanishJoin")))
                e.setJoinMessage("");
            else if (p.hasPermission("utilities.joinmessage")) {
                e.setJoinMessage("");
                for (Player p2 : Bukkit.getOnlinePlayers()) {
                    // The template is fetched for each receiver p2, so every online player sees
                    // the line in their own language, with %player% set to the joiner; for example
                    // "%player% joined" becomes "Steve joined".
                    p2.sendMessage(Utils.getMessage(p2, "joinmessage").replaceAll("%player%", p.getName()));
                }
            } else
                e.setJoinMessage("");
        }
        // The MOTD goes only to players with utilities.motd, from the string list at
        // messages.<language>.motd; a language of NL reads messages.NL.motd, and a missing path
        // gives an empty list, so nothing is sent.
        if (getConfig().getBoolean("settings.motd")) {
            String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(p.getUniqueId().toString());
            if (p.hasPermission("utilities.motd")) {
                try {
                    for (String s : getConfig().getStringList("messages." + language.toString() + ".motd")) {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                    }
                } catch (Exception e1) {
                    p.sendMessage(ChatColor.RED + "There is an ERROR in the config - Report this!");
                }
            }
        }
    }

    @EventHandler // Custom join/leave messages
    public void onPlayerQuitEvent(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        // The vanilla quit message is blanked whether settings.leavemessage is on or off; the
        // custom broadcast only goes out when the setting is on, vanishLeave is false and the
        // player has utilities.leavemessage.
        if (getConfig().getBoolean("settings.leavemessage")) {
            // vanishLeave is read with getBoolean, so a missing key counts as false, unlike the
            // string comparison used for vanishJoin on join.
            if (manager.getData().getBoolean(e.getPlayer().getUniqueId().toString() + ".vanishLeave"))
                e.setQuitMessage("");
            else if (p.hasPermission("utilities.leavemessage")) {
                e.setQuitMessage("");
                for (Player s : Bukkit.getOnlinePlayers()) {
                    s.sendMessage(Utils.getMessage(s, "leavemessage").replaceAll("%player%", e.getPlayer().getName()));
                }
            } else
                e.setQuitMessage("");
        } else
            e.setQuitMessage("");
    }

    @EventHandler // Custom Title on join
    public void onPlayerJoinTitle(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Players in Vanish.vanished get no join title. The version string decides which
        // sendTitle form is used. 1.11 and 1.12 take fade-in, stay and fade-out times in ticks,
        // 1.9 and 1.10 take only title and subtitle, and any other version gets no title.
        if (p.hasPermission("utilities.titlejoin") && !Vanish.vanished.contains(e.getPlayer())) {
            // Matching is by substring of getBukkitVersion; for example "1.12.2-R0.1-SNAPSHOT"
            // contains "1.12" and takes the five-argument call, with times read from
            // settings.titleJoin.fadeIn, stay and fadeOut.
            if (Bukkit.getBukkitVersion().contains("1.12") || Bukkit.getBukkitVersion().contains("1.11")) {
                // %player% is replaced in both title and subtitle before the & colour codes are
                // translated.
                p.sendTitle(ChatColor.translateAlternateColorCodes('&', getConfig().getString("settings.titleJoin.title")
                        .replaceAll("%player%", p.getName())),
                        ChatColor.translateAlternateColorCodes('&', getConfig().getString("settings.titleJoin.subTitle")
                                .replaceAll("%player%", p.getName())),
                        getConfig().getInt("settings.titleJoin.fadeIn"), getConfig().getInt("settings.titleJoin.stay"),
                        getConfig().getInt("settings.titleJoin.fadeOut"));
            }
            // The two-argument sendTitle takes no timing values, so the settings.titleJoin fade
            // and stay entries are not read on this path.
            if (Bukkit.getBukkitVersion().contains("1.10") || Bukkit.getBukkitVersion().contains("1.9")) {
                p.sendTitle(ChatColor.translateAlternateColorCodes('&', getConfig().getString("settings.titleJoin.title")
                        .replaceAll("%player%", p.getName())), ChatColor.translateAlternateColorCodes('&', getConfig()
                        .getString("settings.titleJoin.subTitle").replaceAll("%player%", p.getName())));
            }
        }
    }

    /**
     * Bukkit does not fix the order among handlers of one listener at the same priority, so
     * onPlayerJoinEvent may read vanishJoin before these defaults exist; its null-safe comparison
     * covers a first join.
     */
    @EventHandler // Check if player is in config(for nickname and vanish)
    public void CheckIfPlayerIsInConfig(PlayerJoinEvent e) {
        // Each key under the player's UUID string is written only when missing, so values already
        // stored, such as a changed nickname or a balance, are never overwritten; the file is
        // saved after each single write.
        if (!manager.getData().contains(e.getPlayer().getUniqueId().toString())) {
            manager.getData().set(e.getPlayer().getUniqueId().toString(), "");
            manager.saveData();
        }
        if (!manager.getData().contains(e.getPlayer().getUniqueId().toString() + ".chatcolor")) {
            manager.getData().set(e.getPlayer().getUniqueId().toString() + ".chatcolor", "");
            manager.saveData();
        }
        if (!manager.getData().contains(e.getPlayer().getUniqueId().toString() + ".vanishJoin")) {
            // vanishJoin and vanishLeave start as false, so a new player's join and leave messages
            // are not hidden by these flags.
            manager.getData().set(e.getPlayer().getUniqueId().toString() + ".vanishJoin", false);
            manager.saveData();
        }
        if (!manager.getData().contains(e.getPlayer().getUniqueId().toString() + ".vanishLeave")) {
            manager.getData().set(e.getPlayer().getUniqueId().toString() + ".vanishLeave", false);
            manager.saveData();
        }
        if (!manager.getData().contains(e.getPlayer().getUniqueId().toString() + ".nickname")) {
            // nickname starts as the account name at first join and is not updated later, because
            // the key then already exists.
            manager.getData().set(e.getPlayer().getUniqueId().toString() + ".nickname", e.getPlayer().getName());
            manager.saveData();
        }
        if (!manager.getData().contains(e.getPlayer().getUniqueId().toString() + ".balance")) {
            // balance starts at the integer 0.
            manager.getData().set(e.getPlayer().getUniqueId().toString() + ".balance", 0);
            manager.saveData();
        }
    }

    @EventHandler // Tell permitted players on join that an update is available
    public void CheckForUpdates(PlayerJoinEvent e) {
        // A fresh updater runs a new check on every join, inside the join event; a failure is
        // logged and the join carries on.
        SpigotUpdater updater = new SpigotUpdater(this, 55400);
        Player p = e.getPlayer();
        try {
            // Only operators or holders of utilities.updatemessage see the message, and only when
            // checkForUpdates returns true; the check itself runs for every joining player.
            if (updater.checkForUpdates() && (p.isOp() || p.hasPermission("utilities.updatemessage")))
                new FancyMessage("An update has found for the Utilities plugin! Click ").color(ChatColor.GRAY).
                        then("HERE").color(ChatColor.GOLD).style(ChatColor.BOLD).tooltip(ChatColor.AQUA + "Click here to download" +
                                " the newest version!", ChatColor.GRAY + "Your version: " + ChatColor.AQUA + this.getDescription().getVersion() +
                                ChatColor.GRAY + " Latest: " + ChatColor.AQUA + updater.getLatestVersion()).link(updater.getResourceURL())
                        .then(" to download the newest version!").color(ChatColor.GRAY).send(p);

        } catch (Exception ee) {
            getLogger().warning("Could not check for updates! Stacktrace:");
            ee.printStackTrace();
        }
    }

    @EventHandler
    public void onPlayerShearEntityEvent(PlayerShearEntityEvent e) {
        // Only EN and NL get a shear message, compared ignoring case so "en" also matches; any
        // other language gets nothing.
        String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(e.getPlayer().getUniqueId().toString());
        if (language.equalsIgnoreCase("EN")) {
            // %entity% becomes the sheared entity's name; shearing a sheep puts that entity's
            // name, such as "Sheep", in place of the token.
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.EN.shearMessage").replace("%entity%", e.getEntity().getName())));
        }
        if (language.equalsIgnoreCase("NL")) {
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.NL.shearMessage").replace("%entity%", e.getEntity().getName())));
        }
    }

    /**
     * Builds the config.yml header and nothing else: one text when the installed version string
     * equals the latest version from the updater, and otherwise a text that also names the latest
     * version and its download location. Both list the same placeholders, and the header only
     * reaches disk when onEnable calls saveConfig next.
     */
    protected void fillConfig() {
        SpigotUpdater updater = new SpigotUpdater(this, 55400);
        // Exact string comparison: an installed "1.0" against a latest "1.0.0" counts as different
        // and takes the second header, as does a null latest version.
        if (this.getDescription().getVersion().equals(updater.getLatestVersion())) {
            getConfig().options().header("Utilities version " + this.getDescription().getVersion() +
                    "\nPlugin developed by Northwind!\n" +
                    "\nThis plugin DEPENDS on AdvancedMultiLanguageAPI! Without that plugin it will NOT work!\n" +
                    "This plugin is softpended on PlaceholderAPI. Install this plugin to use the Utilities placeholders" +
                    "\n\nThe EN language HAS TO BE in the configuration!\n" +
                    "EN is the main language of this plugin. It will send the English message when the selected\n" +
                    "language isn't in the config. Without the EN language, the plugin will give errors.\n" +
                    "\nPlaceholders:" +
                    "\n%utilities_nickname% - returns string player's nickname" +
                    "\n%utilities_afk% OR %utilities_isafk% - returns boolean player is afk" +
                    "\n%utilities_language% - returns string player's language (shortcut)" +
                    "\n%utilities_world% - returns string player's world name" +
                    "\n%utilities_canfly% - returns boolean player can fly" +
                    "\n%utilities_isfly% - returns boolean player is flying" +
                    "\n%utilities_isfreeze% OR %utilities_freeze% OR %utilities_isfrozen% OR %utilities_frozen% - returns boolean player is frozen" +
                    "\n%utilities_hat% - returns string player's helmet item" +
                    "\n%utilities_uuid% - returns string player's uuid" +
                    "\n%utilities_vanish% OR %utilities_isvanish% OR %utilities_isvanished% - returns boolean player is vanished" +
                    "\n%utilities_balance% - returns string player's balance" +
                    "\n%utilities_balance_formatted% - returns string player's balance with commas and dots" +
                    "\n%utilities_balance_rounded% - returns string player's balance with k,m,b,t after it");
        } else {
            getConfig().options().header("Utilities version " + this.getDescription().getVersion() +
                    "\nPlugin developed by Northwind!\n" +
                    "An update has found for Utilities (v" + updater.getLatestVersion() + ")\n" + "You can install it here: " +
                    updater.getResourceURL() +
                    "\n\nThis plugin DEPENDS on AdvancedMultiLanguageAPI! Without that plugin it will NOT work!\n" +
                    "This plugin is softpended on PlaceholderAPI. Install this plugin to use the Utilities placeholders" +
                    "\n\nThe EN language HAS TO BE in the configuration!\n" +
                    "EN is the main language of this plugin. It will send the English message when the selected\n" +
                    "language isn't in the config. Without the EN language, the plugin will give errors.\n" +
                    "\nPlaceholders:" +
                    "\n%utilities_nickname% - returns string player's nickname" +
                    "\n%utilities_afk% OR %utilities_isafk% - returns boolean player is afk" +
                    "\n%utilities_language% - returns string player's language (shortcut)" +
                    "\n%utilities_world% - returns string player's world name" +
                    "\n%utilities_canfly% - returns boolean player can fly" +
                    "\n%utilities_isfly% - returns boolean player is flying" +
                    "\n%utilities_isfreeze% OR %utilities_freeze% OR %utilities_isfrozen% OR %utilities_frozen% - returns boolean player is frozen" +
                    "\n%utilities_hat% - returns string player's helmet item" +
                    "\n%utilities_uuid% - returns string player's uuid" +
                    "\n%utilities_vanish% OR %utilities_isvanish% OR %utilities_isvanished% - returns boolean player is vanished" +
                    "\n%utilities_balance% - returns string player's balance" +
                    "\n%utilities_balance_formatted% - returns string player's balance with commas and dots" +
                    "\n%utilities_balance_rounded% - returns string player's balance with k,m,b,t after it");
        }
    }

}
