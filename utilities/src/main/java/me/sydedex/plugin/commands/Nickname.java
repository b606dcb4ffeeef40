package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;
import me.sydedex.plugin.events.custom.PlayerNicknameChangeEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /nickname <nickname> [player]. The nickname is stored with its '&' codes and shown with
 * them turned into colours.
 */
public class Nickname implements CommandExecutor {

	/**
	 * Every argument count below returns true, so Bukkit's usage text appears only through the
	 * final return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("nickname")) {

			if(args.length == 0) {
				Utils.notEnoughArguments(sender);
				return true;
			}

			// Changes your own nickname
			if(args.length == 1) {
				if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must specify a player!"); return true; }

				Player p = (Player) sender;

				if(!p.hasPermission("utilities.nickname")) { Utils.noPermissionMessage(p); return true; }

				String newNickname = setNickname(p, args[0]);
				// replace, not replaceAll: a '$' or '\' in the typed nickname would break a regex replacement
				p.sendMessage(Utils.getMessage(p, "nickname").replace("%nickname%", newNickname));
				return true;
			}

			// Changes the nickname of the specified player
			if(args.length == 2) {
				// Bukkit.getPlayer matches online players only, so null means the named player is
				// offline. The lookup runs before the console/player split, so both branches share
				// it.
				Player target = Bukkit.getPlayer(args[1]);

				if(!(sender instanceof Player)) {
					//Console
					if(target == null) { sender.sendMessage(ChatColor.RED + "That player is not online!"); return true; }

					String newNickname = setNickname(target, args[0]);
					sender.sendMessage(ChatColor.GREEN + "You changed " + target.getName() + "'s nickname to " + newNickname);
					target.sendMessage(Utils.getMessage(target, "nicknameFromOther").replaceAll("%player%", "console").replace("%nickname%", newNickname));
					return true;
				}

				//Player
				Player p = (Player) sender;

				// Permission is checked before the null target, so a caller without it gets no
				// hint about who is online.
				if(!p.hasPermission("utilities.nickname.other")) { Utils.noPermissionMessage(p); return true; }

				if(target == null) { Utils.playerNotOnline(p); return true; }

				String newNickname = setNickname(target, args[0]);
				p.sendMessage(Utils.getMessage(p, "nicknameOther").replaceAll("%player%", args[1]).replace("%nickname%", newNickname));
				target.sendMessage(Utils.getMessage(target, "nicknameFromOther").replaceAll("%player%", sender.getName()).replace("%nickname%", newNickname));
				return true;
			}

			//Too many arguments
			if(args.length >= 3) {
				Utils.tooManyArguments(sender);
				return true;
			}
		}
		// Reached only when the command name is not "nickname".
		return false;
	}

	/**
	 * Stores the nickname, shows it as the display name and fires PlayerNicknameChangeEvent.
	 * Returns the nickname with its colours.
	 */
	private String setNickname(Player p, String nickname) {
		// Read before the change, as getNickname reads the stored value
		String oldNickname = Utils.getNickname(p);
		// Turns '&' codes into colour codes, e.g. "&aBob" becomes green "Bob". The raw form is
		// what gets stored.
		String newNickname = ChatColor.translateAlternateColorCodes('&', nickname);

		Utils.setNickname(p, nickname);
		p.setDisplayName(newNickname);
		// Fired after the store and the display name change, so listeners already see the new
		// values.
		Bukkit.getServer().getPluginManager().callEvent(new PlayerNicknameChangeEvent(p, newNickname, oldNickname));
		return newNickname;
	}
}
