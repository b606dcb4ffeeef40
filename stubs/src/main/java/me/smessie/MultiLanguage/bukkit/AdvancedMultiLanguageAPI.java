// Stand-in for the AdvancedMultiLanguageAPI plug-in: each player's language code, EN until one is chosen.
package me.smessie.MultiLanguage.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AdvancedMultiLanguageAPI extends JavaPlugin {
    private final Map<String, String> languages = new HashMap<>();

    private static AdvancedMultiLanguageAPI plugin() {
        return (AdvancedMultiLanguageAPI) Bukkit.getPluginManager().getPlugin("AdvancedMultiLanguageAPI");
    }

    public static String getLanguageOfUuid(String uuid) {
        return plugin().languages.getOrDefault(uuid, "EN");
    }

    /** A player chooses a language, as with the plug-in's own command. */
    public static void setLanguageOfUuid(String uuid, String language) {
        plugin().languages.put(uuid, language.toUpperCase());
    }
}
