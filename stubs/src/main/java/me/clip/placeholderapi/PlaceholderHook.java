// Stand-in for PlaceholderAPI's PlaceholderHook: answers the placeholders of one plug-in.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public abstract class PlaceholderHook {
    /** The value of %<plug-in>_<identifier>% for the player, or null when this hook does not know it. */
    public abstract String onPlaceholderRequest(Player player, String identifier);
}
