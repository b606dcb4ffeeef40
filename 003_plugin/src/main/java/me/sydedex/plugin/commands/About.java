package me.sydedex.plugin.commands;

import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class About implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player)sender;
            if (label.equalsIgnoreCase("about")) {
                String uuid = p.getUniqueId().toString();
                String language = AdvancedMultiLanguageAPI.getLanguageOfUuid(uuid);
                if (language.equalsIgnoreCase("ES")) {
                    sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                    return true;
                } else {
                    if (language.equalsIgnoreCase("FR")) {
                        sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                        return true;
                    } else {
                        if (language.equalsIgnoreCase("DE")) {
                            sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                            return true;
                        } else {
                            if (language.equalsIgnoreCase("RU")) {
                                sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                                return true;
                            } else {
                                if (language.equalsIgnoreCase("LV")) {
                                    sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                                    return true;
                                } else {
                                    if (language.equalsIgnoreCase("IT")) {
                                        sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                                        return true;
                                    } else {
                                        if (language.equalsIgnoreCase("BU")) {
                                            sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                                            return true;
                                        } else {
                                            if (language.equalsIgnoreCase("HU")) {
                                                sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                                                return true;
                                            } else {
                                                if (language.equalsIgnoreCase("DK")) {
                                                    sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                                                    return true;
                                                } else {
                                                    if (language.equalsIgnoreCase("CHS")) {
                                                        sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                                                        return true;
                                                    } else {
                                                        if (language.equalsIgnoreCase("PL")) {
                                                            sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                                                            return true;
                                                        } else {
                                                            if (language.equalsIgnoreCase("PT")) {
                                                                sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                                                                return true;
                                                            } else {
                                                                if (language.equalsIgnoreCase("SLO")) {
                                                                    sender.sendMessage(ChatColor.RED + "We currently support English and Dutch only!");
                                                                    return true;
                                                                } else {

                                                                    if (args.length == 0) {
                                                                        if (language.equalsIgnoreCase("EN")) {
                                                                            sender.sendMessage(ChatColor.RED + "You must give a player!");
                                                                            return true;
                                                                        }
                                                                        if (language.equalsIgnoreCase("NL")) {
                                                                            sender.sendMessage(ChatColor.RED + "Je moet een speler opgeven!");
                                                                            return true;
                                                                        }
                                                                    } else {
                                                                        Player pl = Bukkit.getPlayer(args[0]);
                                                                        if (pl == null) {
                                                                            if (language.equalsIgnoreCase("EN")) {
                                                                                sender.sendMessage(ChatColor.RED + "That player is not online!");
                                                                                return true;
                                                                            }
                                                                            if (language.equalsIgnoreCase("NL")) {
                                                                                sender.sendMessage(ChatColor.RED + "Die speler is niet online!");
                                                                                return true;
                                                                            }
                                                                        }
                                                                        if (language.equalsIgnoreCase("EN")) {
                                                                            sender.sendMessage(ChatColor.DARK_GRAY + "---------------[ " + ChatColor.BLUE + "Info" + ChatColor.DARK_GRAY + " ]---------------");
                                                                            sender.sendMessage(ChatColor.AQUA + "Player name: " + ChatColor.GRAY + pl.getName());
                                                                            sender.sendMessage(ChatColor.AQUA + "Health: " + ChatColor.GRAY + pl.getHealth());
                                                                            sender.sendMessage(ChatColor.AQUA + "Food: " + ChatColor.GRAY + pl.getFoodLevel());
                                                                            sender.sendMessage(ChatColor.AQUA + "Exp Level: " + ChatColor.GRAY + pl.getExpToLevel());
                                                                            sender.sendMessage(ChatColor.AQUA + "Gamemode: " + ChatColor.GRAY + pl.getGameMode());
                                                                            sender.sendMessage(ChatColor.AQUA + "Nickname: " + ChatColor.GRAY + pl.getCustomName());
                                                                            sender.sendMessage(ChatColor.AQUA + "Language: " + ChatColor.GRAY + AdvancedMultiLanguageAPI.getLanguageOfUuid(pl.getUniqueId().toString()));
                                                                            sender.sendMessage(ChatColor.DARK_GRAY + "------------------------------------");
                                                                            return true;
                                                                        } else {
                                                                            if (language.equalsIgnoreCase("NL")) {
                                                                                sender.sendMessage(ChatColor.DARK_GRAY + "---------------[ " + ChatColor.BLUE + "Info" + ChatColor.DARK_GRAY + " ]---------------");
                                                                                sender.sendMessage(ChatColor.AQUA + "Speler naam: " + ChatColor.GRAY + pl.getName());
                                                                                sender.sendMessage(ChatColor.AQUA + "Gezondheid: " + ChatColor.GRAY + pl.getHealth());
                                                                                sender.sendMessage(ChatColor.AQUA + "Eten: " + ChatColor.GRAY + pl.getFoodLevel());
                                                                                sender.sendMessage(ChatColor.AQUA + "Xp Level: " + ChatColor.GRAY + pl.getExpToLevel());
                                                                                sender.sendMessage(ChatColor.AQUA + "Gamemode: " + ChatColor.GRAY + pl.getGameMode());
                                                                                sender.sendMessage(ChatColor.AQUA + "Bijnaam: " + ChatColor.GRAY + pl.getCustomName());
                                                                                sender.sendMessage(ChatColor.AQUA + "Taal: " + ChatColor.GRAY + AdvancedMultiLanguageAPI.getLanguageOfUuid(pl.getUniqueId().toString()));
                                                                                sender.sendMessage(ChatColor.DARK_GRAY + "------------------------------------");
                                                                                return true;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
