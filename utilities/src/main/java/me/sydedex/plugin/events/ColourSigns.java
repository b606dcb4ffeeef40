package me.sydedex.plugin.events;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Turns '&' colour codes written on a sign into colours, for players with utilities.colorsigns.
 */
public class ColourSigns implements Listener {

    @EventHandler
    public void onSignChange(SignChangeEvent e) {
        // Without the node, the sign keeps its '&' text as written.
        if (!e.getPlayer().hasPermission("utilities.colorsigns")) return;

        // A sign has four lines, indices 0 to 3.
        for (int i = 0; i < 4; i++) {
            // An empty line may come as null, which translateAlternateColorCodes cannot take.
            if (e.getLine(i) != null) e.setLine(i, ChatColor.translateAlternateColorCodes('&', e.getLine(i)));
        }
    }
}
