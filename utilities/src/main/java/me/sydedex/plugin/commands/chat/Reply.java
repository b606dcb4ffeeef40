/*
 * Handles the reply command: a player sends a message to whoever Msg last paired them with in
 * Msg.MessageMap. Non-players are refused, as is a player with no entry or whose partner is
 * offline. The words are joined with single spaces and passed through the same config templates as
 * msg. The map is only read here, so replying does not change who either player's partner is.
 */
package me.sydedex.plugin.commands.chat;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reply implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("reply")) {
            if (!sender.hasPermission("utilities.reply")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "You must add a message!");
                return true;
            }

            // Always true here, because the empty case has already returned.
            if (args.length >= 1) {
                // Only players have someone to reply to
                if (!(sender instanceof Player)) {
                    Utils.mustBePlayer(sender);
                    return true;
                }
                Player p = (Player) sender;
                Player target = Msg.MessageMap.get(p);

                // A missing key means this player has never sent or received a msg, which gets its
                // own message rather than the offline one.
                if (!Msg.MessageMap.containsKey(p)) {
                    sender.sendMessage(ChatColor.RED + "You don't have anyone to reply to");
                    return true;
                }

                // The stored Player may belong to someone who has since logged out, so the entry
                // alone does not prove the partner can receive the message.
                if (target == null || !target.isOnline()) {
                    Utils.playerNotOnline(p);
                    return true;
                }

                StringBuilder sb = new StringBuilder();
                // Each word is prefixed with a space and the leading one is cut off below, so
                // ["hi", "there"] becomes " hi there" and then "hi there"; args is known to be
                // non-empty, so substring(1) always has a character to drop.
                for (int i = 0; i < args.length; i++) {
                    sb.append(" ").append(args[i]);
                }

                String message = sb.toString().substring(1);

                // For sender
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.general.msgToSender").replaceAll("%sender%", sender.getName()).replaceAll("%receiver%", Msg.MessageMap.get(p).getName()).replace("%message%", message)));

                // For receiver
                target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.general.msgToTarget").replaceAll("%sender%", sender.getName()).replaceAll("%receiver%", Msg.MessageMap.get(p).getName()).replace("%message%", message)));

                return true;
            }
        }
        return false;
    }
}
