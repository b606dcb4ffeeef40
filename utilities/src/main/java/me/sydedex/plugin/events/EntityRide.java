/*
 * Lets a player holding a saddle mount a right-clicked entity if they hold the ride permission for
 * its type. A per-player toggle is created on first use and dropped on quit.
 */
package me.sydedex.plugin.events;

import java.util.HashMap;

import me.sydedex.plugin.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class EntityRide implements Listener {

    HashMap<Player, Boolean> toggle = new HashMap<>();

    @EventHandler
    public void onRightClick(PlayerInteractEntityEvent e){
        Entity clicked = e.getRightClicked();
        Player p = e.getPlayer();
        EntityType type = clicked.getType();
        // The permission node uses the enum name: a pig needs 'utilities.ride.PIG', while the
        // message below shows 'pig'.
        if(e.getPlayer().getItemInHand().getType() == Material.SADDLE && p.hasPermission("utilities.ride." + type)) {
            if(toggle.get(p) == null) toggle.put(p, true);
            if(toggle.get(p)) {
                // Only an entity without a passenger is mounted, so a second rider cannot replace
                // the first.
                if (clicked.getPassenger() == null) {
                    clicked.setPassenger(p);
                    p.sendMessage(Utils.getMessage(p, "entityRide").replaceAll("%entity%", type.toString().toLowerCase()));
                }
            }


        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // Removing the entry keeps the map from holding Player objects of players who have left.
        toggle.remove(e.getPlayer());
    }
}
