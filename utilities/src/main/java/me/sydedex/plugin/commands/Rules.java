/*
 * For players holding utilities.rules, the "rules" command looks up the language stored for their
 * UUID through AdvancedMultiLanguageAPI. Console senders and players who pass the permission check
 * both end at return false, which Bukkit answers with the usage text.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rules implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(command.getName().equalsIgnoreCase("rules")) {
            if(sender instanceof Player) {
                if(!sender.hasPermission("utilities.rules")) {
                    Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                    return true;
                }
                Player p = Bukkit.getPlayer(sender.getName());

                // The language API is keyed by the UUID in its string form.
                AdvancedMultiLanguageAPI.getLanguageOfUuid(p.getUniqueId().toString());
            }
        }
        return false;
    }
}
