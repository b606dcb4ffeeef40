/*
 * Toggles whether a player is hidden from everyone else, and keeps that state across joins and
 * quits. The static `vanished` list is the shared record of who is hidden. The command adds or
 * removes the sender and calls hidePlayer or showPlayer for each online player. The join handler
 * hides listed players from the newcomer, and adds the newcomer when their stored data asks for
 * it. The quit handler drops the leaving player, and config flags decide whether fake leave and
 * join messages are broadcast.
 */
package me.sydedex.plugin.commands;

import java.util.ArrayList;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Vanish implements CommandExecutor, Listener {
	/**
	 * Static, so every instance and other classes see one list; membership is the toggle state,
	 * and contains and remove scan it linearly by Player object.
	 */
	public static ArrayList<Player> vanished = new ArrayList<>();
	/**
	 * Singleton settings store whose data file supplies the per-player vanishJoin flag read on
	 * join.
	 */
	SettingsManager manager = SettingsManager.getInstance();

	/**
	 * Only the no-argument form toggles vanish; any argument gives the too-many-arguments reply.
	 * It falls through to false, so Bukkit shows usage, when there are no arguments and either the
	 * sender is not a player or the command name differs.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if (args.length == 0) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				if (cmd.getName().equalsIgnoreCase("vanish")) {
					if (sender instanceof Player) {
						if (player.hasPermission("utilities.vanish")) {
							// Membership decides direction: absent means hide now, present means
							// reveal.
							if (!vanished.contains(player)) {
								vanished.add(player);
								// The fake leave message goes out before hiding, and each
								// recipient's text is fetched for that recipient through
								// Utils.getMessage.
								if (Main.getInstance().getConfig().getBoolean("settings.vanishLeaveMessage")) {
									for (Player online : Bukkit.getOnlinePlayers()) {
										online.sendMessage(Utils.getMessage(online, "leavemessage").replaceAll("%player%", player.getName()));
									}
								}
								for (Player online : Bukkit.getOnlinePlayers()) {
									online.hidePlayer(player);
								}
								player.sendMessage(Utils.getMessage(player, "vanish").replaceAll("%status%", "enabled"));
								return true;
							} else {
								vanished.remove(player);
								// Reveal first so the fake join message below arrives once the
								// player is visible again.
								for (Player online : Bukkit.getOnlinePlayers()) {
									online.showPlayer(player);
								}
								if (Main.getInstance().getConfig().getBoolean("settings.vanishJoinMessage")) {
									for (Player online : Bukkit.getOnlinePlayers()) {
										online.sendMessage(Utils.getMessage(online, "joinmessage").replaceAll("%player%", player.getName()));
									}
								}
								player.sendMessage(Utils.getMessage(player, "vanish").replaceAll("%status%", "disabled"));
								return true;
							}
						} else {
						Utils.noPermissionMessage(player);
						return true;
						}
					}
					sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
				}
			}
		}
		if (args.length >= 1) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				Utils.tooManyArguments(player);
				return true;
			}
			sender.sendMessage(ChatColor.RED + "You gave too many arguments!");
			return true;
		}
		return false;
	}
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Players who vanished before this join stay hidden from the new player too
		for (Player v : vanished) {
			e.getPlayer().hidePlayer(v);
		}
		// The key is the joining player's UUID string plus ".vanishJoin"; if the key is absent,
		// getBoolean returns false and the player joins visible.
		if (manager.getData().getBoolean(e.getPlayer().getUniqueId().toString() + ".vanishJoin") == true ) {
			vanished.add(e.getPlayer());
			// Online players here include the joining player, so they get the same hidePlayer call
			// as everyone else.
			for (Player online : Bukkit.getOnlinePlayers()) {
				online.hidePlayer(e.getPlayer());
			}
		}
		return;
	}
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		// Removing on quit keeps offline Player objects out of the list; on rejoin the player is
		// hidden again only if their vanishJoin flag is set.
		if (vanished.contains(e.getPlayer())) {
			vanished.remove(e.getPlayer());
		}
		return;
	}
}
