/*
 * Restores a player's health to 20 for /health. With no argument it heals the sender; otherwise it
 * heals the player named in the first argument. Both sides are told in Dutch.
 */
package me.sydedex.plugin.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Health implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // Only the "health" command is handled here; for any other command name the method returns
        // false.
        if (cmd.getName().equalsIgnoreCase("health")) {
            // A console or other non-player sender has no health of its own, so it must name a
            // target player.
            if (args.length == 0 && !(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "Je moet een speler opgeven!");
                return true;
            }
            if (args.length == 0) {
                Player target = (Player) sender;
                target.setHealth(20D);
                target.sendMessage(ChatColor.GREEN + "Je healthbar is hersteld!");
                return true;
            }
            // Only the first argument is read; any further arguments are ignored.
            Player target = Bukkit.getServer().getPlayer(args[0]);
            if (target == null) {
                sender.sendMessage(ChatColor.RED + "Kon geen speler vinden met de naam " + ChatColor.ITALIC + args[0]);
                return true;
            }
            target.setHealth(20D);
            sender.sendMessage(ChatColor.GREEN + "Je hebt " + ChatColor.AQUA + target.getName() + ChatColor.GREEN + " zijn health hersteld!");
            target.sendMessage(ChatColor.GREEN + "Je health is hersteld door " + ChatColor.AQUA + sender.getName() + ChatColor.GREEN + "!");
            return true;
        }
        return false;
    }

}
