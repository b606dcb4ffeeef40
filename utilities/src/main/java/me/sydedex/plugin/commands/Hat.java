/*
 * Lets a player with utilities.hat wear the item in their hand by trading the held stack with the
 * helmet slot, then sends a localized confirmation through Utils.getMessage.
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

public class Hat implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("hat")) {
			// Checked before the cast below, which would fail for console or command-block
			// senders.
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
				return true;
			}
			
			Player p = (Player) sender;
			
			if(args.length == 0) {
				if(p.hasPermission("utilities.hat")) {
					ItemStack hand = p.getItemInHand();
					
					// Without this check an empty hand would swap air onto the head, so this
					// command cannot be used to take a helmet off.
					if(hand == null || hand.getType() == Material.AIR) {
						p.sendMessage(Utils.getMessage(p, "mustHoldingItem"));
						return true;
					}
					
					// Swap: the held item goes on the head, the old helmet (or nothing) into the hand
					ItemStack helmet = p.getInventory().getHelmet();
					p.getInventory().setHelmet(hand);
					p.setItemInHand(helmet);
					
					p.sendMessage(Utils.getMessage(p, "hat"));
					return true;
				}else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}
			
			//Too many arguments
			if(args.length >= 1) {
				Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
				return true;
			}
		}
		return false;
	}
}
