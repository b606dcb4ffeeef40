package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.DragonFireball;
import org.bukkit.entity.Player;

/**
 * Handles /fireball and /dragonball: the player shoots a fireball or a dragon fireball where they
 * are looking.
 */
public class Fireball implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// One executor serves both commands; the command name picks both the projectile and the
		// permission.
		if(cmd.getName().equalsIgnoreCase("fireball") || cmd.getName().equalsIgnoreCase("dragonball")) {
			if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must be a player to perform this command"); return true; }

			// utilities.fireball or utilities.dragonball
			if(!sender.hasPermission("utilities." + cmd.getName().toLowerCase())) { Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName())); return true; }

			Player p = (Player) sender;

			// launchProjectile fires from the player in the direction they are looking.
			if(args.length == 0) {
				// Fully qualified, because this class has the same name as Bukkit's Fireball
				if(cmd.getName().equalsIgnoreCase("fireball")) p.launchProjectile(org.bukkit.entity.Fireball.class);
				else p.launchProjectile(DragonFireball.class);
				return true;
			}

			//Too many arguments
			if(args.length >= 1) {
				Utils.tooManyArguments(p);
				return true;
			}
		}
		return false;
	}
}
