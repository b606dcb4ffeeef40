// Stand-in for the PlaceholderAPI plug-in: the server enables it, and it keeps the hooks registered by name.
package me.clip.placeholderapi;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class PlaceholderAPIPlugin extends JavaPlugin {
    final Map<String, PlaceholderHook> hooks = new LinkedHashMap<>();
}
