/*
 * Lets a player with utilities.repair reset the damage on the item in their hand, refusing console
 * senders, empty hands and any argument.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Handles /repair, which fully repairs the held item.
 */
public class Repair implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("repair")) {
			if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must be a player to perform this command"); return true; }
			// The permission check runs before arguments are counted, so /repair with extra words
			// and no permission reports the missing permission.
			if(!sender.hasPermission("utilities.repair")) { Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName())); return true; }

			Player p = (Player) sender;

			if(args.length == 0) {
				ItemStack item = p.getItemInHand();

				// Air has no durability to reset, so an empty hand gets the must-be-holding
				// message instead.
				if(item == null || item.getType() == Material.AIR) {
					p.sendMessage(Utils.getMessage(p, "mustHoldingItem"));
					return true;
				}

				// Durability counts the damage taken, so 0 is a brand new item
				item.setDurability((short) 0);
				p.sendMessage(Utils.getMessage(p, "repair"));
				return true;
			}

			//Too many arguments
			if(args.length >= 1) {
				// Any argument is rejected, because /repair takes none.
				Utils.tooManyArguments(p);
				return true;
			}
		}
		return false;
	}
}
