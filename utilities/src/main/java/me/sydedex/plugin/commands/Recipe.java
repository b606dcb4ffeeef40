/*
 * Handles "recipe" for players only. No argument is reported as too few arguments; one argument
 * builds a diamond chestplate stack and asks Bukkit for the recipes that produce it.
 */
package me.sydedex.plugin.commands;

import me.sydedex.plugin.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Recipe implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(command.getName().equalsIgnoreCase("recipe")) {
            if(!(sender instanceof Player)) {
                Utils.mustBePlayer(sender);
                return true;
            }
            if (args.length == 0) { Utils.notEnoughArguments(sender); return true; }
            else if (args.length == 1) {
                Player p = (Player) sender;

                ItemStack i = new ItemStack(Material.DIAMOND_CHESTPLATE);

                // the looked-up recipes are not used yet
                Bukkit.getRecipesFor(i);
            }
        }
        // The one-argument path, and any call with two or more arguments, ends here with false,
        // which Bukkit answers with the command's usage text.
        return false;
    }
}
