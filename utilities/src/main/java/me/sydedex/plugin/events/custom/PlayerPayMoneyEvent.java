/*
 * Event carrying payer, payee and amount, all set once in the constructor, with its own static
 * handler list.
 */
package me.sydedex.plugin.events.custom;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired when a player pays another player. It does not implement Cancellable.
 */
public class PlayerPayMoneyEvent extends Event {

    /**
     * No setters exist, so listeners read these only through the getters.
     */
    Player from;
    Player to;
    double amount;

    public PlayerPayMoneyEvent(Player from, Player to, double amount){
        this.from = from;
        this.to = to;
        this.amount = amount;
    }

    public Player getFrom(){
        return from;
    }

    public Player getTo(){
        return to;
    }

    public double getAmount(){
        return amount;
    }

    /**
     * Static, so every instance returns the one list that Bukkit registers listeners on.
     */
    private static final HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
