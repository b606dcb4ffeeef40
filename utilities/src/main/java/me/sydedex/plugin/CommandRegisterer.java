/*
 * Sets up plugin commands with their executor, aliases, usage and description through the shared
 * Main instance.
 */
package me.sydedex.plugin;

import com.google.common.collect.Lists;

import java.util.List;

import me.sydedex.plugin.commands.Health;

import org.bukkit.command.CommandExecutor;

public class CommandRegisterer extends Main {

    /**
     * Each setter looks the command up again by name, and getCommand only finds commands declared
     * in the plugin's description file, so the name must be listed there.
     */
    public static void registerCommand(String command, CommandExecutor executor, List<String> aliases, String usage, String description) {
        getInstance().getCommand(command).setExecutor(executor);
        getInstance().getCommand(command).setAliases(aliases);
        getInstance().getCommand(command).setUsage(usage);
        getInstance().getCommand(command).setDescription(description);
    }

    public static void registerCommands() {
        registerCommand("health", new Health(), Lists.newArrayList("healthbar"), "/<command> [player]", "Heal someone's healthbar");
    }

}
