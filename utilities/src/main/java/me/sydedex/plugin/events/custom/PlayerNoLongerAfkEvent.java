package me.sydedex.plugin.events.custom;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player is no longer afk. It does not implement Cancellable.
 */
public class PlayerNoLongerAfkEvent extends Event {

    Player p;

    /**
     * Uses Event's no-argument constructor, so this is a synchronous event and must be fired from
     * the main thread.
     */
    public PlayerNoLongerAfkEvent(Player p){
        this.p = p;
    }

    public Player getPlayer(){
        return p;
    }

    /**
     * Both handler methods return this static list, which Bukkit needs for registration.
     */
    private static final HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
