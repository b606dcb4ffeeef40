// Stand-in for Bukkit's JavaPlugin: a plug-in loaded from a jar (or a classes folder), with its data folder,
// its config.yml and the commands of its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private CraftServer server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private URLClassLoader classLoader;
    private Logger logger;
    private FileConfiguration config;
    private boolean enabled;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

    /** Called by the plugin manager right after the main class is made. */
    public final void init(CraftServer server, PluginDescriptionFile description, File dataFolder, URLClassLoader classLoader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.classLoader = classLoader;
        this.logger = server.createLogger(description.getName());
        description.getCommands().forEach((name, details) -> {
            PluginCommand command = new PluginCommand(name, this);
            command.setAliases(PluginDescriptionFile.list(details.get("aliases")));
            if (details.get("usage") != null) command.setUsage(String.valueOf(details.get("usage")));
            if (details.get("description") != null) command.setDescription(String.valueOf(details.get("description")));
            commands.put(name.toLowerCase(), command);
        });
    }

    @Override
    public String getName() {
        return description.getName();
    }

    @Override
    public PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public File getDataFolder() {
        return dataFolder;
    }

    @Override
    public Server getServer() {
        return server;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        // Only the flag changes in this stub, unlike Bukkit, whose setEnabled also calls onEnable
        // or onDisable when the state flips; here the plugin manager makes those calls.
        this.enabled = enabled;
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    /** The commands this plug-in declared, by name. */
    public Map<String, PluginCommand> getCommands() {
        return commands;
    }

    /** A command this plug-in declared in its plugin.yml, or null. */
    public PluginCommand getCommand(String name) {
        // Only a declared name matches in this stub, not an alias, unlike Bukkit, whose lookup
        // goes through the server's command map, where aliases are registered too.
        return commands.get(name.toLowerCase());
    }

    /** A file of the plug-in's own jar, or null. */
    public InputStream getResource(String filename) {
        try {
            URL url = classLoader == null ? null : classLoader.findResource(filename);
            return url == null ? null : url.openStream();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    /** Reads config.yml from the data folder, with the jar's config.yml as its defaults. */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        InputStream defaults = getResource("config.yml");
        if (defaults != null) {
            config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException e) {
            logger.severe("Could not save config to " + new File(dataFolder, "config.yml") + ": " + e);
        }
    }
}
