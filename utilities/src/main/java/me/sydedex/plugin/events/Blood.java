/*
 * Plays a blood-like block-break particle and sound at any entity that takes nonzero damage.
 * Players and other entities have separate config switches, and both are read from the main config
 * on every event.
 */
package me.sydedex.plugin.events;

import me.sydedex.plugin.Main;

import org.bukkit.Effect;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Blood implements Listener {

    @EventHandler
    public void onEntityDamage(EntityDamageEvent e){
        // The player and non-player branches exclude each other by entity type, so at most one
        // effect plays per hit.
        if(e.getEntity() instanceof Player && Main.getInstance().getConfig().getBoolean("settings.bloodOnPlayers")){
            if(e.getDamage() == 0){
                return;
            }
            Player p = (Player) e.getEntity();
            // block id 152 (redstone block) makes the step particles look like blood
            p.getLocation().getWorld().playEffect(p.getLocation(), Effect.STEP_SOUND, 152);
        }
        if((!(e.getEntity() instanceof Player)) && Main.getInstance().getConfig().getBoolean("settings.bloodOnMobs")){
            // Dropped items and armor stands can take damage but are skipped, so they never bleed.
            if(e.getEntityType() == EntityType.DROPPED_ITEM || e.getEntityType() == EntityType.ARMOR_STAND) return;
            if(e.getDamage() == 0){
                return;
            }
            Entity v = e.getEntity();
            v.getLocation().getWorld().playEffect(v.getLocation(), Effect.STEP_SOUND, 152);
        }
    }
}
