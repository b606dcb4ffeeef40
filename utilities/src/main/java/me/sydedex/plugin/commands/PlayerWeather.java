/*
 * Sets per-player weather overrides for the "playerweather" command. The console sets them for a
 * named player; a player sets them for themselves or for another player. Arguments are a weather
 * word (rain, sun or reset, matched ignoring case) and an optional player name. Rain maps to
 * DOWNFALL, sun maps to CLEAR, and reset clears the override so the player sees the world's
 * weather again. Player senders pass two permission gates in order: utilities.playerweather for
 * any use, then utilities.playerweather.other before changing someone else. Feedback is partly
 * hard-coded colored text and partly localized templates from Utils.getMessage, with %player% and
 * %weather% filled in.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.WeatherType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerWeather implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Any other command name falls through to return false, which Bukkit treats as unhandled
        // and answers with the command's usage text.
        if(cmd.getName().equalsIgnoreCase("playerweather")) {
            // The console has no weather of its own to change, so here both the weather word and a
            // target player are required, in that order.
            if(!(sender instanceof Player)) {
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "you must specify a weather type and a player");
                    return true;
                }
                if (args.length == 1) {
                    sender.sendMessage(ChatColor.RED + "you must specify a player");
                    return true;
                }
                if (args.length == 2) {

                    // The name is looked up among online players only, so offline or unknown names
                    // give null.
                    Player target = Bukkit.getPlayer(args[1]);

                    if (target == null) { sender.sendMessage(ChatColor.RED + "That player is not online"); return true; }

                    if (args[0].equalsIgnoreCase("rain")) {
                        target.setPlayerWeather(WeatherType.DOWNFALL);
                        // The target's template gets the console's name as %player% and args[0]
                        // exactly as typed, so "RAIN" stays upper-case in the message.
                        target.sendMessage(Utils.getMessage(target, "playerWeatherFromOther")
                                .replaceAll("%player%", sender.getName()).replaceAll("%weather%", args[0]));
                        sender.sendMessage(ChatColor.AQUA+args[1]+ChatColor.GRAY+"'s weather has been set to "+ChatColor.AQUA+"rain");
                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("sun")) {
                        target.setPlayerWeather(WeatherType.CLEAR);
                        target.sendMessage(Utils.getMessage(target, "playerWeatherFromOther")
                                .replaceAll("%player%", sender.getName()).replaceAll("%weather%", args[0]));
                        sender.sendMessage(ChatColor.AQUA+args[1]+ChatColor.GRAY+"'s weather has been set to "+ChatColor.AQUA+"sun");
                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("reset")) {
                        // resetPlayerWeather removes the override rather than forcing a type, so
                        // from then on the player follows the world's own rain or sun.
                        target.resetPlayerWeather();
                        target.sendMessage(Utils.getMessage(target, "playerWeatherFromOther")
                                .replaceAll("%player%", sender.getName()).replaceAll("%weather%", args[0]));
                        sender.sendMessage(ChatColor.AQUA+args[1]+ChatColor.GRAY+"'s weather has been set to "+ChatColor.AQUA+"RESET");
                        return true;
                    }
                    else {
                        sender.sendMessage(ChatColor.RED + "You must choose between: "+ChatColor.GRAY+"rain, sun");
                        return true;
                    }
                }
                if (args.length>2) {
                    sender.sendMessage(ChatColor.RED + "You gave too many arguments");
                    return true;
                }
            }

            else {
                // Without the base permission, no form of the command works for a player, not even
                // changing their own weather.
                if (!sender.hasPermission("utilities.playerweather")) {
                    // The sender is looked up again by name to get the Player that
                    // Utils.noPermissionMessage takes.
                    Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                    return true;
                }
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "You must specify a weather type");
                    return true;
                }
                // One argument always means the sender's own weather, and only this branch skips
                // the utilities.playerweather.other check below.
                if (args.length == 1) {
                    Player p = (Player) sender;

                    if (args[0].equalsIgnoreCase("rain")) {
                        p.setPlayerWeather(WeatherType.DOWNFALL);
                        p.sendMessage(ChatColor.GRAY+"Your weather has been set to "+ChatColor.AQUA+"rain");
                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("sun")) {
                        p.setPlayerWeather(WeatherType.CLEAR);
                        p.sendMessage(ChatColor.GRAY+"Your weather has been set to "+ChatColor.AQUA+"sun");
                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("reset")) {
                        p.resetPlayerWeather();
                        // Rain and sun answer with fixed English text, but reset answers with the
                        // localized "playerWeather" template.
                        p.sendMessage(Utils.getMessage(p, "playerWeather").replaceAll("%weather%", args[0]));
                        return true;
                    }
                    else {
                        p.sendMessage(ChatColor.RED+"You must choose between: "+ChatColor.GRAY+"rain, sun, reset");
                        return true;
                    }
                }
                else if (!sender.hasPermission("utilities.playerweather.other")) {
                    Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                    return true;
                }
                if (args.length == 2) {


                    Player p = (Player) sender;
                    Player target = Bukkit.getPlayer(args[1]);

                    if (target == null) { Utils.playerNotOnline(p); return true; }

                    if (args[0].equalsIgnoreCase("rain")) {
                        target.setPlayerWeather(WeatherType.DOWNFALL);
                        // The sender's template names the target as typed in args[1], while the
                        // target's template below names the sender through getName.
                        p.sendMessage(Utils.getMessage(p, "playerWeatherOther").replaceAll("%weather%", args[0])
                                .replaceAll("%player%", args[1]));
                        target.sendMessage(Utils.getMessage(target, "playerWeatherFromOther")
                                .replaceAll("%player%", sender.getName()).replaceAll("%weather%", args[0]));
                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("sun")) {
                        target.setPlayerWeather(WeatherType.CLEAR);
                        p.sendMessage(Utils.getMessage(p, "playerWeatherOther").replaceAll("%weather%", args[0])
                                .replaceAll("%player%", args[1]));
                        target.sendMessage(Utils.getMessage(target, "playerWeatherFromOther")
                                .replaceAll("%player%", sender.getName()).replaceAll("%weather%", args[0]));
                        return true;
                    }
                    else if (args[0].equalsIgnoreCase("reset")) {
                        target.resetPlayerWeather();
                        p.sendMessage(Utils.getMessage(p, "playerWeatherOther").replaceAll("%weather%", args[0])
                                .replaceAll("%player%", args[1]));
                        target.sendMessage(Utils.getMessage(target, "playerWeatherFromOther")
                                .replaceAll("%player%", sender.getName()).replaceAll("%weather%", args[0]));
                        return true;
                    }
                    else {
                        p.sendMessage(ChatColor.RED+"You must choose between: "+ChatColor.GRAY+"rain, sun, reset");
                        return true;
                    }
                }
                // A player only gets here with the .other permission, because the else-if above
                // returns first for players without it.
                if (args.length>2) {
                    Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
                    return true;
                }
            }
        }
        return false;
    }
}
