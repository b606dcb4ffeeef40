package me.sydedex.plugin.events.custom;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Fired before a player's balance changes, with the amount and the balance before the change. It does not implement Cancellable.
 */
public class BalanceUpdateEvent extends Event {

    Player p;
    double amount;
    double balance;

    /**
     * amount is the change and balance is the value before it. The new total is not carried, so a
     * listener must work it out from these two.
     */
    public BalanceUpdateEvent(Player p, double amount, double balance){
        this.p = p;
        this.amount = amount;
        this.balance = balance;
    }

    public Player getPlayer(){
        return p;
    }

    public double getAmount(){
        return amount;
    }

    public double getBalance(){
        return balance;
    }

    /**
     * Bukkit finds the handlers through the static getHandlerList. Both methods return this one
     * shared list.
     */
    private static final HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
