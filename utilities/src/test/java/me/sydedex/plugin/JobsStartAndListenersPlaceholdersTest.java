/*
 * Checks that the utilities placeholders, expanded through PlaceholderAPI, reflect a player's
 * state. The first test starts from the defaults of a fresh operator. It then reads the values
 * again after commands and API calls change the nickname, flight, freeze, helmet, vanish,
 * birthday, balance, language and afk. A second test feeds a table of balances through the
 * rounded-balance placeholder to pin its k, m, b and t suffixes. Both tests use the inherited
 * helpers to join players and run commands.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.NumberFormat;

import me.clip.placeholderapi.PlaceholderAPI;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;
import me.sydedex.plugin.balance.BalanceUtils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** U71 the %utilities_...% placeholders. */
class JobsStartAndListenersPlaceholdersTest extends PluginTest {

    /**
     * One string holds every placeholder in a fixed order, so a single assertion covers them all.
     * The unknown key is left unexpanded, and so is the birthday placeholder while no birthday is
     * set.
     */
    private static final String ALL = "%utilities_nickname% %utilities_afk% %utilities_language% %utilities_world% %utilities_canfly% "
            + "%utilities_isfly% %utilities_freeze% %utilities_hat% %utilities_vanish% %utilities_birthday% %utilities_name% "
            + "%utilities_balance% %utilities_balance_formatted% %utilities_unknown%";

    @Test
    void everyPlaceholderTellsAboutThePlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals("Alice false EN world false false false nothing false %utilities_birthday% Alice 0.0 0 %utilities_unknown%",
                PlaceholderAPI.setPlaceholders(alice, ALL));

        run(alice, "/nickname &bAli");
        run(alice, "/fly");
        alice.setFlying(true);
        run(alice, "/freeze Alice");
        alice.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
        run(alice, "/vanish");
        run(alice, "/birthday 15-06-1990");
        BalanceUtils.setBalance(alice, 1234567.5);
        AdvancedMultiLanguageAPI.setLanguageOfUuid(alice.getUniqueId().toString(), "NL");
        run(alice, "/afk");

        // The formatted balance is built with the default-locale NumberFormat rather than a
        // literal, so the expected grouping matches whatever locale the test JVM runs in.
        assertEquals("§bAli true NL world true true true diamond_helmet true 15-06-1990 Alice 1234567.5 "
                        + NumberFormat.getInstance().format(1234567.5) + " %utilities_unknown%",
                PlaceholderAPI.setPlaceholders(alice, ALL));
        assertEquals(alice.getUniqueId().toString(), PlaceholderAPI.setPlaceholders(alice, "%utilities_uuid%"));
        // Bob had none of Alice's changes, so his nickname is his plain name and afk is false,
        // which shows the values are per player.
        assertEquals("Bob false", PlaceholderAPI.setPlaceholders(bob, "%utilities_nickname% %utilities_afk%"));
    }

    @Test
    void theRoundedBalanceTakesTheSuffixOfItsMagnitude() {
        Player alice = join("Alice");
        // Paired by index with rounded. Each power of a thousand from 1000 up picks the next
        // suffix and divides: 2500000 / 1e6 = 2.5 gives 2.5m, and 999999 stays under a million as
        // 999.999k. Both 999 and the negative -5000 keep the plain double.
        double[] balances = {999, 1000, 1500, 999999, 1000000, 2500000, 1000000000, 3e9, 1e12, 4.5e12, -5000};
        String[] rounded = {"999.0", "1.0k", "1.5k", "999.999k", "1.0m", "2.5m", "1.0b", "3.0b", "1.0t", "4.5t", "-5000.0"};
        for (int i = 0; i < balances.length; i++) {
            BalanceUtils.setBalance(alice, balances[i]);
            assertEquals(rounded[i], PlaceholderAPI.setPlaceholders(alice, "%utilities_balance_rounded%"));
        }
    }
}
