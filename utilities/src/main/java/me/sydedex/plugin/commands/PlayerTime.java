/*
 * Parses the day, night, reset or tick argument once in setTime and reuses that for every sender
 * path, then reports success in each viewer's own language through Utils.getMessage. The console
 * path needs exactly a time and a player. The player path checks utilities.playertime before
 * looking at any argument, and checks utilities.playertime.other only once a second argument is
 * given. A bad time value stops the command with the same hint in every branch, before any success
 * message is sent.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /playertime: changes only the clock a player sees, not the world's time. Console callers
 * must name both a time and a target; players can change their own time or, with the extra
 * permission, someone else's.
 */
public class PlayerTime implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("playertime")) {
            if(!(sender instanceof Player)) {
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "you must specify a time and a player");
                    return true;
                }
                if (args.length == 1) {
                    sender.sendMessage(ChatColor.RED + "you must specify a player");
                    return true;
                }
                if (args.length == 2) {
                    // Argument order is time first and player second, so /playertime night Builder
                    // targets the player named Builder.
                    Player target = Bukkit.getPlayer(args[1]);

                    if (target == null) { sender.sendMessage(ChatColor.RED + "That player is not online"); return true; }

                    // setTime has already applied the change when it returns true, so the messages
                    // below only report it.
                    if (!setTime(target, args[0])) {
                        sender.sendMessage(ChatColor.RED + "You must choose between: "+ChatColor.GRAY+"day, night, reset or a number");
                        return true;
                    }
                    // %time% echoes the raw argument, so the target sees 'day' or '6000' exactly
                    // as it was typed.
                    target.sendMessage(Utils.getMessage(target, "playerTimeFromOther")
                            .replaceAll("%player%", sender.getName()).replaceAll("%time%", args[0]));
                    sender.sendMessage(ChatColor.AQUA+args[1]+ChatColor.GRAY+"'s time has been set to "+ChatColor.AQUA+args[0]);
                    return true;
                }
                if (args.length>2) {
                    sender.sendMessage(ChatColor.RED + "You gave too many arguments");
                    return true;
                }
            }

            else {
                // Checked for every player call before arguments are counted, so even a bare
                // /playertime without permission gets the no-permission message.
                if (!sender.hasPermission("utilities.playertime")) {
                    Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                    return true;
                }
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "You must specify a time");
                    return true;
                }
                if (args.length == 1) {
                    Player p = (Player) sender;

                    if (!setTime(p, args[0])) {
                        p.sendMessage(ChatColor.RED+"You must choose between: "+ChatColor.GRAY+"day, night, reset or a number");
                        return true;
                    }
                    p.sendMessage(Utils.getMessage(p, "playerTime").replaceAll("%time%", args[0]));
                    return true;
                }
                else if (!sender.hasPermission("utilities.playertime.other")) {
                    Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                    return true;
                }
                if (args.length == 2) {
                    Player p = (Player) sender;
                    Player target = Bukkit.getPlayer(args[1]);

                    // The target is resolved before the time is parsed, so an offline name is
                    // reported even when the time is also invalid.
                    if (target == null) { Utils.playerNotOnline(p); return true; }

                    if (!setTime(target, args[0])) {
                        p.sendMessage(ChatColor.RED+"You must choose between: "+ChatColor.GRAY+"day, night, reset or a number");
                        return true;
                    }
                    p.sendMessage(Utils.getMessage(p, "playerTimeOther").replaceAll("%time%", args[0])
                            .replaceAll("%player%", args[1]));
                    target.sendMessage(Utils.getMessage(target, "playerTimeFromOther")
                            .replaceAll("%player%", sender.getName()).replaceAll("%time%", args[0]));
                    return true;
                }
                // Only players holding utilities.playertime.other get this far; everyone else was
                // stopped by the permission check above.
                if (args.length>2) {
                    Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the player's own clock from "day", "night", "reset" or a number of ticks. The time is
     * fixed (not relative), so it stays until reset. Returns false when the argument is none of
     * those.
     */
    private static boolean setTime(Player target, String time) {
        // Keywords are matched ignoring case, so 'DAY' and 'Day' both work; only text that matches
        // none of the three reaches the number parser.
        if (time.equalsIgnoreCase("day")) { target.setPlayerTime(0, false); return true; }
        if (time.equalsIgnoreCase("night")) { target.setPlayerTime(13000, false); return true; }
        // Reset drops the per-player clock so the client follows the world's time again.
        if (time.equalsIgnoreCase("reset")) { target.resetPlayerTime(); return true; }
        try {
            // Any long is accepted, including negatives or values above 24000, so '30000' parses
            // and is passed on as is, while 'noon' throws and yields false.
            target.setPlayerTime(Long.parseLong(time), false);
            return true;
        } catch (NumberFormatException e) { return false; }
    }
}
