/*
 * Loads each YAML file from the plug-in's data folder, creating the folder and an empty file when
 * they are missing, and keeps the loaded configuration together with its File so that later save
 * and reload calls use the same path. The setup method for a file has to run before its get, save
 * or reload, because until then both of its fields are null. The get methods hand out the live
 * configuration, so changes made through it reach the disk only when the matching save method
 * runs.
 */
package me.sydedex.plugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * One shared holder of the plugin's three data files in its data folder: data.yml (per-player data under each
 * UUID), warps.yml and homes.yml. Each file is created when it is missing.
 */
public class SettingsManager {

    private SettingsManager() { }

    /**
     * Created eagerly when the class loads; the private constructor means no other class can make
     * a second one, so every caller shares the same loaded files.
     */
    static SettingsManager instance = new SettingsManager();

    public static SettingsManager getInstance() {
        return instance;
    }

    FileConfiguration data;
    File dfile;

    FileConfiguration warps;
    File wfile;

    FileConfiguration homes;
    File hfile;

    /**
     * Calling it again rereads data.yml and drops any unsaved changes held in memory.
     */
    public void setup(Plugin p) {
        dfile = create(p, "data.yml");
        data = YamlConfiguration.loadConfiguration(dfile);
    }

    public void setupWarps(Plugin p) {
        wfile = create(p, "warps.yml");
        warps = YamlConfiguration.loadConfiguration(wfile);
    }

    public void setupHomes(Plugin p) {
        hfile = create(p, "homes.yml");
        homes = YamlConfiguration.loadConfiguration(hfile);
    }

    private File create(Plugin p, String name) {
        if (!p.getDataFolder().exists()) {
            // mkdirs also creates any missing parent folders.
            p.getDataFolder().mkdirs();
        }
        File file = new File(p.getDataFolder(), name);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // A failed create is only logged: the File is still returned, and
                // loadConfiguration then gives an empty configuration for the missing file.
                Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not create " + name + "!");
            }
        }
        return file;
    }

    public FileConfiguration getData() {
        return data;
    }

    public void saveData() {
        save(data, dfile);
    }

    /**
     * Replaces the configuration with a fresh read, so a caller still holding the object from an
     * earlier getData keeps the old copy.
     */
    public void reloadData() {
        data = YamlConfiguration.loadConfiguration(dfile);
    }

    public FileConfiguration getWarps() {
        return warps;
    }

    public void saveWarps() {
        save(warps, wfile);
    }

    public void reloadWarps() {
        warps = YamlConfiguration.loadConfiguration(wfile);
    }

    public FileConfiguration getHomes() {
        return homes;
    }

    public void saveHomes() {
        save(homes, hfile);
    }

    public void reloadHomes() {
        homes = YamlConfiguration.loadConfiguration(hfile);
    }

    /**
     * An IOException is logged instead of thrown, so the caller is not told that a save failed.
     */
    private void save(FileConfiguration config, File file) {
        try {
            config.save(file);
        } catch (IOException e) {
            Bukkit.getServer().getLogger().severe(ChatColor.RED + "Could not save " + file.getName() + "!");
        }
    }
}
