/*
 * Handles the msg command: after permission and argument-count checks, it joins every argument
 * after the first into a message, fills the msgToSender and msgToTarget config templates, and
 * sends one to each party. A non-player sender can message an online player but is never recorded.
 * A message between two players records each as the other's partner in the shared MessageMap,
 * which the reply command reads to find its target. A player who names themselves gets a refusal
 * chosen by their EN, DE or NL language setting.
 */
package me.sydedex.plugin.commands.chat;

import java.util.HashMap;
import java.util.Objects;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Msg implements CommandExecutor {

    /**
     * Pairs each player with the player they last exchanged a msg with, in both directions; a new
     * exchange overwrites both entries, and Reply reads this map to pick its recipient.
     */
    public static HashMap<Player, Player> MessageMap = new HashMap<>();

    static Msg instance = new Msg();

    /**
     * Returns the single instance created when the class loads.
     */
    public static Msg getInstance(){
        return instance;
    }

    /**
     * Returns true whenever the command was handled, including every refusal. False comes back
     * only for another command name, or for a self-message whose language is none of EN, DE or NL.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("msg")) {
            if (!sender.hasPermission("utilities.msg")) {
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            if (args.length == 0) {
                sender.sendMessage(ChatColor.RED + "You must enter a player and a message");
                return true;
            }

            if (args.length == 1) {
                sender.sendMessage(ChatColor.RED + "You must enter a message");
                return true;
            }

            // Always true here, since the zero- and one-argument cases have already returned.
            if (args.length >= 2) {
                Player target = Bukkit.getPlayer(args[0]);
                // A sender that is not a player has no UUID for a language lookup, so this branch
                // uses fixed English text and does not touch MessageMap.
                if (!(sender instanceof Player)) { //Console
                    // Only the exact lowercase name "console" is refused here, and this check runs
                    // before the target lookup result is examined.
                    if (Objects.equals(args[0], "console")) {
                        sender.sendMessage(ChatColor.RED + "You cannot message yourself");
                        return true;
                    }

                    if (target == null) {
                        sender.sendMessage(ChatColor.RED + "That player is not online");
                        return true;
                    }

                    // Each word after the target name gets its & colour codes translated and a
                    // trailing space, so args ["Steve", "hi", "&athere"] give "hi §athere ". The
                    // templates below fill %receiver% with args[0] as typed, not with the resolved
                    // player's name.
                    StringBuilder str = new StringBuilder();
                    for (int i = 1; i < args.length; i++) {
                        str.append(ChatColor.translateAlternateColorCodes('&', args[i])).append(" ");
                    }
                    // For sender
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.general.msgToSender").replaceAll("%sender%", sender.getName()).replaceAll("%receiver%", args[0]).replace("%message%", str.toString())));

                    // For receiver
                    target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.general.msgToTarget").replaceAll("%sender%", sender.getName()).replaceAll("%receiver%", args[0]).replace("%message%", str.toString())));
                    return true;
                } else {
                    // The sender's language is fetched before the target check but is used only
                    // when the player messages themselves.
                    String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(sender.getServer().getPlayer(sender.getName()).getUniqueId().toString());

                    if (target == null) {
                        // Player not online!
                        Utils.playerNotOnline(Bukkit.getPlayer(sender.getName()));
                        return true;
                    }

                    if (target != sender) { //Make sure the player isnt trying to message themselves

                        Player p = (Player) sender;
                        // Both directions are stored so that either player can use reply to answer
                        // the other.
                        MessageMap.put(p, target);
                        MessageMap.put(target, p);

                        StringBuilder str = new StringBuilder();
                        for (int i = 1; i < args.length; i++) {
                            str.append(ChatColor.translateAlternateColorCodes('&', args[i])).append(" ");
                        }

                        // For sender
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.general.msgToSender").replaceAll("%sender%", sender.getName()).replaceAll("%receiver%", args[0]).replace("%message%", str.toString())));

                        // For receiver
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("messages.general.msgToTarget").replaceAll("%sender%", sender.getName()).replaceAll("%receiver%", args[0]).replace("%message%", str.toString())));
                        return true;
                    } else {
                        // Each supported language returns after its own message, so at most one
                        // refusal is sent.
                        if (language.equalsIgnoreCase("EN")) {
                            sender.sendMessage(ChatColor.RED + "You cannot message yourself");
                            return true;
                        }

                        if (language.equalsIgnoreCase("DE")) {
                            sender.sendMessage(ChatColor.RED + "Sie k\ufffdnnen sich keine Nachricht senden");
                            return true;
                        }

                        if (language.equalsIgnoreCase("NL")) {
                            sender.sendMessage(ChatColor.RED + "Je kan jezelf geen bericht sturen");
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
