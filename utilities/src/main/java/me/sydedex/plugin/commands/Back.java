/*
 * Remembers where each player died and lets a player with the utilities.back permission return
 * there with /back. The death listener writes into the shared Utils.lastLocation map and the
 * command only reads it, so /back has somewhere to go only once an entry exists for that player. A
 * newer entry replaces the older one.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Back implements CommandExecutor, Listener {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("back")) {
            // Console senders are refused before the permission check, because the teleport needs
            // a Player.
            if (!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
                return true;
            }
            if (!sender.hasPermission("utilities.back")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }
            Player p = (Player) sender;
            if (args.length == 0) {
                // A death, and the teleport commands, record a location; a player with none gets
                // "cantGoBack". Entries are keyed by the Player object and are never removed here.
                if (Utils.lastLocation.containsKey(p))
                    p.teleport(Utils.lastLocation.get(p));
                else
                    sender.sendMessage(Utils.getMessage(p, "cantGoBack"));
                return true;
            } else if (args.length >= 1) {
                Utils.tooManyArguments(p);
                return true;
            }
        }
        return false;
    }

    /**
     * The location is read when the death event fires, and it replaces any earlier entry for this
     * player.
     */
    @EventHandler
    public void onDie(PlayerDeathEvent e) {
        Utils.lastLocation.put(e.getEntity(), e.getEntity().getLocation());
    }
}
