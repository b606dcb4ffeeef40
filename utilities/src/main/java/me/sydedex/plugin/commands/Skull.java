/*
 * Gives the sender a player head whose owner is the single typed name, once the sender is shown to
 * be a player with utilities.skull; every other case ends in a message and returns true.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class Skull implements CommandExecutor {

	/**
	 * Checks run in order: console first, then permission, then argument count, so a console
	 * sender never reaches the argument checks.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("skull")) {
			if(!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
				return true;
			}
			
			Player p = (Player) sender;
			
			if(!p.hasPermission("utilities.skull")) {
				Utils.noPermissionMessage(p);
				return true;
			}
			
			//No player specified
			if(args.length == 0) {
				Utils.notEnoughArguments(p);
				return true;
			}
			
			//Gives the head of the specified player, online or not
			if(args.length == 1) {
				// Damage value 3 is the player head
				ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
				SkullMeta meta = (SkullMeta) skull.getItemMeta();
				meta.setOwner(args[0]);
				skull.setItemMeta(meta);
				
				p.getInventory().addItem(skull);
				// Any %player% in the configured message becomes the typed name, e.g. "Notch".
				p.sendMessage(Utils.getMessage(p, "skull").replaceAll("%player%", args[0]));
				return true;
			}
			
			//Too many arguments
			if(args.length >= 2) {
				Utils.tooManyArguments(p);
				return true;
			}
		}
		// Reached only when the command name is not skull; false lets Bukkit show the command's
		// usage text.
		return false;
	}
}
