/*
 * Handles /elytra, which puts an elytra into a player's chestplate slot. With no argument it
 * equips the sender, which needs utilities.elytra. With one argument it equips a named online
 * player; the console may always do this, and a player needs utilities.elytra.other. If a
 * chestplate is already worn, a clone of it is first added to the inventory, any part that doesn't
 * fit is dropped at the player's feet, and the worn stack is then turned into an elytra in place.
 * Two or more arguments get a too-many-arguments reply.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Elytra implements CommandExecutor {

	
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("elytra")) {
			// This is a plain substring test on the Bukkit version string. It runs before any
			// sender or argument check, so every use on such a server is refused.
			if(Bukkit.getServer().getBukkitVersion().contains("1.8")) {
				sender.sendMessage(ChatColor.RED + "You can't use this on your server version!");
				return true;
			}
			
			//Equips a player with an elytra
			if(args.length == 0) {
				if(!(sender instanceof Player)) {
					//Sender is console
					sender.sendMessage(ChatColor.RED + "You must specify a player");
					return true;
				}else {
					//Sender is a player
					Player p = (Player) sender;
					AdvancedMultiLanguageAPI.getLanguageOfUuid(p.getUniqueId().toString());
					
					if(!p.hasPermission("utilities.elytra")) {
						Utils.noPermissionMessage(p);
						return true;
					}else {
						// An empty chestplate slot simply receives a new single elytra.
						if(p.getInventory().getChestplate() == null) {
							ItemStack item = new ItemStack(Material.ELYTRA, 1);
							p.getInventory().setChestplate(item);
							
							p.sendMessage(Utils.getMessage(p, "elytra"));
							return true;
						}else if(p.getInventory().getChestplate() != null) {
							// addItem returns the stacks that did not fit. Each of them is dropped
							// at the player's location, so the old chestplate ends up either in
							// the inventory or on the ground.
							for(ItemStack left : p.getInventory().addItem(p.getInventory().getChestplate().clone()).values())
								p.getWorld().dropItem(p.getLocation(), left);
							// The stack returned by getChestplate is changed in place rather than
							// replaced with setChestplate. Its type becomes ELYTRA and its meta is
							// cleared, which drops the old name, lore and enchantments.
							p.getInventory().getChestplate().setType(Material.ELYTRA);
							p.getInventory().getChestplate().setItemMeta(null);
							
							p.sendMessage(Utils.getMessage(p, "elytra"));
							return true;
						}
					}
					
				}
			}
			
			//A player is specified
			if(args.length == 1) {
				if(!(sender instanceof Player)) {
					//Sender is console
					Player p = Bukkit.getPlayer(args[0]);
					
					if(p == null) {
						sender.sendMessage(ChatColor.RED + "That player is not online!");
						return true;
					}else {
						// The console is sent its confirmation before the chestplate is changed.
						sender.sendMessage(ChatColor.GREEN + "You changed " + p.getName() + "'s chestplate to elytra!");
						
						if(p.getInventory().getChestplate() == null) {
							ItemStack item = new ItemStack(Material.ELYTRA, 1);
							p.getInventory().setChestplate(item);
							
							// The target sees "console" as the player who gave the elytra.
							p.sendMessage(Utils.getMessage(p, "elytraFromOther").replaceAll("%player%", "console"));
							return true;
						}else if(p.getInventory().getChestplate() != null) {
							for(ItemStack left : p.getInventory().addItem(p.getInventory().getChestplate().clone()).values())
								p.getWorld().dropItem(p.getLocation(), left);
							p.getInventory().getChestplate().setType(Material.ELYTRA);
							p.getInventory().getChestplate().setItemMeta(null);
							
							p.sendMessage(Utils.getMessage(p, "elytraFromOther").replaceAll("%player%", "console"));
							return true;
						}
					}
					
				}else {
					//Sender is a player
					Player p = (Player) sender;
					Player target = Bukkit.getPlayer(args[0]);
					AdvancedMultiLanguageAPI.getLanguageOfUuid(p.getUniqueId().toString());
					
					if(!p.hasPermission("utilities.elytra.other")) {
						Utils.noPermissionMessage(p);
						return true;
					}else {
						// The online check comes after the permission check, so an unauthorised
						// player is not told whether the target exists.
						if(target == null) {
							Utils.playerNotOnline(p);
							return true;
						}
						AdvancedMultiLanguageAPI.getLanguageOfUuid(target.getUniqueId().toString());
						
						if(target.getInventory().getChestplate() == null) {
							ItemStack item = new ItemStack(Material.ELYTRA, 1);
							target.getInventory().setChestplate(item);
							
							p.sendMessage(Utils.getMessage(p, "elytraOther").replaceAll("%player%", target.getName()));
							// Each side gets its own localised message: the sender's names the
							// target, and the target's names the sender.
							target.sendMessage(Utils.getMessage(target, "elytraFromOther").replaceAll("%player%", sender.getName()));
							return true;
						}else if(target.getInventory().getChestplate() != null) {
							for(ItemStack left : target.getInventory().addItem(target.getInventory().getChestplate().clone()).values())
								target.getWorld().dropItem(target.getLocation(), left);
							target.getInventory().getChestplate().setType(Material.ELYTRA);
							target.getInventory().getChestplate().setItemMeta(null);
							
							p.sendMessage(Utils.getMessage(p, "elytraOther").replaceAll("%player%", target.getName()));
							target.sendMessage(Utils.getMessage(target, "elytraFromOther").replaceAll("%player%", sender.getName()));
							return true;
						}
					}
				}
			}
			
			//Too many arguments given
			if(args.length >= 2) {
				if(!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You gave too many arguments!");
					return true;
				}else {
					// Unlike the other commands, the sender is passed here directly, not cast to
					// Player first.
					Utils.tooManyArguments(sender);
					return true;
				}
			}
		}
		return false;
	}
}
