/*
 * Handles /plugin. With no argument or "help" it prints the plugin's command list in Dutch or
 * English; "reload" rereads the plugin config; "toggleplayers" switches whether the calling player
 * sees the other online players. The player's language comes from the multi-language API by UUID,
 * and only NL and EN produce replies. Visibility state is kept in the static hidden list: the
 * toggle reads it to pick a direction, updates it, and calls hidePlayers or showPlayers, which use
 * Bukkit's per-viewer hide and show calls.
 */
package me.sydedex.plugin.commands;

import java.util.ArrayList;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Plugin implements CommandExecutor {

    /**
     * Holds the players who currently have everyone hidden, and membership decides which way the
     * next toggle goes. Being public and static, it is one list shared by every instance and
     * reachable from other classes.
     */
    public static ArrayList<Player> hidden = new ArrayList<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("plugin")) {
            // Non-players are turned away before any lookup, because both the language and the
            // visibility features work per player.
            if (!(sender instanceof Player)) {
                Utils.mustBePlayer(sender);
                return true;
            }
            Player p = (Player) sender;
            String uuid = p.getUniqueId().toString();
            // Every reply below compares this code case-insensitively with NL and EN. Any other
            // value makes each branch fall through to the final return false.
            String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(uuid);
            // The bare command and "help" print the same list, line for line.
            if (args.length == 0) {
                if (language.equalsIgnoreCase("NL")) {
                    sender.sendMessage(ChatColor.DARK_GRAY + "---------------[ " + ChatColor.BLUE + "Help" + ChatColor.DARK_GRAY + " ]---------------");
                    sender.sendMessage(ChatColor.AQUA + " /motd" + ChatColor.GRAY + " - Krijg de huidige Motd");
                    sender.sendMessage(ChatColor.AQUA + " /health" + ChatColor.GRAY + " - Heal jouw/iemand anders zijn health");
                    sender.sendMessage(ChatColor.AQUA + " /heal" + ChatColor.GRAY + " - Heal jouw/iemand anders zijn health & foodbar");
                    sender.sendMessage(ChatColor.AQUA + " /food" + ChatColor.GRAY + " - Heal jouw/iemand anders zijn foodbar");
                    sender.sendMessage(ChatColor.AQUA + " /plugin reload|toggleplayers|help" + ChatColor.GRAY + " - Main command");
                    sender.sendMessage(ChatColor.AQUA + " /about" + ChatColor.GRAY + " - Krijg de speler info");
                    sender.sendMessage(ChatColor.DARK_GRAY + "------------------------------------");
                    return true;
                }

                if (language.equalsIgnoreCase("EN")) {
                    sender.sendMessage(ChatColor.DARK_GRAY + "---------------[ " + ChatColor.BLUE + "Help" + ChatColor.DARK_GRAY + " ]---------------");
                    sender.sendMessage(ChatColor.AQUA + " /motd " + ChatColor.GRAY + " - Get the current Motd");
                    sender.sendMessage(ChatColor.AQUA + " /health" + ChatColor.GRAY + " - Heal your/someone else's health");
                    sender.sendMessage(ChatColor.AQUA + " /heal" + ChatColor.GRAY + " - Heal your/someone else's health + foodbar");
                    sender.sendMessage(ChatColor.AQUA + " /food" + ChatColor.GRAY + " - Heal your/someone else's foodbar");
                    sender.sendMessage(ChatColor.AQUA + " /plugin reload|toggleplayers|help" + ChatColor.GRAY + " - Main command");
                    sender.sendMessage(ChatColor.AQUA + " /about" + ChatColor.GRAY + " - Get the player's info");
                    sender.sendMessage(ChatColor.DARK_GRAY + "------------------------------------");
                    return true;
                }
            } else if (args.length == 1) {
                // Subcommands are matched case-insensitively. A single argument that is neither
                // "help" nor "reload" skips this block and is tested against "toggleplayers"
                // below.
                if (args[0].equalsIgnoreCase("help")) {
                    if (language.equalsIgnoreCase("NL")) {
                        sender.sendMessage(ChatColor.DARK_GRAY + "---------------[ " + ChatColor.BLUE + "Help" + ChatColor.DARK_GRAY + " ]---------------");
                        sender.sendMessage(ChatColor.AQUA + " /motd" + ChatColor.GRAY + " - Krijg de huidige Motd");
                        sender.sendMessage(ChatColor.AQUA + " /health" + ChatColor.GRAY + " - Heal jouw/iemand anders zijn health");
                        sender.sendMessage(ChatColor.AQUA + " /heal" + ChatColor.GRAY + " - Heal jouw/iemand anders zijn health & foodbar");
                        sender.sendMessage(ChatColor.AQUA + " /food" + ChatColor.GRAY + " - Heal jouw/iemand anders zijn foodbar");
                        sender.sendMessage(ChatColor.AQUA + " /plugin reload|toggleplayers|help" + ChatColor.GRAY + " - Main command");
                        sender.sendMessage(ChatColor.AQUA + " /about" + ChatColor.GRAY + " - Krijg de speler info");
                        sender.sendMessage(ChatColor.DARK_GRAY + "------------------------------------");
                        return true;
                    }

                    if (language.equalsIgnoreCase("EN")) {
                        sender.sendMessage(ChatColor.DARK_GRAY + "---------------[ " + ChatColor.BLUE + "Help" + ChatColor.DARK_GRAY + " ]---------------");
                        sender.sendMessage(ChatColor.AQUA + " /motd " + ChatColor.GRAY + " - Get the current Motd");
                        sender.sendMessage(ChatColor.AQUA + " /health" + ChatColor.GRAY + " - Heal your/someone else's health");
                        sender.sendMessage(ChatColor.AQUA + " /heal" + ChatColor.GRAY + " - Heal your/someone else's health + foodbar");
                        sender.sendMessage(ChatColor.AQUA + " /food" + ChatColor.GRAY + " - Heal your/someone else's foodbar");
                        sender.sendMessage(ChatColor.AQUA + " /plugin reload|toggleplayers|help" + ChatColor.GRAY + " - Main command");
                        sender.sendMessage(ChatColor.AQUA + " /about" + ChatColor.GRAY + " - Get the player's info");
                        sender.sendMessage(ChatColor.DARK_GRAY + "------------------------------------");
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("reload")) {
                    // The config is reloaded before the language is checked, so it is reread even
                    // when no confirmation is sent.
                    Main.getInstance().reloadConfig();
                    if (language.equalsIgnoreCase("NL")) {
                        sender.sendMessage(ChatColor.GREEN + "Succesvol reloaded!");
                        return true;
                    }
                    if (language.equalsIgnoreCase("EN")) {
                        sender.sendMessage(ChatColor.GREEN + "Succesful reloaded!");
                        return true;
                    }
                }
            }

            // Toggle example: a player not in hidden hides all online players, is added to the
            // list and gets the invisible message. Running it again finds them in the list, so
            // everyone is shown, the player is removed and the visible message is sent.
            if (args.length == 1 && args[0].equalsIgnoreCase("toggleplayers")) {
                if (language.equalsIgnoreCase("NL")) {
                    if (!hidden.contains(p)) {
                        hidePlayers(p);
                        hidden.add(p);
                        // The message text is read from the config at the moment of the toggle, so
                        // after a reload the new text is used.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.togglePlayersInvisible")));
                        return true;
                    } else {
                        showPlayers(p);
                        hidden.remove(p);
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.NL.togglePlayersVisible")));
                        return true;
                    }
                }
            }

            // The English branch tests membership the other way round from the Dutch one but gives
            // the same result. It needs its own language check because the Dutch block returns
            // only when the language is NL.
            if (args.length == 1 && args[0].equalsIgnoreCase("toggleplayers") && language.equalsIgnoreCase("EN")) {
                if (hidden.contains(p)) {
                    showPlayers(p);
                    hidden.remove(p);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.togglePlayersVisible")));
                    return true;
                } else {
                    hidePlayers(p);
                    hidden.add(p);
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.EN.togglePlayersInvisible")));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hides from pl each player online at the time of the call; players who join later are not
     * affected by this call.
     */
    public static void hidePlayers(Player pl) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            pl.hidePlayer(p);
        }
    }


    /**
     * Reverses hidePlayers for each player online now, making them visible to pl again.
     */
    public static void showPlayers(Player pl) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            pl.showPlayer(p);
        }
    }

}
