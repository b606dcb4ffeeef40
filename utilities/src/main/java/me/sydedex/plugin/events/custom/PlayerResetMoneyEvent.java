package me.sydedex.plugin.events.custom;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired before a player's balance is reset to 0. It does not implement Cancellable.
 */
public class PlayerResetMoneyEvent extends Event {

    Player p;

    public PlayerResetMoneyEvent(Player p){
        this.p = p;
    }

    public Player getPlayer(){
        return p;
    }

    /**
     * One static list per event class; getHandlerList and getHandlers must both return it for
     * Bukkit to reach the listeners.
     */
    private static final HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
