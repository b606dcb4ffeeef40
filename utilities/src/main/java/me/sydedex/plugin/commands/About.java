/*
 * Shows a player sender either details of the item in their hand or a profile of an online player,
 * each behind a permission. A single argument of item or hand, in any case, picks the item view
 * under utilities.about.item. Any other single argument is taken as a player name under
 * utilities.about, and that profile includes the language AdvancedMultiLanguageAPI reports for the
 * player.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class About implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (cmd.getName().equalsIgnoreCase("about")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED
						+ "You must be a player to perform this command");
				return true;
			}
			if (sender instanceof Player) {
				Player p = (Player) sender;
				AdvancedMultiLanguageAPI.getLanguageOfUuid(p.getUniqueId().toString());
				// The words item and hand are tested before the name lookup, so they take priority
				// even if an online player has that name.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("item")
							|| args[0].equalsIgnoreCase("hand")) {
						if (p.hasPermission("utilities.about.item")) {
							sender.sendMessage(ChatColor.DARK_GRAY
									+ "---------------[ " + ChatColor.BLUE + "Item Info" + ChatColor.DARK_GRAY
									+ " ]---------------");
							// Prints the material name and its numeric type id side by side.
							sender.sendMessage(ChatColor.AQUA + "Item Name: "
									+ ChatColor.GRAY
									+ p.getInventory().getItemInHand().getType().toString()
									+ " / "
									+ p.getInventory().getItemInHand().getTypeId());
							sender.sendMessage(ChatColor.AQUA + "Item Amount: "
									+ ChatColor.GRAY
									+ p.getInventory().getItemInHand().getAmount());
							sender.sendMessage(ChatColor.AQUA + "Item Data: "
									+ ChatColor.GRAY
									+ p.getInventory().getItemInHand().getData()
											.toString());
							sender.sendMessage(ChatColor.DARK_GRAY
									+ "----------------------------------------");

						} else {
							Utils.noPermissionMessage(p);
							return true;
						}
						return true;
					}
				}

				// With no arguments, a sender without permission gets the permission message and
				// one with it is told arguments are missing.
				if (args.length == 0) {
					if (!p.hasPermission("utilities.about")) {
						Utils.noPermissionMessage(p);
						return true;
					}

					Utils.notEnoughArguments(p);
					return true;
				}

				// Any single argument that was not item or hand arrives here and is treated as a
				// player name.
				if (args.length == 1) {
					if (!p.hasPermission("utilities.about")) {
						Utils.noPermissionMessage(p);
						return true;
					}
					// Bukkit.getPlayer searches online players only, so an offline or unknown name
					// gives null.
					Player pl = Bukkit.getPlayer(args[0]);
					if (pl == null) {
						Utils.playerNotOnline(p);
						return true;
					}
					sender.sendMessage(ChatColor.DARK_GRAY + "---------------[ "
							+ ChatColor.BLUE + "Info" + ChatColor.DARK_GRAY
							+ " ]---------------");
					sender.sendMessage(ChatColor.AQUA + "Player name: " + ChatColor.GRAY
							+ pl.getName());
					sender.sendMessage(ChatColor.AQUA + "Player UUID: " + ChatColor.GRAY
							+ pl.getUniqueId().toString());
					sender.sendMessage(ChatColor.AQUA + "Health: " + ChatColor.GRAY
							+ pl.getHealth());
					sender.sendMessage(ChatColor.AQUA + "Food: " + ChatColor.GRAY
							+ pl.getFoodLevel());
					sender.sendMessage(ChatColor.AQUA + "Exp Level: " + ChatColor.GRAY
							+ pl.getLevel());
					sender.sendMessage(ChatColor.AQUA + "Gamemode: " + ChatColor.GRAY
							+ pl.getGameMode());
					sender.sendMessage(ChatColor.AQUA + "Nickname: " + ChatColor.GRAY
							+ pl.getDisplayName());
					sender.sendMessage(ChatColor.AQUA + "Language: " + ChatColor.GRAY
							+ AdvancedMultiLanguageAPI.getLanguageOfUuid(pl.getUniqueId().toString()));
					sender.sendMessage(ChatColor.DARK_GRAY
							+ "------------------------------------");

					return true;
				}

				if (args.length >= 2) {
					Utils.tooManyArguments(sender);
					return true;
				}
			}
		}
		// Returned only for a command other than about.
		return false;
	}
}
