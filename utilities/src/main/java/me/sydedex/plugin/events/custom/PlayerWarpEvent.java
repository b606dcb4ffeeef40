package me.sydedex.plugin.events.custom;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired before a player is teleported to a warp, with the warp's name and location. It does not implement Cancellable.
 */
public class PlayerWarpEvent extends Event {

    Player p;
    /**
     * The warp name as the caller gave it; its case is not normalised here.
     */
    String warp;
    Location location;

    public PlayerWarpEvent(Player p, String warp, Location location){
        this.p = p;
        this.warp = warp;
        // The Location reference is stored as passed, without a copy, so a listener that changes
        // it changes the caller's object too.
        this.location = location;
    }

    public Player getPlayer(){
        return p;
    }

    public String getWarp(){
        return warp;
    }

    public Location getLocation(){
        return location;
    }

    private static final HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
