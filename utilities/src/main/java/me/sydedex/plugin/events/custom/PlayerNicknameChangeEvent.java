/*
 * Custom Bukkit event that carries a player together with a new and a previous nickname, so
 * listeners can react to a nickname change; it only stores and returns the three values given to
 * its constructor.
 */
package me.sydedex.plugin.events.custom;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerNicknameChangeEvent extends Event {

    Player p;
    String oldNickname;
    String nickname;

    /**
     * The new nickname comes before the old one here, the reverse of the field order, so callers
     * must pass them in that order.
     */
    public PlayerNicknameChangeEvent(Player p, String nickname, String oldNickname){
        this.p = p;
        this.oldNickname = oldNickname;
        this.nickname = nickname;
    }

    public Player getPlayer(){
        return p;
    }

    public String getNickname(){
        return nickname;
    }

    public String getOldNickname(){
        return oldNickname;
    }

    private static final HandlerList handlers = new HandlerList();

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList(){
        return handlers;
    }
}
