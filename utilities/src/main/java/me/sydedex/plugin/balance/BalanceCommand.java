/*
 * Runs the balance command. With no arguments it shows the sender's own stored balance, and with
 * one it shows a named online player's balance. With two it zeroes a player's balance, and with
 * three it adds, removes or sets an amount that may carry a k, m, b/bn or t suffix. Every changing
 * path checks a permission, fires the plugin's custom events, and writes through BalanceUtils,
 * which saves at once. It then messages both the sender and the target, formatting amounts with
 * the default-locale NumberFormat.
 */
package me.sydedex.plugin.balance;

import java.text.NumberFormat;

import me.sydedex.plugin.Utils;
import me.sydedex.plugin.events.custom.BalanceUpdateEvent;
import me.sydedex.plugin.events.custom.PlayerAddMoneyEvent;
import me.sydedex.plugin.events.custom.PlayerRemoveMoneyEvent;
import me.sydedex.plugin.events.custom.PlayerResetMoneyEvent;
import me.sydedex.plugin.events.custom.PlayerSetMoneyEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BalanceCommand implements CommandExecutor {

    /**
     * Dispatches on the number of arguments. Each recognised branch returns true, so Bukkit adds
     * no usage text; false comes back only when the command name is not balance.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (command.getName().equalsIgnoreCase("balance")) {
            // The console can view and change players' balances, but has no balance of its own
            if (args.length == 0) {
                // The player check comes first because the cast to Player on the next line needs a
                // player sender.
                if (!(sender instanceof Player)) {
                    Utils.mustBePlayer(sender);
                    return true;
                }
                // getBalance yields 0 for a player with no stored entry. NumberFormat groups
                // digits, so 1500.0 prints as 1,500 under an English locale.
                sender.sendMessage(ChatColor.GREEN + "Your balance: $" + NumberFormat.getInstance().format(BalanceUtils.getBalance((Player) sender)));
                return true;
            } else if (args.length == 1) {
                // Bukkit.getPlayer looks only among online players, so a null result is reported
                // as not online.
                Player target = Bukkit.getPlayer(args[0]);
                if (target == null) {
                    Utils.playerNotOnline(sender);
                    return true;
                } else {
                    // The name shown is args[0] as typed, not the matched player's own name.
                    sender.sendMessage(ChatColor.GRAY + args[0] + "'s balance is $" + NumberFormat.getInstance().format(BalanceUtils.getBalance(target)));
                    return true;
                }
            } else if (args.length == 2) {
                // With two arguments, args[0] is the action and args[1] the player. The player is
                // looked up before the action is checked, so a bad action with an offline name
                // reports the player as not online.
                Player target = Bukkit.getPlayer(args[1]);
                if (target == null) {
                    Utils.playerNotOnline(sender);
                    return true;
                } else {
                    // Only reset or clear can stand without an amount. Any other action given with
                    // just a player gets the not-enough-arguments reply.
                    if (!args[0].equalsIgnoreCase("reset") && !args[0].equalsIgnoreCase("clear")) {
                        Utils.notEnoughArguments(sender);
                        return true;
                    } else {
                        if (!sender.hasPermission("utilities.balance.reset")) {
                            Utils.noPermissionMessage((Player) sender);
                            return true;
                        }
                        // amount is the current balance, so the update event receives that same
                        // value in both of its numeric arguments.
                        double amount = BalanceUtils.getBalance(target);
                        Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                        // Both events are fired before resetBalance writes, so listeners still
                        // read the old stored balance.
                        Bukkit.getServer().getPluginManager().callEvent(new PlayerResetMoneyEvent(target));
                        // resetBalance stores 0 and saves the data file immediately.
                        BalanceUtils.resetBalance(target);
                        sender.sendMessage(ChatColor.GREEN + "You resetted " + args[1] + "'s balance!");
                        return true;
                    }
                }
            } else if (args.length == 3) {
                // With three arguments, args[0] is the action, args[1] the player and args[2] the
                // amount.
                Player target = Bukkit.getPlayer(args[1]);
                if (target == null) {
                    Utils.playerNotOnline(sender);
                    return true;
                } else {
                    // reset and clear take no amount, so a third argument is rejected as too many.
                    if (args[0].equalsIgnoreCase("reset") || args[0].equalsIgnoreCase("clear")) {
                        Utils.tooManyArguments(sender);
                        return true;
                    } else if (!args[2].replaceAll(",", ".").matches("(\\d+\\.?\\d*|\\.\\d+)([kKmMbBtT]|[bB][nN])?")) {
                        sender.sendMessage(ChatColor.RED + "Invalid amount!");
                        return true;
                    } else {
                        // add and give are synonyms. The suffix branches are tried in the order k,
                        // m, b/bn, t, the first matching ending returns, and a plain number is
                        // handled last.
                        if (args[0].equalsIgnoreCase("add") || args[0].equalsIgnoreCase("give")) {
                            if (!sender.hasPermission("utilities.balance.add")) {
                                Utils.noPermissionMessage((Player) sender);
                                return true;
                            }
                            // Suffix k multiplies by 1000: "2.5k" is stripped to "2.5" and gives
                            // 2500.0.
                            if (args[2].endsWith("k") || args[2].endsWith("K")) {
                                // replaceAll strips every k or K, and the pattern check above
                                // allows only one, at the end.
                                String amountText = args[2].replaceAll(",", ".").replaceAll("k", "").replaceAll("K", "");
                                double amount = Double.parseDouble(amountText) * 1000;

                                // The update event receives the change amount and the balance read
                                // before addBalance runs. Both events fire before the write, so
                                // listeners see the unchanged stored value.
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(target, amount));
                                // addBalance reads the stored balance, adds and saves: 100 plus
                                // 2500 stores 2600.
                                BalanceUtils.addBalance(target, amount);
                                // Both sender and target are told, with the amount grouped by
                                // NumberFormat, such as 2,500.
                                sender.sendMessage(ChatColor.GREEN + "You've added $" + NumberFormat.getInstance().format(amount) + " amount to " + args[1] + "'s balance!");
                                target.sendMessage(ChatColor.GREEN + "$" + NumberFormat.getInstance().format(amount) + " amount has been added to your balance");
                                return true;
                            }
                            // Suffix m multiplies by one million: "1.2m" gives 1200000.0.
                            if (args[2].endsWith("m") || args[2].endsWith("M")) {
                                String amountText = args[2].replaceAll(",", ".").replaceAll("m", "").replaceAll("M", "");
                                double amount = Double.parseDouble(amountText) * 1000000;
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(target, amount));
                                BalanceUtils.addBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've added $" + NumberFormat.getInstance().format(amount) + " amount to " + args[1] + "'s balance!");
                                target.sendMessage(ChatColor.GREEN + "$" + NumberFormat.getInstance().format(amount) + " amount has been added to your balance");
                                return true;
                            }

                            // The two-letter bn forms are listed besides b because endsWith("b")
                            // alone misses "3bn", which ends in n.
                            if (args[2].endsWith("b") || args[2].endsWith("B") || args[2].endsWith("bn") || args[2].endsWith("bN") || args[2].endsWith("BN") || args[2].endsWith("Bn")) {
                                // The bn forms are removed before single b and B. Removing b first
                                // would turn "3bn" into "3n", which parseDouble rejects. Here
                                // "3bn" becomes "3" and gives 3.0E9.
                                String amountText = args[2].replaceAll(",", ".").replaceAll("bn", "").replaceAll("bN", "").replaceAll("BN", "").replaceAll("Bn", "").replaceAll("b", "").replaceAll("B", "");
                                // The multiplier fits in an int and is multiplied by a double, so
                                // the product is computed as a double.
                                double amount = Double.parseDouble(amountText) * 1000000000;
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(target, amount));
                                BalanceUtils.addBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've added $" + NumberFormat.getInstance().format(amount) + " amount to " + args[1] + "'s balance!");
                                target.sendMessage(ChatColor.GREEN + "$" + NumberFormat.getInstance().format(amount) + " amount has been added to your balance");
                                return true;
                            }

                            if (args[2].endsWith("t") || args[2].endsWith("T")) {
                                String amountText = args[2].replaceAll(",", ".").replaceAll("t", "").replaceAll("T", "");
                                // One trillion is beyond the int range, so it is supplied as a
                                // parsed double; "2t" gives 2.0E12.
                                double amount = Double.parseDouble(amountText) * Double.parseDouble("1000000000000");
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(target, amount));
                                BalanceUtils.addBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've added $" + NumberFormat.getInstance().format(amount) + " amount to " + args[1] + "'s balance!");
                                target.sendMessage(ChatColor.GREEN + "$" + NumberFormat.getInstance().format(amount) + " amount has been added to your balance");
                                return true;
                            }

                            // With no suffix the text is parsed directly, so "750" gives 750.0 and
                            // "7,5" gives 7.5.
                            String amountText = args[2].replaceAll(",", ".");
                            double amount = Double.parseDouble(amountText);
                            Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                            Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(target, amount));
                            BalanceUtils.addBalance(target, amount);
                            sender.sendMessage(ChatColor.GREEN + "You've added $" + NumberFormat.getInstance().format(amount) + " amount to " + args[1] + "'s balance!");
                            target.sendMessage(ChatColor.GREEN + "$" + NumberFormat.getInstance().format(amount) + " amount has been added to your balance");
                            return true;

                        } else if (args[0].equalsIgnoreCase("remove")) {
                            if (!sender.hasPermission("utilities.balance.remove")) {
                                Utils.noPermissionMessage((Player) sender);
                                return true;
                            }
                            // "4k" removes 4000.0.
                            if (args[2].endsWith("k") || args[2].endsWith("K")) {
                                String amountText = args[2].replaceAll(",", ".").replaceAll("k", "").replaceAll("K", "");
                                double amount = Double.parseDouble(amountText) * 1000;
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(target, amount));
                                // removeBalance subtracts with no lower bound, so 1000 minus 4000
                                // stores -3000.
                                BalanceUtils.removeBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've removed $" + NumberFormat.getInstance().format(amount) + " amount from " + args[1] + "'s balance!");
                                target.sendMessage(ChatColor.GREEN + "$" + NumberFormat.getInstance().format(amount) + " amount has been removed from your balance");
                                return true;
                            }
                            // "0.5m" removes 500000.0.
                            if (args[2].endsWith("m") || args[2].endsWith("M")) {
                                String amountText = args[2].replaceAll(",", ".").replaceAll("m", "").replaceAll("M", "");
                                double amount = Double.parseDouble(amountText) * 1000000;
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(target, amount));
                                BalanceUtils.removeBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've removed $" + NumberFormat.getInstance().format(amount) + " amount from " + args[1] + "'s balance!");
                                target.sendMessage(ChatColor.GREEN + "$" + NumberFormat.getInstance().format(amount) + " amount has been removed from your balance");
                                return true;
                            }
                            // As in add, the bn forms must be stripped before single b and B.
                            if (args[2].endsWith("b") || args[2].endsWith("B") || args[2].endsWith("bn") || args[2].endsWith("bN") || args[2].endsWith("BN") || args[2].endsWith("Bn")) {
                                String amountText = args[2].replaceAll(",", ".").replaceAll("bn", "").replaceAll("bN", "").replaceAll("BN", "").replaceAll("Bn", "").replaceAll("b", "").replaceAll("B", "");
                                double amount = Double.parseDouble(amountText) * 1000000000;
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(target, amount));
                                BalanceUtils.removeBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've removed $" + NumberFormat.getInstance().format(amount) + " amount from " + args[1] + "'s balance!");
                                target.sendMessage(ChatColor.GREEN + "$" + NumberFormat.getInstance().format(amount) + " amount has been removed from your balance");
                                return true;
                            }

                            if (args[2].endsWith("t") || args[2].endsWith("T")) {
                                String amountText = args[2].replaceAll(",", ".").replaceAll("t", "").replaceAll("T", "");
                                // "1t" removes 1.0E12, using the same parsed trillion multiplier.
                                double amount = Double.parseDouble(amountText) * Double.parseDouble("1000000000000");
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(target, amount));
                                BalanceUtils.removeBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've removed $" + NumberFormat.getInstance().format(amount) + " amount from " + args[1] + "'s balance!");
                                target.sendMessage(ChatColor.GREEN + "$" + NumberFormat.getInstance().format(amount) + " amount has been removed from your balance");
                                return true;
                            }

                            // A plain number such as "20" removes 20.0.
                            String amountText = args[2].replaceAll(",", ".");
                            double amount = Double.parseDouble(amountText);
                            Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                            Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(target, amount));
                            BalanceUtils.removeBalance(target, amount);
                            sender.sendMessage(ChatColor.GREEN + "You've removed $" + NumberFormat.getInstance().format(amount) + " amount from " + args[1] + "'s balance!");
                            target.sendMessage(ChatColor.GREEN + "$" + NumberFormat.getInstance().format(amount) + " amount has been removed from your balance");
                            return true;
                        } else if (args[0].equalsIgnoreCase("set")) {
                            if (!sender.hasPermission("utilities.balance.set")) {
                                Utils.noPermissionMessage((Player) sender);
                                return true;
                            }

                            // "10k" sets the balance to exactly 10000.0, whatever it held before.
                            if (args[2].endsWith("k") || args[2].endsWith("K")) {
                                String amountText = args[2].replaceAll(",", ".").replaceAll("k", "").replaceAll("K", "");
                                double amount = Double.parseDouble(amountText) * 1000;
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerSetMoneyEvent(target, amount));
                                // setBalance writes the new value and saves the data file
                                // immediately.
                                BalanceUtils.setBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've set " + args[1] + "'s balance to $" + NumberFormat.getInstance().format(amount));
                                target.sendMessage(ChatColor.GREEN + "Your balance has been set to $" + NumberFormat.getInstance().format(amount));
                                return true;
                            }
                            // "2m" sets the balance to 2000000.0.
                            if (args[2].endsWith("m") || args[2].endsWith("M")) {
                                String amountText = args[2].replaceAll(",", ".").replaceAll("m", "").replaceAll("M", "");
                                double amount = Double.parseDouble(amountText) * 1000000;
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerSetMoneyEvent(target, amount));
                                BalanceUtils.setBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've set " + args[1] + "'s balance to $" + NumberFormat.getInstance().format(amount));
                                target.sendMessage(ChatColor.GREEN + "Your balance has been set to $" + NumberFormat.getInstance().format(amount));
                                return true;
                            }
                            // The bn forms again precede single b and B when stripping.
                            if (args[2].endsWith("b") || args[2].endsWith("B") || args[2].endsWith("bn") || args[2].endsWith("bN") || args[2].endsWith("BN") || args[2].endsWith("Bn")) {
                                String amountText = args[2].replaceAll(",", ".").replaceAll("bn", "").replaceAll("bN", "").replaceAll("BN", "").replaceAll("Bn", "").replaceAll("b", "").replaceAll("B", "");
                                double amount = Double.parseDouble(amountText) * 1000000000;
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerSetMoneyEvent(target, amount));
                                BalanceUtils.setBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've set " + args[1] + "'s balance to $" + NumberFormat.getInstance().format(amount));
                                target.sendMessage(ChatColor.GREEN + "Your balance has been set to $" + NumberFormat.getInstance().format(amount));
                                return true;
                            }
                            // "1T" sets the balance to 1.0E12.
                            if (args[2].endsWith("t") || args[2].endsWith("T")) {
                                String amountText = args[2].replaceAll(",", ".").replaceAll("t", "").replaceAll("T", "");
                                double amount = Double.parseDouble(amountText) * Double.parseDouble("1000000000000");
                                Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));

                                Bukkit.getServer().getPluginManager().callEvent(new PlayerSetMoneyEvent(target, amount));
                                BalanceUtils.setBalance(target, amount);
                                sender.sendMessage(ChatColor.GREEN + "You've set " + args[1] + "'s balance to $" + NumberFormat.getInstance().format(amount));
                                target.sendMessage(ChatColor.GREEN + "Your balance has been set to $" + NumberFormat.getInstance().format(amount));
                                return true;
                            }
                            // A plain amount such as "0" sets the balance to 0.0.
                            String amountText = args[2].replaceAll(",", ".");
                            double amount = Double.parseDouble(amountText);
                            Bukkit.getServer().getPluginManager().callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));
                            Bukkit.getServer().getPluginManager().callEvent(new PlayerSetMoneyEvent(target, amount));
                            BalanceUtils.setBalance(target, amount);
                            sender.sendMessage(ChatColor.GREEN + "You've set " + args[1] + "'s balance to $" + NumberFormat.getInstance().format(amount));
                            target.sendMessage(ChatColor.GREEN + "Your balance has been set to $" + NumberFormat.getInstance().format(amount));
                            return true;
                        }
                        // Reached only when the action matches none of the names above. By then
                        // the player is online and the amount has passed the pattern check.
                        sender.sendMessage(ChatColor.RED + "You must choose between: " + ChatColor.GRAY + "reset/clear, add/give, remove, set");
                        return true;
                    }
                }
            }
            // Only argument counts above three reach here, since every branch for zero to three
            // arguments returns inside itself.
            if (args.length > 3) {
                Utils.tooManyArguments(sender);
                return true;
            }
        }
        // Returned only for other command names, which tells Bukkit the command was not handled.
        return false;
    }
}
