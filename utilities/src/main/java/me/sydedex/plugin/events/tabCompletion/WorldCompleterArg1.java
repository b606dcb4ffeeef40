package me.sydedex.plugin.events.tabCompletion;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes the first argument with the names of the loaded worlds.
 */
public class WorldCompleterArg1 implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String Label, String[] args) {

        // Rebuilt on every call, so worlds loaded or unloaded after startup are reflected.
        List<String> list = Bukkit.getWorlds().stream().map(World::getName).collect(Collectors.toList());
        List<String> fList = Lists.newArrayList();
        if(args.length==1){
            for(final String s : list){
                // Case is ignored when matching but kept in the result; an empty argument offers
                // every loaded world.
                if(s.toLowerCase().startsWith(args[0].toLowerCase()))
                    fList.add(s);
            }
            return fList;
        }
        // Later arguments return null, leaving completion to Bukkit.
        return null;

    }
}
