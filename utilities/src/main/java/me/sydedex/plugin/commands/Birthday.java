/*
 * Stores each player's birthday as a day-month-year string under "<uuid>.birthday" in the data
 * file that SettingsManager holds, and celebrates it when the player joins on that day. The
 * command lets a player set their own date or look up another's with "check <name>". The console
 * may look up a player by name alone. On join, the stored day and month are compared with today's
 * date; on a match the configured birthdayActions run and two particle tasks start. Their IDs are
 * kept in particleTasks so that the quit handler can cancel them.
 */
package me.sydedex.plugin.commands;

import com.google.common.collect.Lists;

import java.time.LocalDateTime;
import java.time.Month;
import java.time.Year;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.sydedex.plugin.Main;
import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.Particle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Birthday implements CommandExecutor, Listener {
    // The two particle tasks of each player who joined on their birthday, by player.
    private final HashMap<Player, int[]> particleTasks = new HashMap<>();

    /**
     * Returns false for any other command name and for player argument shapes it does not handle,
     * such as three arguments or two without "check"; every handled case answers the sender and
     * returns true.
     */
    @Override
    @Deprecated
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("birthday")) {
            if (!(sender instanceof Player)) {
                // The console has no birthday of its own to set, so its only action is a lookup of
                // someone else's by name.
                if (args.length == 0) {
                    sender.sendMessage(ChatColor.RED + "You must specify a player");
                    return true;
                } else if (args.length == 1) {
                    // getOfflinePlayer resolves the name whether or not that player is online, and
                    // the stored entry is found by the UUID it returns.
                    OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
                    if (!SettingsManager.getInstance().getData().contains(target.getUniqueId().toString() + ".birthday")) {
                        sender.sendMessage(ChatColor.RED + "That player hasn't set his birthday yet");
                        return true;
                    }
                    sender.sendMessage(ChatColor.GRAY + args[0] + "'s birthday is at: " + SettingsManager.getInstance().getData().getString(target.getUniqueId().toString() + ".birthday"));
                    return true;
                } else if (args.length > 1) {
                    sender.sendMessage(ChatColor.RED + "You gave too many arguments");
                    return true;
                }
            } else {
                Player p = (Player) sender;
                if (args.length == 0) {
                    Utils.notEnoughArguments(p);
                    return true;
                }
                if (args.length == 1) {
                    // Only the current year is formatted, for the future-birth check below;
                    // nothing finer than the year is compared.
                    DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy");
                    LocalDateTime now = LocalDateTime.now();
                    // A lone "check" lacks the name to look up, so it is reported as too few
                    // arguments rather than parsed as a date.
                    if (args[0].equalsIgnoreCase("check")) {
                        Utils.notEnoughArguments(p);
                        return true;
                    }
                    if (!args[0].contains("-")) {
                        sender.sendMessage(ChatColor.RED + "Incorrect usage! Example: 15-08-1999");
                        return true;
                    }
                    // Splitting "15-8-1999" gives "15", "8" and "1999"; inputs such as "15-8" or
                    // "1-2-3-4" have the wrong number of parts and are rejected by the size check.
                    String[] bd = args[0].split("-");
                    List<String> list = Lists.newArrayList(bd);
                    if (list.size() != 3) {
                        sender.sendMessage(ChatColor.RED + "Incorrect usage! Example: 15-08-1999");
                        return true;
                    }

                    // every part of the date must be a number
                    try {
                        // An empty part, as in "15--1999", also fails to parse and is rejected
                        // here.
                        Integer.parseInt(bd[0]);
                        Integer.parseInt(bd[1]);
                        Integer.parseInt(bd[2]);
                    } catch (NumberFormatException ex) {
                        sender.sendMessage(ChatColor.RED + "Incorrect usage! Example: 15-08-1999");
                        return true;
                    }

                    // Each month allows its real number of days, and February its 29th only in a
                    // leap year.
                    if (Integer.parseInt(bd[1]) == 1 || Integer.parseInt(bd[1]) == 3 || Integer.parseInt(bd[1]) == 5 || Integer.parseInt(bd[1]) == 7 || Integer.parseInt(bd[1]) == 9 || Integer.parseInt(bd[1]) == 11) {
                        // The outer condition admits only months 1 to 12, so Month.of never
                        // receives an out-of-range value; for example 31-9-2000 is refused because
                        // September has 30 days.
                        int days = Month.of(Integer.parseInt(bd[1])).length(Year.isLeap(Integer.parseInt(bd[2])));
                        if (Integer.parseInt(bd[0]) > days) {
                            sender.sendMessage(ChatColor.RED + "That month has " + days + " days only!");
                            return true;
                        }
                        // Zero passes the upper check, so a day of 0, as in 0-5-2000, is refused
                        // here.
                        if (Integer.parseInt(bd[0]) < 1) {
                            sender.sendMessage(ChatColor.RED + "That month has at least 1 day!");
                            return true;
                        }
                        // Comparing the parsed year with the current year refuses only later
                        // years; any year up to the current one is accepted, with no lower limit.
                        if (Float.parseFloat(bd[2]) > Float.parseFloat(dtf.format(now))) {
                            sender.sendMessage(ChatColor.RED + "You can't be born in the future! I'm really sorry for ya!");
                            return true;
                        } else {
                            // Both parts are padded first, else only the one that needs it, so the
                            // stored day and month always have two digits, as the join check needs.
                            if (Integer.valueOf(bd[0]) < 10 && Integer.valueOf(bd[1]) < 10 && !bd[0].startsWith("0") && !bd[1].startsWith("0")) {
                                SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".birthday", "0" + bd[0] + "-0" + bd[1] + "-" + bd[2]);
                                SettingsManager.getInstance().saveData();
                                sender.sendMessage(ChatColor.GRAY + "Birthday has been set to: 0" + bd[0] + "-0" + bd[1] + "-" + bd[2]);
                                return true;
                            }
                            // Example: 5-12-1999 fails the first test because 12 is not below 10,
                            // and is stored here as 05-12-1999.
                            if (Integer.valueOf(bd[0]) < 10 && !bd[0].startsWith("0")) {
                                SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".birthday", "0" + bd[0] + "-" + bd[1] + "-" + bd[2]);
                                SettingsManager.getInstance().saveData();
                                sender.sendMessage(ChatColor.GRAY + "Birthday has been set to: 0" + bd[0] + "-" + bd[1] + "-" + bd[2]);
                                return true;
                            }
                            // Example: 15-8-1999 is stored as 15-08-1999; a month already written
                            // as 08 skips this test.
                            if (Integer.valueOf(bd[1]) < 10 && !bd[1].startsWith("0")) {
                                SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".birthday", bd[0] + "-0" + bd[1] + "-" + bd[2]);
                                SettingsManager.getInstance().saveData();
                                sender.sendMessage(ChatColor.GRAY + "Birthday has been set to: " + bd[0] + "-0" + bd[1] + "-" + bd[2]);
                                return true;
                            }
                            // Dates whose parts are already two digits, or begin with a zero, are
                            // stored exactly as the player typed them.
                            SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".birthday", args[0]);
                            SettingsManager.getInstance().saveData();
                            sender.sendMessage(ChatColor.GRAY + "Birthday has been set to: " + args[0]);
                            return true;
                        }
                    } else if (Integer.parseInt(bd[1]) == 2 || Integer.parseInt(bd[1]) == 4 || Integer.parseInt(bd[1]) == 6 || Integer.parseInt(bd[1]) == 8 || Integer.parseInt(bd[1]) == 10 || Integer.parseInt(bd[1]) == 12) {
                        // This branch repeats the checks and padding above for the even-numbered
                        // months; a change to either branch needs the same change in the other.
                        int days = Month.of(Integer.parseInt(bd[1])).length(Year.isLeap(Integer.parseInt(bd[2])));
                        if (Integer.parseInt(bd[0]) > days) {
                            sender.sendMessage(ChatColor.RED + "That month has " + days + " days only!");
                            return true;
                        }
                        if (Integer.parseInt(bd[0]) < 1) {
                            sender.sendMessage(ChatColor.RED + "That month has at least 1 day!");
                            return true;
                        }
                        if (Float.parseFloat(bd[2]) > Float.parseFloat(dtf.format(now))) {
                            sender.sendMessage(ChatColor.RED + "You can't be born in the future! I'm really sorry for ya!");
                            return true;
                        } else {
                            if (Integer.valueOf(bd[1]) < 10 && !bd[1].startsWith("0") && Integer.valueOf(bd[0]) < 10 && !bd[0].startsWith("0")) {
                                SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".birthday", "0" + bd[0] + "-0" + bd[1] + "-" + bd[2]);
                                SettingsManager.getInstance().saveData();
                                sender.sendMessage(ChatColor.GRAY + "Birthday has been set to: 0" + bd[0] + "-0" + bd[1] + "-" + bd[2]);
                                return true;
                            }
                            if (Integer.valueOf(bd[0]) < 10 && !bd[0].startsWith("0")) {
                                SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".birthday", "0" + bd[0] + "-" + bd[1] + "-" + bd[2]);
                                SettingsManager.getInstance().saveData();
                                sender.sendMessage(ChatColor.GRAY + "Birthday has been set to: 0" + bd[0] + "-" + bd[1] + "-" + bd[2]);
                                return true;
                            }
                            if (Integer.valueOf(bd[1]) < 10 && !bd[1].startsWith("0")) {
                                SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".birthday", bd[0] + "-0" + bd[1] + "-" + bd[2]);
                                SettingsManager.getInstance().saveData();
                                sender.sendMessage(ChatColor.GRAY + "Birthday has been set to: " + bd[0] + "-0" + bd[1] + "-" + bd[2]);
                                return true;
                            }
                            SettingsManager.getInstance().getData().set(p.getUniqueId().toString() + ".birthday", args[0]);
                            SettingsManager.getInstance().saveData();
                            sender.sendMessage(ChatColor.GRAY + "Birthday has been set to: " + args[0]);
                            return true;
                        }
                    } else {
                        // Any month below 1 or above 12, such as 13, matches neither list and ends
                        // here.
                        sender.sendMessage(ChatColor.RED + "Months go only from 1-12! Not lower or greater!");
                        return true;
                    }
                }
                // Two arguments other than "check <name>" are not handled and fall through to
                // return false.
                if (args.length == 2 && args[0].equalsIgnoreCase("check")) {
                    // An online player is looked up directly. Otherwise the name is resolved as an
                    // offline player, and any exception from that lookup or the data read is
                    // reported to the sender instead of propagating.
                    Player target1 = Bukkit.getPlayer(args[1]);
                    if (target1 == null) {
                        try {
                            OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                            if (!SettingsManager.getInstance().getData().contains(target.getUniqueId().toString() + ".birthday")) {
                                sender.sendMessage(ChatColor.RED + "That player haven't set his birthday yet");
                                return true;
                            }
                            sender.sendMessage(ChatColor.GRAY + args[1] + "'s birthday is at: " + SettingsManager.getInstance().getData().getString(target.getUniqueId().toString() + ".birthday"));
                            return true;
                        } catch (Exception e) {
                            sender.sendMessage(ChatColor.RED + "An error occurred. Please inform a staff member");
                            return true;
                        }
                    } else {
                        if (!SettingsManager.getInstance().getData().contains(target1.getUniqueId().toString() + ".birthday")) {
                            sender.sendMessage(ChatColor.RED + "That player haven't set his birthday yet");
                            return true;
                        }
                        sender.sendMessage(ChatColor.GRAY + args[1] + "'s birthday is at: " + SettingsManager.getInstance().getData().getString(target1.getUniqueId().toString() + ".birthday"));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the joining player's stored birthday, and skips a player who never set one. The day
     * and month parts are joined and matched against today's date formatted as dd-MM, so the
     * stored year plays no part: an entry of 05-08-1999 matches every 5 August.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd-MM");
        LocalDateTime now = LocalDateTime.now();
        String birthday = SettingsManager.getInstance().getData().getString(e.getPlayer().getUniqueId().toString() + ".birthday");
        if (birthday == null) return;
        String[] bd = birthday.split("-");
        // On a match the actions below run once. Then two repeating tasks start after a one-tick
        // delay, drawing one barrier particle at the player's feet and one heart particle two
        // blocks above them.
        if ((bd[0] + "-" + bd[1]).equalsIgnoreCase(dtf.format(now))) {
            // Each configured line is tested against every tag, so a line acts only when it starts
            // with a known tag followed by a space; lines with no known tag do nothing. The tag is
            // removed with replace, which strips every occurrence in the line, not only the
            // leading one.
            for (String s : Main.getInstance().getConfig().getStringList("settings.birthdayActions")) {
                // The check runs for each line. When PlaceholderAPI is enabled, every output has
                // its placeholders filled for the joining player; without it, the same actions run
                // with the text unchanged.
                if (Bukkit.getPluginManager().isPluginEnabled("PlaceholderAPI")) {
                    if (s.startsWith("[server] ") || s.startsWith("[console] ")) {
                        // These commands run as the console sender, and no colour codes are
                        // translated for commands.
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), PlaceholderAPI.setPlaceholders(e.getPlayer(), s.replace("[server] ", "").replace("[console] ", "")));
                    }
                    if (s.startsWith("[player] ")) {
                        // These commands run with the joining player as their sender.
                        Bukkit.dispatchCommand(e.getPlayer(), PlaceholderAPI.setPlaceholders(e.getPlayer(), s.replace("[player] ", "")));
                    }
                    if (s.startsWith("[message] ") || s.startsWith("[msg] ")) {
                        // Colour codes are translated before placeholders are filled, so an & code
                        // inside a placeholder's value is left untranslated.
                        e.getPlayer().sendMessage(PlaceholderAPI.setPlaceholders(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', s.replace("[message] ", "").replace("[msg] ", ""))));
                    }
                    if (s.startsWith("[broadcast] ") || s.startsWith("[bc] ")) {
                        Bukkit.broadcastMessage(PlaceholderAPI.setPlaceholders(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', s.replace("[broadcast] ", "").replace("[bc] ", ""))));
                    }
                } else {
                    if (s.startsWith("[server] ") || s.startsWith("[console] ")) {
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), s.replace("[server] ", "").replace("[console] ", ""));
                    }
                    if (s.startsWith("[player] ")) {
                        Bukkit.dispatchCommand(e.getPlayer(), s.replace("[player] ", ""));
                    }
                    if (s.startsWith("[message] ") || s.startsWith("[msg] ")) {
                        e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', s.replace("[message] ", "").replace("[msg] ", "")));
                    }
                    if (s.startsWith("[broadcast] ") || s.startsWith("[bc] ")) {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', s.replace("[broadcast] ", "").replace("[bc] ", "")));
                    }
                }
            }
            // These repeating tasks run every tick until the player quits.
            particleTasks.put(e.getPlayer(), new int[] {
                    Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), () -> e.getPlayer().spawnParticle(Particle.BARRIER, e.getPlayer().getLocation(), 1), 1, 1),
                    Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), () -> e.getPlayer().spawnParticle(Particle.HEART, e.getPlayer().getLocation().add(0, 2, 0), 1), 1, 1)});
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // remove looks up and drops the entry in one step, so each task is cancelled once; a
        // player who did not join on their birthday has no entry and is skipped.
        int[] tasks = particleTasks.remove(e.getPlayer());
        if (tasks == null) return;
        for (int task : tasks) Bukkit.getScheduler().cancelTask(task);
    }
}
