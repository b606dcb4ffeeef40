/*
 * Keeps a shared list of players marked away and toggles membership through the afk command. Each
 * change is announced to every online player in that recipient's own language. A player with
 * utilities.afk toggles themselves, the console must name a target, and a player needs
 * utilities.afk.other to toggle someone else. The listener methods clear the mark on activity:
 * moving, chatting, placing or breaking blocks, sending a command, dropping an item or
 * interacting. Wherever PlayerAfkEvent or PlayerNoLongerAfkEvent is fired, it comes ahead of the
 * list change.
 */
package me.sydedex.plugin.commands;

import java.util.ArrayList;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;
import me.sydedex.plugin.events.custom.PlayerAfkEvent;
import me.sydedex.plugin.events.custom.PlayerNoLongerAfkEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class Afk implements CommandExecutor, Listener {

	/**
	 * Public and static, so other classes can read it. It holds Player objects, and each contains
	 * check walks the list.
	 */
	public static ArrayList<Player> afk = new ArrayList<>();

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("afk")) {
			// With no arguments the sender toggles their own status, which the console cannot do.
			if (args.length == 0) {
				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You must specify a player");
					return true;
				}
				Player p = (Player) sender;
				if (p.hasPermission("utilities.afk")) {
					// Presence in the list means away, so the same command both sets and clears
					// the mark.
					if (afk.contains(p)) {
						Bukkit.getServer().getPluginManager().callEvent(new PlayerNoLongerAfkEvent(p));
						for (Player p2 : Bukkit.getOnlinePlayers()) {
							// Each recipient gets the noLongerAfkMessage text that
							// Utils.getMessage returns for them, with %player% replaced by the
							// name.
							p2.sendMessage(Utils.getMessage( p2, "noLongerAfkMessage" ).replaceAll("%player%", p.getName()));
						}
						afk.remove(p);
						return true;
					} else {
						Bukkit.getServer().getPluginManager().callEvent(new PlayerAfkEvent(p));
						for (Player p2 : Bukkit.getOnlinePlayers()) {
							p2.sendMessage(Utils.getMessage( p2, "afkMessage" ).replaceAll("%player%", p.getName()));
						}
						afk.add(p);
						return true;
					}
				} else {
					Utils.noPermissionMessage(p);
					return true;
				}
			}

			// One argument names a target. The console needs no permission for this, while a
			// player needs utilities.afk.other.
			if (args.length == 1) {
				// Looked up before the sender check because both the console and the player paths
				// use it; null means no online match.
				Player target = Bukkit.getServer().getPlayer(args[0]);
				if (!(sender instanceof Player)) {
					if (target == null) {
						sender.sendMessage(ChatColor.RED + "That player is not online");
						return true;
					}
					if (afk.contains(target)) {
						Bukkit.getServer().getPluginManager().callEvent(new PlayerNoLongerAfkEvent(target));
						for (Player p2 : Bukkit.getOnlinePlayers()) {
							p2.sendMessage(Utils.getMessage( p2, "noLongerAfkMessage" ).replaceAll("%player%", target.getName()));
						}
						afk.remove(target);
						return true;
					} else {
						Bukkit.getServer().getPluginManager().callEvent(new PlayerAfkEvent(target));
						for (Player p2 : Bukkit.getOnlinePlayers()) {
							p2.sendMessage(Utils.getMessage( p2, "afkMessage" ).replaceAll("%player%", target.getName()));
						}
						afk.add(target);
						return true;
					}
				} else {
					if (sender.hasPermission("utilities.afk.other")) {
						if (target == null) {
							// The sender is a player on this path, so looking them up by name
							// yields the Player that the Utils helpers take.
							Utils.playerNotOnline(Bukkit.getPlayer(sender.getName()));
							return true;
						}
						if (afk.contains(target)) {
							for (Player p2 : Bukkit.getOnlinePlayers()) {
								p2.sendMessage(Utils.getMessage( p2, "noLongerAfkMessage" ).replaceAll("%player%", target.getName()));
							}
							afk.remove(target);
							return true;
						} else {
							for (Player p2 : Bukkit.getOnlinePlayers()) {
								p2.sendMessage( Utils.getMessage( p2, "afkMessage" ).replaceAll("%player%", target.getName()));
							}
							afk.add(target);
							return true;
						}
					} else {
						Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
						return true;
					}
				}
			}

			// For two or more arguments the console gets a plain message, because the Utils helper
			// is given a Player.
			if (args.length >= 2) {
				if (!(sender instanceof Player)) {
					sender.sendMessage(ChatColor.RED + "You gave too many arguments!");
					return true;
				} else {
					Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
					return true;
				}

			}
		}
		return false;
	}

	@EventHandler
	public void onPlayerMovement(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// Each activity listener below follows the same steps: if the player is marked, fire
		// PlayerNoLongerAfkEvent, drop them from the list and tell everyone.
		if (afk.contains(p)) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerNoLongerAfkEvent(p));
			afk.remove(p);
			for (Player p2 : Bukkit.getOnlinePlayers()) {
				p2.sendMessage(Utils.getMessage( p2, "noLongerAfkMessage" ).replaceAll("%player%", p.getName()));
			}
			return;
		}
	}

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Chat arrives off the main thread: the list and the event are handled there, on the next tick.
		Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), () -> {
			if (afk.contains(p)) {
				Bukkit.getServer().getPluginManager().callEvent(new PlayerNoLongerAfkEvent(p));
				afk.remove(p);
				for (Player p2 : Bukkit.getOnlinePlayers()) {
					p2.sendMessage(Utils.getMessage( p2, "noLongerAfkMessage" ).replaceAll("%player%", p.getName()));
				}
				return;
			}
		}, 0);
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		if (afk.contains(p)) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerNoLongerAfkEvent(p));
			afk.remove(p);
			for (Player p2 : Bukkit.getOnlinePlayers()) {
				p2.sendMessage(Utils.getMessage( p2, "noLongerAfkMessage" ).replaceAll("%player%", p.getName()));
			}
			return;
		}
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if (afk.contains(p)) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerNoLongerAfkEvent(p));
			afk.remove(p);
			for (Player p2 : Bukkit.getOnlinePlayers()) {
				p2.sendMessage(Utils.getMessage( p2, "noLongerAfkMessage" ).replaceAll("%player%", p.getName()));
			}
			return;
		}
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		Player p = e.getPlayer();
		if (afk.contains(p)) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerNoLongerAfkEvent(p));
			afk.remove(p);
			for (Player p2 : Bukkit.getOnlinePlayers()) {
				p2.sendMessage( Utils.getMessage( p2, "noLongerAfkMessage" ).replaceAll("%player%", p.getName()));
			}
			return;
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		if (afk.contains(p)) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerNoLongerAfkEvent(p));
			afk.remove(p);
			for (Player p2 : Bukkit.getOnlinePlayers()) {
				p2.sendMessage(Utils.getMessage( p2, "noLongerAfkMessage" ).replaceAll("%player%", p.getName()));
			}
			return;
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if (afk.contains(p)) {
			Bukkit.getServer().getPluginManager().callEvent(new PlayerNoLongerAfkEvent(p));
			afk.remove(p);
			for (Player p2 : Bukkit.getOnlinePlayers()) {
				p2.sendMessage(Utils.getMessage( p2, "noLongerAfkMessage" ).replaceAll("%player%", p.getName()));
			}
			return;
		}
	}

}
