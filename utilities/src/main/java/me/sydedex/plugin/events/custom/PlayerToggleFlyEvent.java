package me.sydedex.plugin.events.custom;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired before a player's flight is toggled, with whether the player could fly until now. It does not implement Cancellable.
 */
public class PlayerToggleFlyEvent extends Event {

    Player p;
    /**
     * Holds the state before the toggle, not the state the player is switched to.
     */
    boolean canFly;

    /**
     * Both arguments are stored as given; the player is not checked for null.
     */
    public PlayerToggleFlyEvent(Player p, boolean canFly){
        this.p = p;
        this.canFly = canFly;
    }

    public Player getPlayer(){
        return p;
    }

    public boolean getCanFly(){
        return canFly;
    }

    private static final HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
