/*
 * Resolves PlaceholderAPI placeholders in chat for permitted senders, using the sender as the
 * placeholder subject. It also answers the placeholdertalk command with a fixed help text.
 */
package me.sydedex.plugin.events;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlaceholderTalk implements Listener, CommandExecutor {

    @EventHandler
    public void onPlaceholderTalk(AsyncPlayerChatEvent e){
        // containsPlaceholders is checked first, so messages without placeholders are left
        // untouched and no replacement runs for them.
        if(PlaceholderAPI.containsPlaceholders(e.getMessage()) && e.getPlayer().hasPermission("utilities.placeholdertalk")){
            // The replaced text becomes the event message, so listeners that read it later in the
            // event see the resolved values; a player-name placeholder becomes the sender's name.
            e.setMessage(PlaceholderAPI.setPlaceholders(e.getPlayer(),e.getMessage()));
        }
    }

    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args){
        if(cmd.getName().equalsIgnoreCase("placeholdertalk")){
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&7&m-------------&7[ &9&lPlaceholderTalk &7]&7&m-------------&r"));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&bWhat do you need for it to work?"));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&'," &7- PlaceholderAPI plugin"));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&'," &7- You must've downloaded expansion from the ecloud! - &8/papi"));
            // Translating an empty string sends a blank line that separates the two help sections.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',"&bHow to use?"));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&',    " &7Simply type a placeholder in the chat!" +
                    " &7For a placeholder such as &8%player_name%&7 you MUST have downloaded the" +
                    " &8player &7expansion! The placeholder will NOT work if you haven't download the" +
                    " &8player &7expansion from the Papi (e)cloud!"));
            return true;
        }
    // Any other command name returns false, so Bukkit shows its usage.
    return false;
    }
}
