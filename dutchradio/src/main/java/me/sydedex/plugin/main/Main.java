/*
 * Plugin entry point. onEnable stores the singleton, creates one GUI object per menu, writes the
 * two message texts into the config, binds the radio command and registers the listeners. The
 * command executor and the menu click handlers reach these GUI objects and the config through
 * getInstance, so they rely on onEnable having run first. The class also listens for player joins
 * and runs an update check on each one.
 */
package me.sydedex.plugin.main;

import me.sydedex.plugin.SpigotUpdater;
import me.sydedex.plugin.commands.Radio;
import me.sydedex.plugin.menus.HundredNL;
import me.sydedex.plugin.menus.MainMenu;
import me.sydedex.plugin.menus.Radio538;
import me.sydedex.plugin.menus.SkyRadio;
import me.sydedex.plugin.menus.Veronica;

import mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    /**
     * Set in onEnable and not cleared in onDisable; getInstance returns null until the plugin is
     * enabled.
     */
    private static Main instance;

    /**
     * MainMenu and HundredNL keep their inventories in static fields, so these objects and the
     * separate listener instances registered below fill and read the same inventories.
     */
    private MainMenu radioGUI;
    private Radio538 radio538GUI;
    private SkyRadio skyradioGUI;
    private Veronica veronicaGUI;
    private HundredNL hundredGUI;

    public static Main getInstance() {
        return instance;
    }

    public MainMenu getRadioGUI() {
        return radioGUI;
    }

    public Radio538 getRadio538GUI() {
        return radio538GUI;
    }

    public SkyRadio getSkyRadioGUI() {
        return skyradioGUI;
    }

    public Veronica getVeronicaGUI() {
        return veronicaGUI;
    }

    public HundredNL getHundredGUI() {
        return hundredGUI;
    }

    @Override
    public void onEnable() {
        instance = this;
        radioGUI = new MainMenu();
        radio538GUI = new Radio538();
        skyradioGUI = new SkyRadio();
        veronicaGUI = new Veronica();
        hundredGUI = new HundredNL();
        // set overwrites both keys on every enable, so edits to these two messages in the config
        // file are replaced at the next start; saveConfig then writes the file and reloadConfig
        // reads it back.
        getConfig().set("openMainMenu", "&7Opening the Dutch Radio menu");
        getConfig().set("noPermission", "&cYou don't have permission to do this");
        getConfig().options().copyDefaults(true);
        saveConfig();
        reloadConfig();
        // getCommand returns null when plugin.yml does not declare 'radio', and this call would
        // then throw during enable.
        this.getCommand("radio").setExecutor(new Radio());
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        // These listeners are new objects, distinct from the getters' fields; their click handlers
        // find their menu by inventory title rather than by object identity, so the split does not
        // matter.
        Bukkit.getServer().getPluginManager().registerEvents(new MainMenu(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Radio538(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new SkyRadio(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new Veronica(), this);
        Bukkit.getServer().getPluginManager().registerEvents(new HundredNL(), this);
    }

    @Override
    public void onDisable() {

    }

    /**
     * Runs on every join and builds a new SpigotUpdater each time. When it reports a newer
     * release, operators and holders of dutchradio.updatemessage get a clickable chat line:
     * hovering shows the installed and latest versions, and clicking opens the updater's resource
     * page. Any exception, including one from the check itself, is logged and does not stop the
     * join.
     */
    @EventHandler
    public void CheckForUpdates(PlayerJoinEvent e) {
        SpigotUpdater updater = new SpigotUpdater(this, 57317);
        final Player p = e.getPlayer();
        try {
            if (updater.checkForUpdates()) {
                if (p.isOp() || p.hasPermission("dutchradio.updatemessage")) {
                    new FancyMessage("An update has found for the DutchRadio plugin! Click ").color(ChatColor.GRAY)
                            .then("HERE").color(ChatColor.GOLD).style(ChatColor.BOLD)
                            .tooltip(ChatColor.AQUA + "Click here to download the newest version!",
                                    ChatColor.GRAY + "Your version: " + ChatColor.AQUA + getDescription().getVersion() + ChatColor.GRAY + " Latest: " + ChatColor.AQUA + updater.getLatestVersion())
                            .link(updater.getResourceURL()).then(" to download the newest version!").color(ChatColor.GRAY)
                            .send(p);
                }
            }
        } catch (Exception ee) {
            getLogger().warning("Could not check for updates! Stacktrace:");
            ee.printStackTrace();
        }
    }
}
