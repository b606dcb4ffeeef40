/*
 * Implements warp: it sends the player, or, given a second argument, an online target player, to a
 * stored warp. Each successful path checks that the warp section and its X, Y, Z, Pitch, Yaw and
 * World keys exist, then rebuilds a Location from them and fires a PlayerWarpEvent. It then
 * records the moved player's current spot in Utils.lastLocation before teleporting. Every sender
 * first needs utilities.warp. A player warping themselves also needs utilities.warp.<name>, and a
 * player warping someone else needs utilities.warp.other.<name>; the console branch for two
 * arguments has no per-warp check.
 */
package me.sydedex.plugin.commands.warps;

import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.Utils;
import me.sydedex.plugin.events.custom.PlayerWarpEvent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TeleportWarp implements CommandExecutor {
    /**
     * This is the same SettingsManager singleton that CreateWarp writes through, so newly set
     * warps are visible here.
     */
    SettingsManager manager = SettingsManager.getInstance();

    public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("warp")) {

            // If the player doesn't have permission

            if (!sender.hasPermission("utilities.warp")) {
                // This general gate runs before the argument count is looked at, so it applies to
                // every form of the command.
                Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName()));
                return true;
            }

            // /warp in-game
            // Command: warp | perm = utilities.warp | args = 0
            if (args.length == 0) {
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You must specify a warp and a player!");
                    return true;
                }
                Player p = (Player) sender;
                if (sender.hasPermission("utilities.warp")) {
                    Utils.notEnoughArguments(p);
                    return true;
                } else {
                    Utils.noPermissionMessage(p);
                    return true;
                }
            }

            // 1 argument
            // Command: warp <name> | perm = utilities.warp.<name> | args = 1
            if (args.length == 1) {
                // The one-argument form moves the sender, so only a player can use it.
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You must specify a player!");
                    return true;
                }
                String warp = args[0]; // Warp name
                Player p = (Player) sender;
                // The permission is per warp: for example, /warp spawn needs utilities.warp.spawn.
                if (p.hasPermission("utilities.warp." + warp)) {

                    // The warp doesn't exist
                    if (!(manager.getWarps().contains(warp) &&
                            manager.getWarps().contains(warp + ".X") &&
                            manager.getWarps().contains(warp + ".Y") &&
                            manager.getWarps().contains(warp + ".Z") &&
                            manager.getWarps().contains(warp + ".Pitch") &&
                            manager.getWarps().contains(warp + ".Yaw") &&
                            manager.getWarps().contains(warp + ".World"))) {

                        // Message said warp does not exist
                        p.sendMessage(Utils.getMessage(p, "warpNotExists"));
                        // All seven keys must be present, so a warp with only part of its data is
                        // reported as missing instead of being used.
                        return true;
                    }

                    // Getting data from config
                    float pitch = (float) manager.getWarps().getDouble(warp + ".Pitch");
                    // Angles are read as doubles and narrowed to float, which is the type Location
                    // takes for yaw and pitch.
                    float yaw = (float) manager.getWarps().getDouble(warp + ".Yaw");
                    double x = manager.getWarps().getDouble(warp + ".X");
                    double y = manager.getWarps().getDouble(warp + ".Y");
                    double z = manager.getWarps().getDouble(warp + ".Z");
                    // The world is looked up by the name CreateWarp stored.
                    World world = Bukkit.getWorld(manager.getWarps().getString(warp + ".World"));

                    // Location
                    Location teleport = new Location(world, x, y, z, yaw, pitch);

                    // Player warp event
                    Bukkit.getServer().getPluginManager().callEvent(new PlayerWarpEvent(p, warp, teleport));

                    // The location is recorded before the teleport, so lastLocation holds the spot
                    // the player is leaving.
                    Utils.lastLocation.put(p, p.getLocation()); // Remember the previous location
                    p.teleport(teleport); // Teleport player to warp
                    return true;
                } else {
                    Utils.noPermissionMessage(p);
                    return true;
                }
            }

            // 2 arguments
            // Command: warp <name> <player> | perm = utilities.warp.other.<name> | args = 2
            if (args.length == 2) {

                // Not a player
                if (!(sender instanceof Player)) {
                    // In the console branch the only permission check is the utilities.warp gate
                    // at the top.
                    String warp = args[0];
                    // getPlayer returns null for a name that is not online; that is answered
                    // after the warp check.
                    Player target = Bukkit.getPlayer(args[1]);

                    // Checks if warp exists
                    if (!(manager.getWarps().contains(warp) &&
                            manager.getWarps().contains(warp + ".X") &&
                            manager.getWarps().contains(warp + ".Y") &&
                            manager.getWarps().contains(warp + ".Z") &&
                            manager.getWarps().contains(warp + ".Pitch") &&
                            manager.getWarps().contains(warp + ".Yaw") &&
                            manager.getWarps().contains(warp + ".World"))) {

                        // Error message, warp doesn't exist
                        sender.sendMessage(ChatColor.RED + "That warp doesn't exist");
                        return true;
                    }
                    if (target == null) {
                        Utils.playerNotOnline(sender);
                        return true;
                    }

                    float pitch = (float) manager.getWarps().getDouble(warp + ".Pitch");
                    float yaw = (float) manager.getWarps().getDouble(warp + ".Yaw");
                    double x = manager.getWarps().getDouble(warp + ".X");
                    double y = manager.getWarps().getDouble(warp + ".Y");
                    double z = manager.getWarps().getDouble(warp + ".Z");
                    // The location is rebuilt the same way as in the self-warp path.
                    World world = Bukkit.getServer().getWorld(manager.getWarps().getString(warp + ".World"));

                    Location teleport = new Location(world, x, y, z, yaw, pitch);

                    Bukkit.getServer().getPluginManager().callEvent(new PlayerWarpEvent(target, warp, teleport));

                    // The target's position is saved, not the sender's, because the target is the
                    // one who moves.
                    Utils.lastLocation.put(target, target.getLocation());
                    target.teleport(teleport);
                    // The console's confirmation is plain text built from args[1] as typed, not
                    // from the configured messages.
                    sender.sendMessage("You warped " + args[1] + " to warp " + warp);
                    // In the target's message, %player% becomes the console sender's name.
                    target.sendMessage(Utils.getMessage(target, "warpFromOther").replace("%warp%", warp).replaceAll("%player%", sender.getName()));
                    return true;
                }

                // Player sending
                String warp = args[0]; // Warp
                Player p = (Player) sender;
                // The target is looked up before the permission check; null means the player is
                // not online, which is reported only after the warp check.
                Player target = Bukkit.getPlayer(args[1]); // Target player
                // For example, /warp spawn <player> needs utilities.warp.other.spawn; the sender's
                // own utilities.warp.spawn is not consulted here.
                if (sender.hasPermission("utilities.warp.other." + warp)) {

                    // Checks if warp exists
                    if (!(manager.getWarps().contains(warp) &&
                            manager.getWarps().contains(warp + ".X") &&
                            manager.getWarps().contains(warp + ".Y") &&
                            manager.getWarps().contains(warp + ".Z") &&
                            manager.getWarps().contains(warp + ".Pitch") &&
                            manager.getWarps().contains(warp + ".Yaw") &&
                            manager.getWarps().contains(warp + ".World"))) {

                        // Warp doesn't exist
                        p.sendMessage(Utils.getMessage(p, "warpNotExists"));
                        return true;
                    }
                    // The order matches the console path: an unknown warp is reported before an
                    // offline target.
                    if (target == null) {
                        Utils.playerNotOnline(p);
                        return true;
                    }

                    // Getting information from config
                    float pitch = (float) manager.getWarps().getDouble(warp + ".Pitch");
                    float yaw = (float) manager.getWarps().getDouble(warp + ".Yaw");
                    double x = manager.getWarps().getDouble(warp + ".X");
                    double y = manager.getWarps().getDouble(warp + ".Y");
                    double z = manager.getWarps().getDouble(warp + ".Z");
                    World world = Bukkit.getServer().getWorld(manager.getWarps().getString(warp + ".World"));

                    // Warp location
                    Location teleport = new Location(world, x, y, z, yaw, pitch);

                    // The event names the target as the player being warped, not the sender.
                    Bukkit.getServer().getPluginManager().callEvent(new PlayerWarpEvent(target, warp, teleport));

                    Utils.lastLocation.put(target, target.getLocation());
                    target.teleport(teleport); // Teleport target to Location

                    // Messages all parties that it was successful
                    p.sendMessage(Utils.getMessage(p, "warpOther").replace("%warp%", warp).replaceAll("%player%", args[1]));
                    // Both parties are told: the sender gets warpOther with %player% set to the
                    // name as typed, and the target gets warpFromOther with %player% set to the
                    // sender's name.
                    target.sendMessage(Utils.getMessage(target, "warpFromOther").replace("%warp%", warp).replaceAll("%player%", sender.getName()));
                    return true;
                }

                // Doesn't have permission
                else {
                    // A sender without utilities.warp.other.<name> is refused before the warp or
                    // the target is checked.
                    Utils.noPermissionMessage(p);
                    return true;
                }

            }

            // 3 or more arguments
            // Command: warp <name> <player> <arg>... | args >= 3 | perm = utilities.warp
            if (args.length > 2) {
                // Three or more arguments match no form; the console gets plain text and players
                // get the shared message.
                if (!(sender instanceof Player)) {
                    sender.sendMessage(ChatColor.RED + "You gave too many arguments");
                    return true;
                }
                Utils.tooManyArguments(Bukkit.getPlayer(sender.getName()));
                return true;
            }
        }
        // Reached only when the executor is called for a command other than warp.
        return false;
    }
}
