/*
 * Turns PlaceholderAPI identifiers into text for one player. onPlaceholderRequest compares the
 * identifier, ignoring case, against a chain of names and their aliases. The first match returns a
 * value read from Bukkit player state, from static sets held by the Afk, Freeze and Vanish command
 * classes, from the SettingsManager data file or from BalanceUtils. No state is kept here, and an
 * identifier that matches nothing yields null.
 */
package me.sydedex.plugin.placeholders;

import me.clip.placeholderapi.PlaceholderHook;
import me.sydedex.plugin.SettingsManager;
import me.sydedex.plugin.Utils;
import me.sydedex.plugin.balance.BalanceUtils;
import me.sydedex.plugin.commands.Afk;
import me.sydedex.plugin.commands.Freeze;
import me.sydedex.plugin.commands.Vanish;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class Placeholders extends PlaceholderHook {

    @Override
    public String onPlaceholderRequest(Player p, String identifier) {
        if (identifier.equalsIgnoreCase("nickname") || identifier.equalsIgnoreCase("nick")) {
            return Utils.getNickname(p);
        }

        if (identifier.equalsIgnoreCase("afk") || identifier.equalsIgnoreCase("isafk")) {
            // Membership is checked by Player object in the static set, so the answer follows
            // whatever Afk currently holds.
            if (Afk.afk.contains(p)) return "true";
            return "false";
        }

        if (identifier.equalsIgnoreCase("language") || identifier.equalsIgnoreCase("lang")) {
            // The language is looked up by the player's UUID as a string, not by name.
            return AdvancedMultiLanguageAPI.getLanguageOfUuid(p.getUniqueId().toString()).toString();
        }

        if (identifier.equalsIgnoreCase("world")) return p.getWorld().getName();

        if (identifier.equalsIgnoreCase("canfly")) return String.valueOf(p.getAllowFlight());

        if (identifier.equalsIgnoreCase("isfly")) return String.valueOf(p.isFlying());

        if (identifier.equalsIgnoreCase("freeze") || identifier.equalsIgnoreCase("isfreeze") || identifier.equalsIgnoreCase("isfrozen") || identifier.equalsIgnoreCase("frozen")) {
            if (Freeze.freeze.contains(p)) return "true";
            return "false";
        }

        if (identifier.equalsIgnoreCase("hat")) {
            // An empty helmet slot may show up as null or as AIR, and both give "nothing".
            if (p.getInventory().getHelmet() == null || p.getInventory().getHelmet().getType() == Material.AIR) return "nothing";
            // The enum name is lowercased, so DIAMOND_HELMET becomes "diamond_helmet".
            return p.getInventory().getHelmet().getType().toString().toLowerCase();
        }

        if (identifier.equalsIgnoreCase("uuid")) return p.getUniqueId().toString();

        if (identifier.equalsIgnoreCase("vanish") || identifier.equalsIgnoreCase("isvanish") || identifier.equalsIgnoreCase("isvanished")) {
            if (Vanish.vanished.contains(p)) return "true";
            return "false";
        }

        // Reads the key "<uuid>.birthday" from the data config.
        if (identifier.equalsIgnoreCase("birthday")) return SettingsManager.getInstance().getData().getString(p.getUniqueId().toString() + ".birthday");

        if (identifier.equalsIgnoreCase("name")) return p.getName();

        if (identifier.equalsIgnoreCase("balance")){
            return String.valueOf(BalanceUtils.getBalance(p));
        }

        if (identifier.equalsIgnoreCase("balance_formatted")){
            return BalanceUtils.getBalanceFormatted(p);
        }

        if (identifier.equalsIgnoreCase("balance_rounded")){
            double amount = BalanceUtils.getBalance(p);
            String.valueOf(BalanceUtils.getBalance(p));
            // The value is scaled by the lower bound of its band. For example, 2500 gives 2500 /
            // 1000.0 = "2.5k", and 1000 gives "1.0k". Values below 1000, including negatives, drop
            // to the plain number at the end.
            if (amount >= 1000 && amount < 1000000) {
                return BalanceUtils.getBalance(p) / 1000.0 + "k";

            } else if (amount >= 1000000 && amount < 1000000000) {
                return BalanceUtils.getBalance(p) / 1000000.0 + "m";

            } else if (amount >= 1000000000 && amount < Double.parseDouble("1000000000000")) {
                return BalanceUtils.getBalance(p) / 1000000000.0 + "b";

            } else if (amount >= Double.parseDouble("1000000000000")) {
                return BalanceUtils.getBalance(p) / Double.parseDouble("1000000000000") + "t";

            } else {
                return String.valueOf(BalanceUtils.getBalance(p));
            }
        }

        // Returning null marks the identifier as not handled by this hook.
        return null;
    }
}
