package me.sydedex.plugin.commands;

import java.util.HashSet;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /jump: teleports the player on top of the block they are looking at, within 100 blocks.
 */
public class Jump implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("jump")) {
			if(!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must be a player to perform this command"); return true; }
			if(!sender.hasPermission("utilities.jump")) { Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName())); return true; }

			Player p = (Player) sender;

			if(args.length == 0) {
				// Only air is looked through, so the first solid or liquid block is the target
				HashSet<Material> skippedBlocks = new HashSet<>();
				skippedBlocks.add(Material.AIR);
				// Looks at most 100 blocks ahead; when only air lies in range, the block at the
				// end of that range is returned and the player still moves there.
				Block block = p.getTargetBlock(skippedBlocks, 100);

				// Centred on the block and one higher, so the player stands on top of it
				Location loc = new Location(block.getWorld(), block.getX() + .5, block.getY() + 1, block.getZ() + .5,
						p.getLocation().getYaw(), p.getLocation().getPitch());

				// Recorded before the teleport, so it holds where the player stood, not where they
				// land.
				Utils.lastLocation.put(p, p.getLocation());
				p.teleport(loc);
				p.sendMessage(Utils.getMessage(p, "jump"));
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
