/*
 * Spawns one entity of a named type on top of the block the player is looking at. It requires a
 * player sender, utilities.spawnmob and exactly one argument. The argument is upper-cased and
 * matched against the EntityType constant names, so "zombie" selects ZOMBIE, and an unknown name
 * is reported through Utils.entityNotExist.
 */
package me.sydedex.plugin.commands;

import java.util.HashSet;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class SpawnMob implements CommandExecutor {

@Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("spawnmob")) {
            if (!(sender instanceof Player)) { sender.sendMessage(ChatColor.RED + "You must be a player to perform this command"); return true; }
            if (!sender.hasPermission("utilities.spawnmob")) { Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName())); return true; }
            if (args.length == 0) { Utils.notEnoughArguments(Bukkit.getPlayer(sender.getName())); return true; }

            if (args.length == 1) {
                Player p = (Player) sender;
                try {
                    // Only air is passed through by the target search, so water, glass or any
                    // other block in the line of sight stops it.
                    HashSet<Material> skippedBlocks = new HashSet<>();
                    skippedBlocks.add(Material.AIR);

                    EntityType entity;
                    try {
                        entity = EntityType.valueOf(args[0].toUpperCase());
                    } catch (IllegalArgumentException unknown) { Utils.entityNotExist(p); return true; }

                    // The search reaches up to 100 blocks. Block coordinates are whole numbers, so
                    // adding .5 centers the spawn on X and Z and adding 1 stands it on the block's
                    // top face. For example, a block at (10, 64, -3) gives (10.5, 65, -2.5).
                    Location loc = new Location(p.getTargetBlock(skippedBlocks, 100).getWorld(),
                            Math.round(p.getTargetBlock(skippedBlocks, 100).getX())+.5,
                            Math.round(p.getTargetBlock(skippedBlocks, 100).getY())+1,
                            Math.round(p.getTargetBlock(skippedBlocks, 100).getZ())+.5);

                    if(EntityType.valueOf(args[0].toUpperCase()) == null) {Utils.entityNotExist(p); return true; }

                    p.getWorld().spawnEntity(loc, entity);

                    // The message names the entity in lower case, whatever case was typed.
                    sender.sendMessage(Utils.getMessage(p, "mobSpawned").replaceAll("%entity%", args[0].toLowerCase()));
                    return true;
                } catch (Exception e) { e.printStackTrace(); return true; }
            }
            else if (args.length > 1) { Utils.tooManyArguments(Bukkit.getPlayer(sender.getName())); return true; }
        }

    return false;
    }
}
