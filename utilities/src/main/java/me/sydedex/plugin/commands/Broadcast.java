/*
 * Sends text from one command to every online player in four forms: chat with a configured prefix,
 * action bar, boss bar and title. Each command joins its arguments with spaces and loops over the
 * online players, translating & colour codes for chat, boss bar and title text. Servers whose
 * version string contains "1.8" are served through the Utils helpers ending in _18 instead of the
 * newer Bukkit calls. PlaceholderAPI fills placeholders for each player in boss bar text.
 */
package me.sydedex.plugin.commands;

import me.clip.placeholderapi.PlaceholderAPI;
import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("broadcastmessage")) {
            if (!sender.hasPermission("utilities.broadcastmessage")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }
            if (args.length == 0) {
                Utils.notEnoughArguments(sender);
                return true;
            } else if (args.length >= 1) {
                String message = "";
                // The first part is taken alone and later parts are appended after a space, so
                // "hello" and "world" become "hello world".
                for (String part : args)
                    message = message != "" ? message + " " + part : part;
                // The prefix is looked up for each recipient rather than once for all.
                for (Player p2 : Bukkit.getOnlinePlayers())
                    p2.sendMessage(Utils.getMessage(p2, "broadcastPrefix") + " " + ChatColor.translateAlternateColorCodes('&', message));
                return true;
            }
        }
        if (cmd.getName().equalsIgnoreCase("broadcastactionbar")) {
            if (!sender.hasPermission("utilities.broadcastactionbar")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }
            if (args.length == 0) {
                Utils.notEnoughArguments(sender);
                return true;
            } else if (args.length >= 1) {
                String message = "";
                for (String part : args)
                    message = message != "" ? message + " " + part : part;
                // Unlike the chat form, the text is passed on without colour translation here.
                // This version check reads getVersion, while the boss bar and title checks read
                // getBukkitVersion.
                for (Player p2 : Bukkit.getOnlinePlayers())
                    if (Main.getInstance().getServer().getVersion().contains("1.8")) Utils.sendActionMessage_18(p2, message);
                    else Utils.sendActionMessage(p2, message);
            }
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("broadcastbossbar")) {
            if (!sender.hasPermission("utilities.broadcastbossbar")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }
            if (Bukkit.getServer().getBukkitVersion().contains("1.8")) {
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "Something went wrong, make sure you have something like this: /bcbb <your text>");
                    return true;
                }
                if (args.length > 0) {
                    try {
                        String message = "";
                        for (String part : args)
                            message = message != "" ? message + " " + part : part;
                        // On 1.8 the whole argument list is the text, and placeholders are filled
                        // before the colour codes are translated.
                        for (Player p : Bukkit.getOnlinePlayers())
                            Utils.sendBossBar_18(p, ChatColor.translateAlternateColorCodes('&', PlaceholderAPI.setPlaceholders(p, message)), 10L);
                    } catch (java.lang.IllegalArgumentException e) {
                        sender.sendMessage(ChatColor.RED + "Something went wrong, make sure you have something like this: /bcbb <your text>");
                        sender.sendMessage(ChatColor.RED + "You can use TabCompletion to fill in the colors, barstyle and procents");
                        return true;
                    }
                }
            } else {
                if (args.length <= 3) { // bb <color/> <segments/> <progress/> <msg>
                    sender.sendMessage(ChatColor.RED + "Something went wrong, make sure you have something like this: /bcbb red solid 0.75 <your text>");
                    return true;
                }
                if (args.length > 3) {
                    try {
                        StringBuilder str = new StringBuilder();
                        // Text starts at the fourth argument. Each word is colour-translated
                        // before placeholders are filled and gets a trailing space, so "red solid
                        // 0.75 Hi &aall" sends "Hi " followed by "all" in green and a final space.
                        for (int i = 3; i < args.length; ++i)
                            str.append(ChatColor.translateAlternateColorCodes('&', args[i])).append(" ");
                        // args[0] and args[1] must name BarColor and BarStyle constants in any
                        // letter case, and args[2] must parse as a double. A bad name or number
                        // throws IllegalArgumentException, which NumberFormatException extends, on
                        // the first player, so the catch below answers and no bar is sent.
                        for (Player p : Bukkit.getOnlinePlayers())
                            Utils.sendBossBar(p, PlaceholderAPI.setPlaceholders(p, str.toString()), BarColor.valueOf(args[0].toUpperCase()), BarStyle.valueOf(args[1].toUpperCase()), Double.parseDouble(args[2]), 10);
                    } catch (java.lang.IllegalArgumentException e) {
                        sender.sendMessage(ChatColor.RED + "Something went wrong, make sure you have something like this: /bcbb red solid 0.75 <your text>");
                        sender.sendMessage(ChatColor.RED + "You can use TabCompletion to fill in the colors, barstyle and procents");
                        return true;
                    }
                }
            }
            return true;
        }
        // The permission is part of the name test, so a sender without it skips this block and the
        // method returns false.
        if (cmd.getName().equalsIgnoreCase("broadcasttitle") && sender.hasPermission("utilities.broadcasttitle")) {
            if (Bukkit.getServer().getBukkitVersion().contains("1.8")) {
                if (args.length == 0) {
                    Utils.notEnoughArguments(sender);
                    return true;
                }
                if (args.length > 0) {
                    String message = "";
                    for (String part : args)
                        message = message != "" ? message + " " + part : part;
                    // "%n" separates the title from the subtitle
                    String[] titles = message.split("%n");
                    // The arguments are joined with spaces first, so "Hello%n" and "World" become
                    // "Hello%n World", which splits into "Hello" and " World". An input of only
                    // "%n" splits into no parts, and three or more parts are reported as too many.
                    // In both cases the loop below sends nothing, since it acts only on one or two
                    // parts.
                    if (titles.length == 0) Utils.notEnoughArguments(sender);
                    if (titles.length > 2) Utils.tooManyArguments(sender);
                    for (Player p2 : Bukkit.getOnlinePlayers()) {
                        if (titles.length == 1)
                            Utils.sendTitle_18(p2, ChatColor.translateAlternateColorCodes('&', titles[0]), "");
                        if (titles.length == 2)
                            Utils.sendTitle_18(p2, ChatColor.translateAlternateColorCodes('&', titles[0]), ChatColor.translateAlternateColorCodes('&', titles[1]));
                    }
                }
                return true;
            } else {
                if (args.length == 0) Utils.notEnoughArguments(sender);
                else if (args.length >= 1) {
                    String message = "";
                    for (String part : args)
                        message = message != "" ? message + " " + part : part;
                    // Here any parts after the second are ignored, and a single part gets an empty
                    // subtitle.
                    String[] titles = message.split("%n");
                    // The title fades in over 20 ticks, stays for 60 and fades out over 20: about
                    // one, three and one seconds at the normal 20 ticks per second.
                    for (Player p2 : Bukkit.getOnlinePlayers())
                        p2.sendTitle(ChatColor.translateAlternateColorCodes('&', titles[0]), titles.length > 1 ? ChatColor.translateAlternateColorCodes('&', titles[1]) : "", 20, 60, 20);
                }
                return true;
            }
        }
        return false;
    }
}
