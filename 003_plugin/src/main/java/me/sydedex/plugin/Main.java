package me.sydedex.plugin;

import me.sydedex.plugin.commands.About;
import me.sydedex.plugin.commands.Feed;
import me.sydedex.plugin.commands.Heal;
import me.sydedex.plugin.commands.Health;
import me.sydedex.plugin.commands.Motd;
import me.sydedex.plugin.commands.Plugin;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    private static Main instance;

    public Main() {
    }

    public static Main getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[SydeDex] Enabling SydeDex Plugin. This plugin is not available for download!");
        getCommand("heal").setExecutor(new Heal());
        getCommand("feed").setExecutor(new Feed());
        getCommand("health").setExecutor(new Health());
        getCommand("motd").setExecutor(new Motd());
        getCommand("plugin").setExecutor(new Plugin());
        getCommand("about").setExecutor(new About());
        this.getConfig().options().copyDefaults(true);
        this.saveConfig();
        this.reloadConfig();
    }

    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "[SydeDex] Disabling SydeDex plugin. This plugin is not available for download!");
    }


    @EventHandler
    public void onPlayerJoinEvent(PlayerJoinEvent e) {
        String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(e.getPlayer().getUniqueId().toString());
        if (language.equalsIgnoreCase("EN")) {
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getStringList("messages.EN.motd") + ""));
        }
        if (language.equalsIgnoreCase("NL")) {
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getStringList("messages.NL.motd") + ""));
        }
    }

    @EventHandler
    public void onPlayerShearEntityEvent(PlayerShearEntityEvent e) {
        String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(e.getPlayer().getUniqueId().toString());
        if (language.equalsIgnoreCase("EN")) {
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.EN.shearMessage").replace("%entity%", e.getEntity().getName().toString())));
        }
        if (language.equalsIgnoreCase("NL")) {
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.NL.shearMessage").replace("%entity%", e.getEntity().getName().toString())));
        }
    }

}
