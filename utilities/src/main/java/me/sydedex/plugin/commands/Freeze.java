/*
 * Keeps a static list of frozen players that /freeze toggles and the move listener reads: the
 * command adds or removes the named online player and tells both sides, and the listener cancels
 * any move of a listed player that changes x, y or z. The console can run the command and appears
 * as "console" in the target's message. An instance has to be registered as a listener, or the
 * list has no effect on movement.
 */
package me.sydedex.plugin.commands;

import java.util.ArrayList;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Handles /freeze <player>, which toggles whether a player can move, and keeps frozen players in
 * place.
 */
public class Freeze implements CommandExecutor, Listener {
	/**
	 * Public and static, so every instance and any other class share this one list; contains and
	 * remove search it linearly by Player equality.
	 */
	public static ArrayList<Player> freeze = new ArrayList<>();

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		if(!freeze.contains(e.getPlayer())) return;

		// Only a change of position is stopped, so a frozen player can still look around
		if(e.getFrom().getX() != e.getTo().getX() || e.getFrom().getY() != e.getTo().getY() || e.getFrom().getZ() != e.getTo().getZ()) {
			// Cancelling puts the player back at the from location: a step from x 10.0 to 10.2 is
			// cancelled, while turning the head at x 10.0 is not.
			e.setCancelled(true);
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("freeze")) {
			// The permission is checked before the sender type, for the console and players alike.
			if(!sender.hasPermission("utilities.freeze")) { Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName())); return true; }

			if(args.length == 0) {
				Utils.notEnoughArguments(sender);
				return true;
			}

			if(args.length == 1) {
				Player target = Bukkit.getPlayer(args[0]);

				// The console gets fixed English replies, while the target's text still comes from
				// Utils.getMessage with %player% set to console.
				if(!(sender instanceof Player)) {
					//Console
					if(target == null) { sender.sendMessage(ChatColor.RED + "That player is not online!"); return true; }

					if(freeze.contains(target)) {
						freeze.remove(target);
						sender.sendMessage(ChatColor.GREEN + "You unfroze " + target.getName());
						target.sendMessage(Utils.getMessage(target, "freezeDisabledFromOther").replaceAll("%player%", "console"));
					}else {
						freeze.add(target);
						sender.sendMessage(ChatColor.GREEN + "You froze " + target.getName());
						target.sendMessage(Utils.getMessage(target, "freezeEnabledFromOther").replaceAll("%player%", "console"));
					}
					return true;
				}

				//Player
				Player p = (Player) sender;

				if(target == null) { Utils.playerNotOnline(p); return true; }

				// Toggles: a listed target is unfrozen and any other is frozen; the sender's
				// message shows the name as typed, the target's shows the sender's name.
				if(freeze.contains(target)) {
					freeze.remove(target);
					p.sendMessage(Utils.getMessage(p, "freezeDisabledOther").replaceAll("%player%", args[0]));
					target.sendMessage(Utils.getMessage(target, "freezeDisabledFromOther").replaceAll("%player%", sender.getName()));
				}else {
					freeze.add(target);
					p.sendMessage(Utils.getMessage(p, "freezeEnabledOther").replaceAll("%player%", args[0]));
					target.sendMessage(Utils.getMessage(target, "freezeEnabledFromOther").replaceAll("%player%", sender.getName()));
				}
				return true;
			}

			//Too many arguments
			if(args.length >= 2) {
				Utils.tooManyArguments(sender);
				return true;
			}
		}
		return false;
	}
}
