package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /helpop <message...>: sends the message to every online holder of
 * utilities.helpop.receive.
 */
public class HelpOp implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("helpop")) {
			if(!sender.hasPermission("utilities.helpop")) { Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName())); return true; }

			if(args.length == 0) {
				Utils.notEnoughArguments(sender);
				return true;
			}

			// Words are joined with single spaces: ["need", "help"] becomes "need help".
			String message = String.join(" ", args);

			// Each staff member gets the text in their own language. replace, not replaceAll: a '$'
			// or '\' in the typed message would break a regex replacement
			for(Player staff : Bukkit.getOnlinePlayers()) {
				// A sender who also holds utilities.helpop.receive sees the message twice, once as
				// staff and once as confirmation.
				if(staff.hasPermission("utilities.helpop.receive"))
					staff.sendMessage(Utils.getMessage(staff, "helpopReceive").replaceAll("%player%", sender.getName()).replace("%message%", message));
			}

			// The console gets a fixed English line rather than a per-player message.
			if(!(sender instanceof Player)) {
				//Console
				sender.sendMessage(ChatColor.GREEN + "Your message has been sent to the staff: " + message);
				return true;
			}

			Player p = (Player) sender;
			p.sendMessage(Utils.getMessage(p, "helpop").replace("%message%", message));
			return true;
		}
		return false;
	}
}
