/*
 * Handles /gamemode <mode> [player]. The console must give both a mode and a player and needs no
 * permission; a player needs utilities.gamemode to change their own mode and also
 * utilities.gamemode.other to change someone else's. The mode text goes through getGameMode, and a
 * null result or an offline target ends the command with a message before any mode changes.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("gamemode")) {
			// The console has no game mode of its own, so it always has to name a target.
			if(!(sender instanceof Player)) {
				//Sender is console
				if(args.length == 0) {
					sender.sendMessage(ChatColor.RED + "You must specify a gamemode and a player");
					return true;
				}
				if(args.length == 1) {
					sender.sendMessage(ChatColor.RED + "You must specify a player");
					return true;
				}
				if(args.length == 2) {
					GameMode mode = getGameMode(args[0]);
					Player target = Bukkit.getPlayer(args[1]);
					
					// The mode is checked before the target, so a bad mode is reported even when
					// the player is also offline.
					if(mode == null) { sender.sendMessage(ChatColor.RED + "You must choose between: " + ChatColor.GRAY + "survival, creative, adventure, spectator"); return true; }
					if(target == null) { sender.sendMessage(ChatColor.RED + "That player is not online!"); return true; }
					
					target.setGameMode(mode);
					// mode.name().toLowerCase() turns GameMode.CREATIVE into creative for the
					// messages.
					sender.sendMessage(ChatColor.GRAY + target.getName() + "'s gamemode has been set to " + ChatColor.AQUA + mode.name().toLowerCase());
					target.sendMessage(Utils.getMessage(target, "gamemodeFromOther").replaceAll("%player%", sender.getName())
							.replaceAll("%gamemode%", mode.name().toLowerCase()));
					return true;
				}
				if(args.length > 2) {
					sender.sendMessage(ChatColor.RED + "You gave too many arguments!");
					return true;
				}
			}else {
				//Sender is a player
				Player p = (Player) sender;
				
				// A player needs this permission for every form, including changing another
				// player's mode.
				if(!p.hasPermission("utilities.gamemode")) {
					Utils.noPermissionMessage(p);
					return true;
				}
				
				if(args.length == 0) {
					Utils.notEnoughArguments(p);
					return true;
				}
				
				//Changes your own gamemode
				if(args.length == 1) {
					// For example /gamemode 1 gives CREATIVE from getGameMode, and the player's
					// gamemode message then shows creative.
					GameMode mode = getGameMode(args[0]);
					
					if(mode == null) { p.sendMessage(ChatColor.RED + "You must choose between: " + ChatColor.GRAY + "survival, creative, adventure, spectator"); return true; }
					
					p.setGameMode(mode);
					p.sendMessage(Utils.getMessage(p, "gamemode").replaceAll("%gamemode%", mode.name().toLowerCase()));
					return true;
				}
				
				//Changes the gamemode of the specified player
				if(args.length == 2) {
					// Checked after the base permission above, so changing another player needs
					// both permissions.
					if(!p.hasPermission("utilities.gamemode.other")) {
						Utils.noPermissionMessage(p);
						return true;
					}
					
					GameMode mode = getGameMode(args[0]);
					Player target = Bukkit.getPlayer(args[1]);
					
					if(mode == null) { p.sendMessage(ChatColor.RED + "You must choose between: " + ChatColor.GRAY + "survival, creative, adventure, spectator"); return true; }
					if(target == null) { Utils.playerNotOnline(p); return true; }
					
					target.setGameMode(mode);
					// %player% is the name as typed in args[1], while the target's own message
					// names the sender.
					p.sendMessage(Utils.getMessage(p, "gamemodeOther").replaceAll("%player%", args[1])
							.replaceAll("%gamemode%", mode.name().toLowerCase()));
					target.sendMessage(Utils.getMessage(target, "gamemodeFromOther").replaceAll("%player%", sender.getName())
							.replaceAll("%gamemode%", mode.name().toLowerCase()));
					return true;
				}
				
				//Too many arguments
				if(args.length > 2) {
					Utils.tooManyArguments(p);
					return true;
				}
			}
		}
		// Reached only when the command name is not gamemode, since every argument count returns
		// above.
		return false;
	}
	
	// Accepts the name, its number (0-3) or its short form; null when it is none of them
	private static GameMode getGameMode(String mode) {
		// Numbers must match exactly while names and letters ignore case: "SP" gives SPECTATOR,
		// "S" gives SURVIVAL and "4" gives null.
		if(mode.equalsIgnoreCase("survival") || mode.equals("0") || mode.equalsIgnoreCase("s")) return GameMode.SURVIVAL;
		if(mode.equalsIgnoreCase("creative") || mode.equals("1") || mode.equalsIgnoreCase("c")) return GameMode.CREATIVE;
		if(mode.equalsIgnoreCase("adventure") || mode.equals("2") || mode.equalsIgnoreCase("a")) return GameMode.ADVENTURE;
		if(mode.equalsIgnoreCase("spectator") || mode.equals("3") || mode.equalsIgnoreCase("sp")) return GameMode.SPECTATOR;
		return null;
	}
}
