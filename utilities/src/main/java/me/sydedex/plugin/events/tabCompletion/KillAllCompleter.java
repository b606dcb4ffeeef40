/*
 * Suggests entries from a fixed word list for the first argument and loaded world names for the
 * second, each time keeping only those that start with the typed text regardless of case.
 */
package me.sydedex.plugin.events.tabCompletion;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class KillAllCompleter implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String Label, String[] args) {

        // This is a hand-kept list rather than an enum lookup, so it also holds words like
        // "drops", "animal" and "all", and a new target has to be added here by hand.
        List<String> list = Arrays.asList("player", "cow", "armor_stand", "sheep", "chicken", "drops", "bat", "pig", "arrow", "blaze", "boat", "spider", "animal", "all", "cave_spider", "creeper", "donkey", "guardian", "ender_crystal", "ender_dragon", "ghast", "giant", "horse", "husk", "iron_golem", "item_frame", "llama", "magma_cube", "minecart", "mule", "mushroom_cow", "ocelot", "painting", "parrot", "pig_zombie", "polar_bear", "rabbit", "shulker", "silverfish", "skeleton", "skeleton_horse", "slime", "snowman", "squid", "stray", "vex", "villager", "vindicator", "evoker", "enderman", "endermite", "witch", "wither", "wolf", "wither_skeleton", "zombie", "zombie_horse", "zombie_villager", "elder_guardian");
        List<String> fList = Lists.newArrayList();

        // World names are read from the server on every call, so the suggestions follow whatever
        // worlds are loaded at that moment.
        List<String> worlds = Bukkit.getWorlds().stream().map(World::getName).collect(Collectors.toList());
        List<String> fWorlds = Lists.newArrayList();
        // Only the comparison is case-folded; suggestions keep the list's own spelling, so "CoW"
        // still offers "cow".
        if(args.length==1){
            for(final String s : list){
                if(s.toLowerCase().startsWith(args[0].toLowerCase()))
                    fList.add(s);
            }
            return fList;
        }
        // The second argument is matched against world names, which are returned in their own
        // case, e.g. "wor" offers "world" and "world_nether" if both are loaded.
        if(args.length==2){
            for(final String s : worlds){
                if(s.toLowerCase().startsWith(args[1].toLowerCase()))
                    fWorlds.add(s);
            }
            return fWorlds;
        }
        // Null for no argument or a third and later one leaves completion to Bukkit's default.
        return null;

    }
}
