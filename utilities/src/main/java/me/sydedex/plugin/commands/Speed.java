/*
 * Sets walk or fly speed for "speed" from an integer 1 to 10, which is divided by 10 to give
 * Bukkit's 0.1 to 1.0 scale. One argument changes the sender's speed. A second argument names an
 * online target and needs utilities.speed.other on top of utilities.speed, which every use needs.
 * Whether walk or fly speed changes depends on whether the affected player is flying at that
 * moment, and the other speed is left as it was. Messages come from localized templates with
 * %type%, %speed% and %player% filled in.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Speed implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("speed")) {
            // The base permission is checked before the sender type, so it applies to console
            // senders too.
            if (!sender.hasPermission("utilities.speed")) { Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName())); return true; }

            if (args.length == 0) {
                if(!(sender instanceof  Player)) { sender.sendMessage(ChatColor.RED+"You must be a player to perform this command"); return true; }
                Utils.notEnoughArguments(Bukkit.getPlayer(sender.getName()));
                return true;
            }
            if (args.length==1) {
                if(!(sender instanceof  Player)) { sender.sendMessage(ChatColor.RED+"You must be a player to perform this command"); return true; }
                Player p = (Player) sender;

                // A non-integer argument counts as 0, which the range check below refuses.
                float speed;
                // Integer.parseInt takes only whole numbers, so input such as "1.5" also falls to
                // 0 and is refused.
                try { speed = Integer.parseInt(args[0]); } catch (NumberFormatException e) { speed = 0; }

                if (speed > 10 || speed < 1) {
                    if(!(sender instanceof  Player)) { sender.sendMessage(ChatColor.RED+"You must be a player to perform this command"); return true; }
                    sender.sendMessage(ChatColor.RED+"You must fill in an integer between 1-10");
                    return true;
                }
                // speed is a float, so the division is not integer division; for example, "5"
                // gives 0.5f and "3" gives 0.3f rather than 0.
                if (p.isFlying()) { p.setFlySpeed(speed/10); p.sendMessage(Utils.getMessage(p, "speed")
                        .replaceAll("%type%","fly").replaceAll("%speed%",args[0])); return true;
                }
                else {
                    // Walk speed is chosen whenever the player is not flying at this instant, even
                    // if flight is allowed but they stand on the ground.
                    p.setWalkSpeed(speed/10);
                    p.sendMessage(Utils.getMessage(p, "speed")
                            .replaceAll("%type%","walk").replaceAll("%speed%",args[0]));
                    return true;
                }
            }
            // Zero and one argument have already returned, so every count of two or more,
            // including too many, needs utilities.speed.other first.
            if (!sender.hasPermission("utilities.speed.other")) { Utils.noPermissionMessage(Bukkit.getPlayer(sender.getName())); return true; }
            if (args.length==2) {
                // The target is resolved among online players only, and null is reported as not
                // online once the sender is known to be a player.
                Player target = Bukkit.getServer().getPlayer(args[1]);

                if(!(sender instanceof  Player)) { sender.sendMessage(ChatColor.RED+"You must be a player to perform this command"); return true; }
                Player p = (Player) sender;

                if (target == null) { Utils.playerNotOnline(p); return true; }

                float speed;
                try { speed = Integer.parseInt(args[0]); } catch (NumberFormatException e) { speed = 0; }
                if (speed > 10 || speed < 1) {
                    if(!(sender instanceof  Player)) { sender.sendMessage(ChatColor.RED+"You must be a player to perform this command"); return true; }
                    sender.sendMessage(ChatColor.RED+"You must fill in an integer between 1-10");
                    return true;
                }

                if (target.isFlying()) { target.setFlySpeed(speed/10);
                // %speed% is args[0] as typed, so "07" shows as "07" even though it is parsed as
                // 7.
                p.sendMessage(Utils.getMessage(p, "speedOther")
                        .replaceAll("%player%", target.getName()).replaceAll("%speed%",args[0]).replaceAll("%type%","fly"));
                target.sendMessage(Utils.getMessage(target, "speedFromOther")
                        .replaceAll("%player%", sender.getName()).replaceAll("%speed%", args[0])
                        .replaceAll("%type%", "fly"));
                return true;
                }
                else { target.setWalkSpeed(speed/10);
                    p.sendMessage(Utils.getMessage(p, "speedOther")
                            .replaceAll("%player%", target.getName()).replaceAll("%speed%",args[0]).replaceAll("%type%","walk"));
                    target.sendMessage(Utils.getMessage(target, "speedFromOther")
                            .replaceAll("%player%", sender.getName()).replaceAll("%speed%", args[0])
                            .replaceAll("%type%", "walk"));
                    return true;
                }
            }
            // This branch is reached only by senders holding both speed permissions.
            if (args.length >= 3) {
                if(!(sender instanceof  Player)) { sender.sendMessage(ChatColor.RED+"You gave too many arguments!"); return true; }
                Player p = (Player) sender;
                Utils.tooManyArguments(p);
                return true;
            }
        }
        return false;
    }
}
