/*
 * Offers lowercase bar colour names for the first argument, lowercase bar style names for the
 * second and fixed progress values for the third. Each list is filtered by the prefix already
 * typed at that position.
 */
package me.sydedex.plugin.events.tabCompletion;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

/**
 * Completes /bcbb <color> <style> <progress> <text>: bar colours, then bar styles, then a few
 * progress values.
 */
public class BroadcastBossbarCompletion implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String Label, String[] args) {

        // 1.8 has no boss bar classes and /bcbb only takes the text there (see Broadcast), so
        // nothing is completed.
        if (Bukkit.getServer().getBukkitVersion().contains("1.8")) return null;

        // Colour and style names come from the enums on each call, so they match whatever the
        // running server defines.
        final List<String> colors = new ArrayList<>();
        for (BarColor c : BarColor.values()) {
            colors.add(c.name());
        }
        final List<String> styles = new ArrayList<>();
        for (BarStyle s : BarStyle.values()) {
            styles.add(s.name());
        }
        List<String> progress = Arrays.asList("0.25", "0.5", "0.75", "1.0");
        List<String> fList = Lists.newArrayList();
        if(args.length==1){
            for(final String s : colors){
                // Matching ignores case, e.g. "Re" yields "red", and results are lowercased.
                if(s.toLowerCase().startsWith(args[0].toLowerCase()))
                    fList.add(s.toLowerCase());
            }
            return fList;
        }
        if(args.length==2){
            for(final String s : styles){
                if(s.toLowerCase().startsWith(args[1].toLowerCase()))
                    fList.add(s.toLowerCase());
            }
            return fList;
        }
        if(args.length==3){
            for(final String s : progress){
                // Progress is matched as typed, e.g. "0." gives 0.25, 0.5 and 0.75, and "1" gives
                // 1.0.
                if(s.startsWith(args[2]))
                    fList.add(s);
            }
            return fList;
        }
        // From the fourth argument, the text, null is returned, which leaves completion to
        // Bukkit's default.
        return null;

    }
}
