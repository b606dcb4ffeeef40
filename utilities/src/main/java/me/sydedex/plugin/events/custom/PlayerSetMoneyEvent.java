package me.sydedex.plugin.events.custom;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired before a player's balance is set to an amount. It does not implement Cancellable.
 */
public class PlayerSetMoneyEvent extends Event {

    Player p;
    /**
     * The new balance as passed to the constructor; nothing here rejects negative, NaN or infinite
     * values.
     */
    double amount;

    public PlayerSetMoneyEvent(Player p, double amount){
        this.p = p;
        this.amount = amount;
    }

    public Player getPlayer(){
        return p;
    }

    public double getAmount(){
        return amount;
    }

    private static final HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
