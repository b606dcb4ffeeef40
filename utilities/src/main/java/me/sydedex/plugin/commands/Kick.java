package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /kick <player> [reason...]: every word after the name is part of the reason.
 */
public class Kick implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("kick")) {
			if(!sender.hasPermission("utilities.kick")) { Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName())); return true; }

			if(args.length == 0) {
				Utils.notEnoughArguments(sender);
				return true;
			}

			// The target must be online; the reason is built only after that check.
			Player target = Bukkit.getPlayer(args[0]);

			if(target == null) { Utils.playerNotOnline(sender); return true; }

			String reason;
			if(args.length == 1) {
				// No reason given, so the default one in the target's language is used
				reason = Utils.getMessage(target, "kickDefaultReason");
			}else {
				StringBuilder str = new StringBuilder();
				// Joins every argument after the name with single spaces: "/kick Steve too fast"
				// gives "too fast".
				for(int i = 1; i < args.length; i++) {
					if(i > 1) str.append(" ");
					str.append(args[i]);
				}
				// '&' codes become colours, so "&cNo" shows "No" in red; the default reason gets
				// no such translation.
				reason = ChatColor.translateAlternateColorCodes('&', str.toString());
			}

			// The kick happens before the confirmation, which uses the name as typed rather than
			// the target object.
			target.kickPlayer(reason);

			if(!(sender instanceof Player)) {
				//Console
				sender.sendMessage(ChatColor.GREEN + "You kicked " + args[0] + ": " + reason);
				return true;
			}

			Player p = (Player) sender;
			// replace, not replaceAll: a '$' or '\' in the typed reason would break a regex replacement
			p.sendMessage(Utils.getMessage(p, "kickOther").replaceAll("%player%", args[0]).replace("%reason%", reason));
			return true;
		}
		return false;
	}
}
