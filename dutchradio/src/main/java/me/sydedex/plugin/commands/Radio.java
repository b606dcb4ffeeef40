/*
 * Handles the radio command for players: with no argument it opens the shared group menu, and with
 * one argument it opens the menu of the matching station group. Before opening, each branch
 * refills that menu's inventory through the GUI object held by Main, so Main.onEnable must have
 * run before any command arrives. Each branch checks its own permission node, and denials send the
 * configured noPermission text.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.main.Main;
import me.sydedex.plugin.menus.HundredNL;
import me.sydedex.plugin.menus.MainMenu;
import me.sydedex.plugin.menus.Radio538;
import me.sydedex.plugin.menus.SkyRadio;
import me.sydedex.plugin.menus.Veronica;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Radio implements CommandExecutor {

    /**
     * Returns true for every player case it handles, including denied permissions and unknown
     * arguments, so Bukkit does not print the command's usage for them; false comes back only for
     * a non-player sender, for two or more arguments, or for a command with another name.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("radio")) {
            if (sender instanceof Player) {
                Player p = (Player) sender;
                // The group menu is refilled at the start of every player invocation, even when a
                // subcommand then opens a different menu or the permission check fails; the refill
                // only rewrites slots 0 to 3 of the shared inventory.
                Main.getInstance().getRadioGUI().fillInventory(p);

                if (args.length == 0) {
                    if(sender.hasPermission("dutchradio.openmenu")) {
                        p.openInventory(MainMenu.radios);
                        // getString reads the text that onEnable writes into the config, and
                        // translateAlternateColorCodes turns '&' codes into colours, so
                        // '&7Opening...' is shown in grey.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("openMainMenu")));
                        return true;
                    } else {
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("noPermission")));
                        return true;
                    }
                } else if (args.length == 1) {
                    // Subcommand matching ignores case, and each group has its own node below
                    // dutchradio.openmenu, so holding only the group-menu permission does not open
                    // a group's menu.
                    if (args[0].equalsIgnoreCase("skyradio")) {
                        if(p.hasPermission("dutchradio.openmenu.skyradio")) {
                            Main.getInstance().getSkyRadioGUI().fillInventory(p);
                            p.openInventory(SkyRadio.Skyradio);
                            p.sendMessage(ChatColor.GREEN + "Opening the SkyRadio stations menu");
                            return true;
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("noPermission")));
                            return true;
                        }
                    } else if (args[0].equalsIgnoreCase("radio538")) {
                        if(p.hasPermission("dutchradio.openmenu.radio538")) {
                            Main.getInstance().getRadio538GUI().fillInventory(p);
                            p.openInventory(Radio538.Radio538);
                            p.sendMessage(ChatColor.GREEN + "Opening the Radio538 stations menu");
                            return true;
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("noPermission")));
                            return true;
                        }
                    } else if (args[0].equalsIgnoreCase("veronica") || args[0].equalsIgnoreCase("radioveronica")) {
                        if(p.hasPermission("dutchradio.openmenu.veronica")) {
                            Main.getInstance().getVeronicaGUI().fillInventory(p);
                            p.openInventory(Veronica.veronica);
                            p.sendMessage(ChatColor.GREEN + "Opening the Radio Veronica stations menu");
                            return true;
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("noPermission")));
                            return true;
                        }
                    } else if (args[0].equalsIgnoreCase("100%NL") || args[0].equalsIgnoreCase("100NL")) {
                        if(p.hasPermission("dutchradio.openmenu.100NL")) {
                            Main.getInstance().getHundredGUI().fillInventory(p);
                            p.openInventory(HundredNL.Hundrednl);
                            p.sendMessage(ChatColor.GREEN + "Opening the 100% NL stations menu");
                            return true;
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("noPermission")));
                            return true;
                        }
                    } else {
                        // An unrecognised single argument still returns true after listing the
                        // valid names, so only the argument count decides whether false is
                        // returned.
                        sender.sendMessage(ChatColor.RED + "You must choose a radio of the following stations: " + ChatColor.GRAY + "skyradio, radio538, veronica, 100NL");
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
