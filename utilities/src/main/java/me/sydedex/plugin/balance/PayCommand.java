/*
 * Handles two player-only money commands. pay moves an amount from the sender to one online
 * player, and payall gives the same amount to every other online player. pay accepts a decimal
 * comma and a k, m, b/bn or t suffix that scales the number by a thousand up to a trillion, while
 * payall takes a plain number. Both parse with parseAmount, filter with isValidAmount and check
 * funds with BalanceUtils.hasAmount. They then fire the balance, remove, add and pay events, and
 * only after that change balances through BalanceUtils. Every handled path replies and returns
 * true; false comes back only when the command name matches neither.
 */
package me.sydedex.plugin.balance;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import me.sydedex.plugin.Utils;
import me.sydedex.plugin.events.custom.BalanceUpdateEvent;
import me.sydedex.plugin.events.custom.PlayerAddMoneyEvent;
import me.sydedex.plugin.events.custom.PlayerPayMoneyEvent;
import me.sydedex.plugin.events.custom.PlayerRemoveMoneyEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PayCommand implements CommandExecutor {
	/**
	 * Bukkit calls this for each command registered to this executor. The command's name, not the
	 * typed label, picks the branch, so aliases reach the same code.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("pay")) {
			if (!(sender instanceof Player)) {
				Utils.mustBePlayer(sender);
				return true;
			}
			Player p = (Player) sender;
			// Zero or one argument is refused before any lookup, since both a player name and an
			// amount are needed.
			if (args.length == 0) {
				Utils.notEnoughArguments(sender);
				return true;
			}

			if (args.length == 1) {
				Utils.notEnoughArguments(sender);
				return true;
			}

			if (args.length == 2) {
				Player target = Bukkit.getPlayer(args[0]);
				if (target == null) {
					Utils.playerNotOnline(sender);
					return true;
				}
				// Refuses a payment whose looked-up target is the very same object as the sender.
				if (target == sender) {
					sender.sendMessage(ChatColor.RED + "You can't pay yourself!");
					return true;
				}
				// Suffix branches are tested in the order k, m, b/bn, t. Text with no known suffix
				// falls to the plain branch at the end.
				if (args[1].endsWith("k") || args[1].endsWith("K")) {
					// Commas become dots so that a decimal comma parses, then every k or K is
					// removed: "2,5k" becomes "2.5", which times 1000 gives 2500.0.
					String amountText = args[1].replaceAll(",", ".").replaceAll("k", "").replaceAll("K", "");
					double amount = parseAmount(amountText) * 1000;
					// Rejects zero, negatives, NaN from unparsable text and infinity. Infinity can
					// come from the multiplication on a huge but finite number, such as 1e306
					// times 1000.
					if (!isValidAmount(amount)) {
						sender.sendMessage(ChatColor.RED + "Invalid amount!");
						return true;
					}
					if (BalanceUtils.hasAmount(p, amount)) {
						// Events fire before any balance changes, so each BalanceUpdateEvent
						// carries the balance read before this payment.
						Bukkit.getServer().getPluginManager()
								.callEvent(new BalanceUpdateEvent(p, amount, BalanceUtils.getBalance(p)));
						Bukkit.getServer().getPluginManager()
								.callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(p, amount));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(target, amount));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerPayMoneyEvent(p, target, amount));
						// Debit then credit; both run only after hasAmount succeeded above.
						BalanceUtils.removeBalance(p, amount);
						BalanceUtils.addBalance(target, amount);
						// The sender sees the raw double (2500.0), while the target sees it
						// through the default-locale NumberFormat, for example 2,500 in an English
						// locale.
						sender.sendMessage(ChatColor.GRAY + "You paid " + args[0] + " $" + amount);
						target.sendMessage(ChatColor.GRAY + sender.getName() + " paid you $" + NumberFormat.getInstance().format(amount));
						return true;
					} else {
						// The current balance is printed raw and the requested amount is
						// formatted.
						sender.sendMessage(ChatColor.RED + "You don't have enough money (You have "
								+ BalanceUtils.getBalance(p) + "/" + NumberFormat.getInstance().format(amount) + ")");
						return true;
					}

				} else if (args[1].endsWith("m") || args[1].endsWith("M")) {
					// Same steps as the k branch with a factor of one million: "1,5m" gives
					// 1500000.0.
					String amountText = args[1].replaceAll(",", ".").replaceAll("m", "").replaceAll("M", "");
					double amount = parseAmount(amountText) * 1000000;
					if (!isValidAmount(amount)) {
						sender.sendMessage(ChatColor.RED + "Invalid amount!");
						return true;
					}
					if (BalanceUtils.hasAmount(p, amount)) {
						Bukkit.getServer().getPluginManager()
								.callEvent(new BalanceUpdateEvent(p, amount, BalanceUtils.getBalance(p)));
						Bukkit.getServer().getPluginManager()
								.callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(p, amount));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(target, amount));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerPayMoneyEvent(p, target, amount));
						BalanceUtils.removeBalance(p, amount);
						BalanceUtils.addBalance(target, amount);
						sender.sendMessage(ChatColor.GRAY + "You paid " + args[0] + " $" + amount);
						target.sendMessage(ChatColor.GRAY + sender.getName() + " paid you $" + NumberFormat.getInstance().format(amount));
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "You don't have enough money (You have "
								+ BalanceUtils.getBalance(p) + "/" + NumberFormat.getInstance().format(amount) + ")");
						return true;
					}

				} else if (args[1].endsWith("b") || args[1].endsWith("B") || args[1].endsWith("bn")
						|| args[1].endsWith("bN") || args[1].endsWith("BN") || args[1].endsWith("Bn")) {
					// The two-letter bn forms are stripped before the lone b and B. If b went
					// first it would leave an n and the text would no longer parse. "3bn" becomes
					// "3" and then 3.0E9.
					String amountText = args[1].replaceAll(",", ".").replaceAll("bn", "").replaceAll("bN", "").replaceAll("BN", "").replaceAll("Bn", "").replaceAll("b", "").replaceAll("B", "");
					double amount = parseAmount(amountText) * 1000000000;
					if (!isValidAmount(amount)) {
						sender.sendMessage(ChatColor.RED + "Invalid amount!");
						return true;
					}
					if (BalanceUtils.hasAmount(p, amount)) {
						Bukkit.getServer().getPluginManager()
								.callEvent(new BalanceUpdateEvent(p, amount, BalanceUtils.getBalance(p)));
						Bukkit.getServer().getPluginManager()
								.callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(p, amount));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(target, amount));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerPayMoneyEvent(p, target, amount));
						BalanceUtils.removeBalance(p, amount);
						BalanceUtils.addBalance(target, amount);
						sender.sendMessage(ChatColor.GRAY + "You paid " + args[0] + " $" + amount);
						target.sendMessage(ChatColor.GRAY + sender.getName() + " paid you $" + NumberFormat.getInstance().format(amount));
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "You don't have enough money (You have "
								+ BalanceUtils.getBalance(p) + "/" + NumberFormat.getInstance().format(amount) + ")");
						return true;
					}

				} else if (args[1].endsWith("t") || args[1].endsWith("T")) {
					String amountText = args[1].replaceAll(",", ".").replaceAll("t", "").replaceAll("T", "");
					// The factor is 1e12, too large for an int literal, so it is built as a
					// double; "2t" gives 2.0E12.
					double amount = parseAmount(amountText) * Double.parseDouble("1000000000000");
					if (!isValidAmount(amount)) {
						sender.sendMessage(ChatColor.RED + "Invalid amount!");
						return true;
					}
					if (BalanceUtils.hasAmount(p, amount)) {
						Bukkit.getServer().getPluginManager()
								.callEvent(new BalanceUpdateEvent(p, amount, BalanceUtils.getBalance(p)));
						Bukkit.getServer().getPluginManager()
								.callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(p, amount));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(target, amount));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerPayMoneyEvent(p, target, amount));
						BalanceUtils.removeBalance(p, amount);
						BalanceUtils.addBalance(target, amount);
						sender.sendMessage(ChatColor.GRAY + "You paid " + args[0] + " $" + amount);
						target.sendMessage(ChatColor.GRAY + sender.getName() + " paid you $" + NumberFormat.getInstance().format(amount));
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "You don't have enough money (You have "
								+ BalanceUtils.getBalance(p) + "/" + NumberFormat.getInstance().format(amount) + ")");
						return true;
					}

				} else {
					// With no suffix only the comma swap applies: "12,75" becomes 12.75.
					String amountText = args[1].replaceAll(",", ".");
					double amount = parseAmount(amountText);
					if (!isValidAmount(amount)) {
						sender.sendMessage(ChatColor.RED + "Invalid amount!");
						return true;
					}

					if (BalanceUtils.hasAmount(p, amount)) {
						Bukkit.getServer().getPluginManager()
								.callEvent(new BalanceUpdateEvent(p, amount, BalanceUtils.getBalance(p)));
						Bukkit.getServer().getPluginManager()
								.callEvent(new BalanceUpdateEvent(target, amount, BalanceUtils.getBalance(target)));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(p, amount));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(target, amount));
						Bukkit.getServer().getPluginManager().callEvent(new PlayerPayMoneyEvent(p, target, amount));
						BalanceUtils.removeBalance(p, amount);
						BalanceUtils.addBalance(target, amount);
						sender.sendMessage(ChatColor.GRAY + "You paid " + args[0] + " $" + amount);
						target.sendMessage(ChatColor.GRAY + sender.getName() + " paid you $" + NumberFormat.getInstance().format(amount));
						return true;
					} else {
						sender.sendMessage(ChatColor.RED + "You don't have enough money (You have "
								+ BalanceUtils.getBalance(p) + "/" + NumberFormat.getInstance().format(amount) + ")");
						return true;
					}
				}

			}

			// Three or more arguments end here. Exactly two never reach this check, because every
			// branch above returns.
			if (args.length > 2) {
				Utils.tooManyArguments(sender);
				return true;
			}

		}

		if (command.getName().equalsIgnoreCase("payall")) {
			if (!(sender instanceof Player)) {
				Utils.mustBePlayer(sender);
				return true;
			}
			Player p = (Player) sender;

			if (args.length == 0) {
				Utils.notEnoughArguments(sender);
				return true;
			}

			if (args.length == 1) {
				// payall has no comma swap or suffix handling, so "1k" or "2,5" parse to NaN and
				// are rejected as invalid.
				double amount = parseAmount(args[0]);
				if (!isValidAmount(amount)) {
					sender.sendMessage(ChatColor.RED + "Invalid amount!");
					return true;
				}
				// The sender is online and is excluded, so the charge is the amount times the
				// other players. With four online and 10 each, the total is 30; with nobody else
				// online it is 0.
				double total = amount * (Bukkit.getOnlinePlayers().size() - 1);
				// Names of everyone but the sender, used to pick the recipients in the loop below.
				List<String> players = new ArrayList<>();
				for (Player p3 : Bukkit.getOnlinePlayers()) {
					players.add(p3.getName());
				}
				players.remove(p.getName());

				if (BalanceUtils.hasAmount(p, total)) {
					// The whole total is taken in one step before any recipient is credited.
					BalanceUtils.removeBalance(p, total);
					p.sendMessage(ChatColor.GREEN + String.valueOf(total) + " has been removed from your balance");
					for (Player p2 : Bukkit.getOnlinePlayers()) {
						if (players.contains(p2.getName())) {
							// Events fire once per recipient. The sender therefore gets one
							// BalanceUpdateEvent, PlayerRemoveMoneyEvent and PlayerPayMoneyEvent
							// for each player paid, all reading a balance already reduced by the
							// total.
							Bukkit.getServer().getPluginManager()
									.callEvent(new BalanceUpdateEvent(p, amount, BalanceUtils.getBalance(p)));
							Bukkit.getServer().getPluginManager()
									.callEvent(new BalanceUpdateEvent(p2, amount, BalanceUtils.getBalance(p2)));
							Bukkit.getServer().getPluginManager().callEvent(new PlayerRemoveMoneyEvent(p, amount));
							Bukkit.getServer().getPluginManager().callEvent(new PlayerAddMoneyEvent(p2, amount));
							Bukkit.getServer().getPluginManager().callEvent(new PlayerPayMoneyEvent(p, p2, amount));
							BalanceUtils.addBalance(p2, amount);
							p2.sendMessage(ChatColor.GREEN + String.valueOf(amount) + " has been added to your balance!");
						}
					}
					return true;
				} else {
					sender.sendMessage(ChatColor.RED + "You don't have enough money!");
					return true;
				}
			}

			// Two or more arguments to payall are refused.
			if (args.length > 1) {
				Utils.tooManyArguments(sender);
				return true;
			}

		}
		// Reached only when the command name is neither pay nor payall, which tells Bukkit the
		// command was not handled.
		return false;
	}

	/**
	 * Accepts only positive finite amounts. NaN fails the greater-than test, and infinity is
	 * refused explicitly.
	 */
	private boolean isValidAmount(double amount) {
		return amount > 0 && !Double.isInfinite(amount);
	}

	// Text that is no number gives NaN, which isValidAmount refuses
	private double parseAmount(String amount) {
		try {
			return Double.parseDouble(amount);
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}
}
