/*
 * Shows the current MOTD lines from the plugin config to a player. The Dutch or English list is
 * chosen by the language the multi-language API reports for the player's UUID.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Motd implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("motd")) {
            // The language lookup needs a player UUID, so non-players get the shared
            // must-be-player notice and the command ends.
            if (!(sender instanceof Player)) {
                Utils.mustBePlayer(sender);
                return true;
            }
            Player p = (Player) sender;
            String uuid = p.getUniqueId().toString();
            String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(uuid);
            // Only the form without arguments is handled. With any argument, or a language other
            // than NL or EN, control reaches the final return false.
            if (args.length == 0) {
                if (language.equalsIgnoreCase("NL")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "Huidige Motd: "));
                    // Each config line is sent as its own message, with & color codes turned into
                    // Minecraft color codes. A missing or empty list sends only the header.
                    for (String s : Main.getInstance().getConfig().getStringList("messages.NL.motd")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                    }
                    return true;
                }
                if (language.equalsIgnoreCase("EN")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ChatColor.GRAY + "Current Motd: "));
                    for (String s : Main.getInstance().getConfig().getStringList("messages.EN.motd")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                    }
                    return true;
                }
            }

        }
        return false;
    }

}
