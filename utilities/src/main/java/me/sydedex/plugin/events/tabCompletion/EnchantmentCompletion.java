/*
 * Suggests enchantment names for the first command argument, building the candidate list fresh on
 * each call from every enchantment the server registers.
 */
package me.sydedex.plugin.events.tabCompletion;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.enchantments.Enchantment;

public class EnchantmentCompletion implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String Label, String[] args) {

        final List<String> list = new ArrayList<>();
        for (Enchantment s : Enchantment.values()) {
            list.add(s.getName());
        }
        List<String> fList = Lists.newArrayList();
        if(args.length==1){
            for(final String s : list){
                // Both sides are lowercased before comparing, and suggestions are also returned in
                // lower case, so typing "PRO" or "pro" offers the same lowercased names.
                if(s.toLowerCase().startsWith(args[0].toLowerCase()))
                    fList.add(s.toLowerCase());
            }
            return fList;
        }
        // Any other argument count returns null rather than an empty list, which leaves completion
        // to Bukkit's default handling.
        return null;

    }
}
