// Stand-in for PlaceholderAPI's static API: a hook registered for a plug-in fills %<plug-in name>_<identifier>%;
// placeholders that no hook answers stay as typed.
package me.clip.placeholderapi;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public final class PlaceholderAPI {
    private static final Pattern PLACEHOLDER = Pattern.compile("%([^%_ ]+)_([^% ]+)%");

    private PlaceholderAPI() {
    }

    private static Map<String, PlaceholderHook> hooks() {
        return ((PlaceholderAPIPlugin) Bukkit.getPluginManager().getPlugin("PlaceholderAPI")).hooks;
    }

    public static boolean registerPlaceholderHook(Plugin plugin, PlaceholderHook hook) {
        return hooks().putIfAbsent(plugin.getName().toLowerCase(), hook) == null;
    }

    public static boolean containsPlaceholders(String text) {
        return text != null && PLACEHOLDER.matcher(text).find();
    }

    public static String setPlaceholders(Player player, String text) {
        Matcher m = PLACEHOLDER.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            PlaceholderHook hook = hooks().get(m.group(1).toLowerCase());
            String value = hook == null ? null : hook.onPlaceholderRequest(player, m.group(2));
            m.appendReplacement(out, Matcher.quoteReplacement(value == null ? m.group() : value));
        }
        m.appendTail(out);
        return out.toString();
    }
}
