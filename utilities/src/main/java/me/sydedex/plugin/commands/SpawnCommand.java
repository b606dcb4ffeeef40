/*
 * Serves as both the executor for "setspawn" and "spawn" and a player-join listener. setspawn
 * writes the player's world name, coordinates, pitch and yaw under settings.spawnpoint in the
 * plugin config and saves it. spawn and the join handler read the same six keys back, parse them
 * and rebuild a Location. Both skip the teleport when the stored world is not loaded. Joining
 * teleports only while settings.teleportToSpawnOnJoin is true.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Main;
import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SpawnCommand implements CommandExecutor, Listener {


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(cmd.getName().equalsIgnoreCase("setspawn")) {
            if(!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED+"You must be a player to perform this command");
                return true;
            }
            Player p = (Player) sender;
            if(args.length == 0) {
                if (p.hasPermission("utilities.setspawn")) {
                    // The world is stored by name rather than as an object, so it can be resolved
                    // again with Bukkit.getWorld later, including after a restart.
                    Main.getInstance().getConfig().set("settings.spawnpoint.World", p.getWorld().getName());
                    Main.getInstance().getConfig().set("settings.spawnpoint.X", p.getLocation().getX());
                    Main.getInstance().getConfig().set("settings.spawnpoint.Y", p.getLocation().getY());
                    Main.getInstance().getConfig().set("settings.spawnpoint.Z", p.getLocation().getZ());
                    Main.getInstance().getConfig().set("settings.spawnpoint.Pitch", p.getLocation().getPitch());
                    Main.getInstance().getConfig().set("settings.spawnpoint.Yaw", p.getLocation().getYaw());
                    // saveConfig writes the in-memory changes to the config file; without it the
                    // new spawn point would not reach disk.
                    Main.getInstance().saveConfig();
                    // %location% is filled with the Location's toString debug text, which is the
                    // raw world and coordinates rather than a formatted position.
                    p.sendMessage(Utils.getMessage(p, "spawnpointSet").replaceAll("%location%", p.getLocation().toString()));
                    return true;
                }
                else {
                    Utils.noPermissionMessage(p);
                    return true;
                }
            }
            if(args.length >= 1) {
                if(!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED+"You gave too many arguments!");
                    return true;
                }
                Utils.tooManyArguments(p);
                return true;
            }
        }
        if(cmd.getName().equalsIgnoreCase("spawn")) {
            if(!(sender instanceof Player)) {
                sender.sendMessage(ChatColor.RED + "You must be a player to perform this command");
                return true;
            }
            Player p = (Player) sender;
            // The spawn point is read and parsed before the argument count is checked, so this
            // runs for every player invocation. Numbers saved by setspawn come back through
            // getString as text and are parsed again. A key with no value makes getString return
            // null, and the parse then throws.
            World world = Bukkit.getWorld(Main.getInstance().getConfig().getString("settings.spawnpoint.World"));
            double x = Double.parseDouble(Main.getInstance().getConfig().getString("settings.spawnpoint.X"));
            double y = Double.parseDouble(Main.getInstance().getConfig().getString("settings.spawnpoint.Y"));
            double z = Double.parseDouble(Main.getInstance().getConfig().getString("settings.spawnpoint.Z"));
            float pitch = Float.parseFloat(Main.getInstance().getConfig().getString("settings.spawnpoint.Pitch"));
            float yaw = Float.parseFloat(Main.getInstance().getConfig().getString("settings.spawnpoint.Yaw"));

            // Location takes yaw before pitch, the reverse of the order in which the two values
            // are read above.
            Location loc = new Location(world, x, y, z, yaw, pitch);

            if (args.length == 0) {
                if (p.hasPermission("utilities.spawn")) {
                    // The spawn point's world is not loaded (no spawn set on a server without a
                    // world named "world", or a removed world): the player is told and stays put.
                    if (world == null) {
                        Utils.worldNotExist(p);
                        return true;
                    }
                    // The position before the teleport is stored in Utils.lastLocation, keyed by
                    // the player.
                    Utils.lastLocation.put(p, p.getLocation());
                    p.teleport(loc);
                    p.sendMessage(Utils.getMessage(p, "spawnpointTeleport"));
                    return true;
                }
                else {
                    Utils.noPermissionMessage(p);
                    return true;
                }
            }
            if(args.length >= 1) {
                if(!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED+"You gave too many arguments!");
                    return true;
                }
                Utils.tooManyArguments(p);
                return true;
            }
        }
        return false;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        // getBoolean reads a key with no value and no default as false, so joining teleports no
        // one until the setting is turned on.
        if(Main.getInstance().getConfig().getBoolean("settings.teleportToSpawnOnJoin")) {
            World world = Bukkit.getWorld(Main.getInstance().getConfig().getString("settings.spawnpoint.World"));
            double x = Double.parseDouble(Main.getInstance().getConfig().getString("settings.spawnpoint.X"));
            double y = Double.parseDouble(Main.getInstance().getConfig().getString("settings.spawnpoint.Y"));
            double z = Double.parseDouble(Main.getInstance().getConfig().getString("settings.spawnpoint.Z"));
            float pitch = Float.parseFloat(Main.getInstance().getConfig().getString("settings.spawnpoint.Pitch"));
            float yaw = Float.parseFloat(Main.getInstance().getConfig().getString("settings.spawnpoint.Yaw"));

            Location loc = new Location(world, x, y, z, yaw, pitch);

            // An unloaded or missing world leaves the joining player where they are, with no
            // message, unlike the spawn command, which reports it.
            if (world != null) e.getPlayer().teleport(loc);
        }
        else return;
    }


}
