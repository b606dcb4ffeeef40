/*
 * Handles /enchant, which adds an enchantment to the item in the player's hand. One argument
 * applies level 1, and two arguments apply the given level. Only players may use it. Enchantment
 * names are uppercased and resolved with Enchantment.getByName. addUnsafeEnchantment skips
 * Bukkit's normal limits on level and item type, but an IllegalArgumentException is still caught.
 * Three or more arguments fall through to return false.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Enchant implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command command, String s, String[] args) {
		if(command.getName().equalsIgnoreCase("enchant")) {
			if(!(sender instanceof Player)) { Utils.mustBePlayer(sender); return true; }
			Player p = (Player) sender;
			if(args.length == 0) {
				Utils.notEnoughArguments(p);
				return true;
			}
			
			if(args.length == 1) {
				// The stack is read before the AIR check. Enchanting it changes the item the
				// player is holding.
				ItemStack item = p.getItemInHand();
				Enchantment enchant = Enchantment.getByName(args[0].toUpperCase());
				
				if(enchant == null) { sender.sendMessage(ChatColor.RED + "That enchantment doesn't exist"); return true; }
			
				if(p.getItemInHand().getType() == Material.AIR) { p.sendMessage(Utils.getMessage(p, "mustHoldingItem")); return true; }
					
				try {
					// On success nothing is sent, and the item now carries the enchantment at
					// level 1.
					item.addUnsafeEnchantment(enchant, 1);
					return true;
				}catch(IllegalArgumentException e) {
					p.sendMessage(ChatColor.RED + "This enchantment cannot be applied to your item!");
					return true;
				}
			}
			
			if(args.length == 2) {
				ItemStack item = p.getItemInHand();
				Enchantment enchant = Enchantment.getByName(args[0].toUpperCase());
				int level;
				// For example, "sharpness 10" gives level 10, while "ten" gets the number error.
				// The level is parsed before the enchantment lookup, so a bad level is reported
				// even when the name is also wrong. Negative numbers parse and are passed through
				// unchanged.
				try { level = Integer.valueOf(args[1]); } catch(NumberFormatException e) { p.sendMessage(ChatColor.RED + "The level must be a number"); return true; }
				
				if(enchant == null) { sender.sendMessage(ChatColor.RED + "That enchantment doesn't exist"); return true; }
				
				if(p.getItemInHand().getType() == Material.AIR) { p.sendMessage(Utils.getMessage(p, "mustHoldingItem")); return true; }
				
				try {
					item.addUnsafeEnchantment(enchant, level);
					return true;
				}catch(IllegalArgumentException e) {
					p.sendMessage(ChatColor.RED + "This enchantment cannot be applied to your item!");
					return true;
				}
				
			}
			
		}
		return false;
	}
}
