/*
 * Tests the first batch of player commands on the test server through the run and console helpers.
 * Each test compares the exact replies and the resulting health, food, visibility or config state.
 * Each command gets one test for its effect on the sender, on a named player and from the console,
 * and one for permissions, argument counts and offline targets. Language checks switch a player to
 * Dutch through the language API before running, since several replies and the MOTD come from
 * per-language messages.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** U1 to U8: /heal, /feed, /health, /motd, /utilities, /about, /plugin and /toggleplayers. */
class JobsU01to15Test extends PluginTest {

    /**
     * Sets the player's language to NL by uuid, which the command replies then pick up.
     */
    void dutch(Player p) {
        AdvancedMultiLanguageAPI.setLanguageOfUuid(p.getUniqueId().toString(), "NL");
    }

    File dataFolder() {
        // Looked up on each call because the plugin instance belongs to whichever server is
        // current.
        return server.getPluginManager().getPlugin("Utilities").getDataFolder();
    }

    // U1 /heal

    @Test
    void healFillsHealthAndFoodOfANamedPlayerFromAPlayerOrTheConsole() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        bob.setHealth(2);
        bob.setFoodLevel(3);
        assertEquals(List.of("You healed Bob"), run(alice, "/heal Bob"));
        // The target is told who healed them; when the console runs it below, the name shown is
        // CONSOLE.
        assertEquals(List.of("You have been healed by Alice"), said(bob));
        assertEquals(20, bob.getHealth());
        // Heal fills both health and food to 20.
        assertEquals(20, bob.getFoodLevel());

        bob.setHealth(2);
        assertEquals(List.of("You healed Bob"), console("heal Bob"));
        assertEquals(List.of("You have been healed by CONSOLE"), said(bob));
        assertEquals(20, bob.getHealth());
    }

    @Test
    void healNeedsItsPermissionsAnOnlinePlayerAndAtMostOneArgument() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        bob.addPermission("utilities.heal");
        bob.setHealth(5);
        alice.setHealth(5);
        // Bob holds only utilities.heal, which covers himself but not a named player, so Alice's
        // health stays at 5.
        assertEquals(List.of("You have been healed"), run(bob, "/heal"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/heal Alice"));
        assertEquals(5, alice.getHealth());
        assertEquals(List.of("That player is not online"), run(alice, "/heal Nobody"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/heal Bob Alice"));
        // The console has no self to heal, so it must name a player. Its not-online reply ends
        // with an exclamation mark, unlike the player's.
        assertEquals(List.of("You must specify a player!"), console("heal"));
        assertEquals(List.of("That player is not online!"), console("heal Nobody"));
    }

    // U2 /feed

    @Test
    void feedFillsTheFoodbarOfYourselfOrANamedPlayerAlsoFromTheConsole() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        alice.setFoodLevel(3);
        alice.setHealth(5);
        assertEquals(List.of("You have been fed"), run(alice, "/feed"));
        assertEquals(20, alice.getFoodLevel());
        // Feed leaves health where it was.
        assertEquals(5, alice.getHealth());

        bob.setFoodLevel(3);
        assertEquals(List.of("You fed Bob"), run(alice, "/feed Bob"));
        assertEquals(List.of("You have been fed by Alice"), said(bob));
        assertEquals(20, bob.getFoodLevel());

        bob.setFoodLevel(3);
        assertEquals(List.of("You fed Bob"), console("feed Bob"));
        assertEquals(List.of("You have been fed by CONSOLE"), said(bob));
        assertEquals(20, bob.getFoodLevel());
    }

    @Test
    void feedNeedsItsPermissionsAndAnOnlinePlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        bob.addPermission("utilities.feed");
        alice.setFoodLevel(3);
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/feed Alice"));
        assertEquals(3, alice.getFoodLevel());
        assertEquals(List.of("That player is not online"), run(alice, "/feed Nobody"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/feed Bob Alice"));
        assertEquals(List.of("You must specify a player!"), console("feed"));
        assertEquals(List.of("That player is not online!"), console("feed Nobody"));
        // Carol has no permission at all, so even feeding herself is refused.
        assertEquals(List.of("You don't have permission to do this"), run(join("Carol"), "/feed"));
    }

    // U3 /health, alias healthbar

    @Test
    void healthAndItsAliasHealthbarRestoreOnlyTheHealth() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        bob.setHealth(2);
        bob.setFoodLevel(3);
        // The healthbar alias gives the same Dutch replies as health, even though Alice never set
        // a language.
        assertEquals(List.of("Je hebt Bob zijn health hersteld!"), run(alice, "/healthbar Bob"));
        assertEquals(List.of("Je health is hersteld door Alice!"), said(bob));
        assertEquals(20, bob.getHealth());
        // Only health is restored; the food level stays at 3.
        assertEquals(3, bob.getFoodLevel());

        alice.setHealth(2);
        assertEquals(List.of("Je healthbar is hersteld!"), run(alice, "/health"));
        assertEquals(20, alice.getHealth());
    }

    @Test
    void healthNeedsAPlayerFromTheConsoleAndAnOnlineOne() {
        assertEquals(List.of("Je moet een speler opgeven!"), console("health"));
        assertEquals(List.of("Kon geen speler vinden met de naam Nobody"), console("healthbar Nobody"));
    }

    // U4 /motd

    @Test
    void motdShowsTheMotdOfThePlayersLanguage() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        dutch(bob);
        // Each player sees the MOTD of their own language, headed by the matching label.
        assertEquals(List.of("Current Motd: ", "Welcome to the server!", "Type /plugin help for help"), run(alice, "/motd"));
        assertEquals(List.of("Huidige Motd: ", "Welkom op de server!", "Typ /plugin help voor hulp"), run(bob, "/motd"));
        assertEquals(List.of("You must be a player to perform this command"), console("motd"));
    }

    // U5 /utilities reload

    @Test
    void utilitiesReloadReadsConfigAndWarpsAgain() throws Exception {
        Player alice = op("Alice");
        // Both files are rewritten behind the running plugin. The first /day and /warps still show
        // the old values, which proves nothing is read again until reload.
        Files.writeString(new File(dataFolder(), "config.yml").toPath(), "messages:\n  EN:\n    day: '&7Good morning, %world%'\n");
        Files.writeString(new File(dataFolder(), "warps.yml").toPath(), "market:\n  World: world\n");
        assertEquals(List.of("It is now day in world"), run(alice, "/day"));
        assertEquals(List.of("Warps: "), run(alice, "/warps"));

        assertEquals(List.of("Succesfully reloaded"), run(alice, "/utilities reload"));
        assertEquals(List.of("Good morning, world"), run(alice, "/day"));
        // After reload, the custom day message and the market warp are both in effect.
        assertEquals(List.of("Warps: market"), run(alice, "/warps"));
    }

    @Test
    void utilitiesAnswersOnlyReloadAndOnlyWithPermission() {
        Player alice = op("Alice");
        assertEquals(List.of("Use: /utilities reload to reload the plugin"), run(alice, "/utilities"));
        // Any first argument other than reload gets the usage line.
        assertEquals(List.of("Use: /utilities reload to reload the plugin"), run(alice, "/utilities restart"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/utilities reload now"));
        assertEquals(List.of("You don't have permission to do this"), run(join("Bob"), "/utilities reload"));
        // The console's reply is worded differently from the player's "Succesfully reloaded".
        assertEquals(List.of("Succesful reloaded"), console("utilities reload"));
    }

    // U6 /about

    @Test
    void aboutShowsAPlayersInfoWithTheirLanguage() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        dutch(bob);
        bob.setFoodLevel(7);
        bob.setDisplayName("Bobby");
        // Info lists the name, uuid, health, food, level, gamemode, display name as nickname, and
        // language. Bob's NL shows here while the labels stay English.
        assertEquals(List.of("---------------[ Info ]---------------", "Player name: Bob", "Player UUID: " + bob.getUniqueId(),
                "Health: 20.0", "Food: 7", "Exp Level: 0", "Gamemode: SURVIVAL", "Nickname: Bobby", "Language: NL",
                "------------------------------------"), run(alice, "/about Bob"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/about Alice"));
    }

    @Test
    void aboutItemShowsTheHeldItemWithItsOwnPermission() {
        Player alice = op("Alice");
        alice.getInventory().setItemInHand(new ItemStack(Material.DIAMOND, 5));
        // The item name shows the material and its numeric id, and the item data shows the
        // material with data value 0.
        assertEquals(List.of("---------------[ Item Info ]---------------", "Item Name: DIAMOND / 264", "Item Amount: 5",
                "Item Data: DIAMOND(0)", "----------------------------------------"), run(alice, "/about item"));
        // item and hand are two spellings for the same view.
        assertEquals(run(alice, "/about item"), run(alice, "/about hand"));
        assertEquals(List.of("You don't have permission to do this"), run(join("Bob"), "/about item"));
    }

    @Test
    void aboutNeedsExactlyOneOnlinePlayerAndAPlayerSender() {
        Player alice = op("Alice");
        // With no argument the reply asks for more, since /about needs exactly one.
        assertEquals(List.of("You must give more arguments"), run(alice, "/about"));
        assertEquals(List.of("That player is not online"), run(alice, "/about Nobody"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/about Alice Bob"));
        assertEquals(List.of("You must be a player to perform this command"), console("about Alice"));
    }

    // U7 /plugin

    @Test
    void pluginHelpInEnglishAndDutch() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        dutch(bob);
        List<String> english = run(alice, "/plugin help");
        // Help has eight lines with the heal entry at index 3, and /plugin with no argument gives
        // the same output.
        assertEquals(8, english.size());
        assertEquals(" /heal - Heal your/someone else's health + foodbar", english.get(3));
        assertEquals(english, run(alice, "/plugin"));
        List<String> dutch = run(bob, "/plugin help");
        assertEquals(" /heal - Heal jouw/iemand anders zijn health & foodbar", dutch.get(3));
        assertEquals(" /about - Krijg de speler info", dutch.get(6));
        assertEquals(dutch, run(bob, "/plugin"));
        assertEquals(List.of("You must be a player to perform this command"), console("plugin help"));
    }

    @Test
    void pluginReloadReadsTheConfigAgainInEnglishAndDutch() throws Exception {
        Player alice = join("Alice");
        Player bob = join("Bob");
        dutch(bob);
        // The config is replaced before reload with a custom togglePlayersInvisible text, and the
        // toggle after reload shows it.
        Files.writeString(new File(dataFolder(), "config.yml").toPath(), "messages:\n  EN:\n    togglePlayersInvisible: 'Nobody to see'\n");
        assertEquals(List.of("Succesful reloaded!"), run(alice, "/plugin reload"));
        assertEquals(List.of("Nobody to see"), run(alice, "/plugin toggleplayers"));
        // A Dutch player gets the Dutch reload reply.
        assertEquals(List.of("Succesvol reloaded!"), run(bob, "/plugin reload"));
    }

    @Test
    void pluginToggleplayersHidesThenShowsEveryoneInEnglishAndDutch() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        dutch(bob);
        assertEquals(List.of("All players are now invisible"), run(alice, "/plugin toggleplayers"));
        assertFalse(alice.canSee(bob));
        assertEquals(List.of("All players are now visible"), run(alice, "/plugin toggleplayers"));
        assertTrue(alice.canSee(bob));
        // Visibility is per viewer: Alice's toggles were undone before Bob's run, and Bob's own
        // toggle hides Alice from him.
        assertEquals(List.of("Alle spelers zijn nu onzichtbaar"), run(bob, "/plugin toggleplayers"));
        assertFalse(bob.canSee(alice));
        assertEquals(List.of("Alle spelers zijn nu zichtbaar"), run(bob, "/plugin toggleplayers"));
        assertTrue(bob.canSee(alice));
    }

    @Test
    void pluginWithAnUnknownArgumentShowsItsUsageAndTogglesNothing() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        dutch(bob);
        assertEquals(List.of("/plugin [help|reload|toggleplayers]"), run(alice, "/plugin hide"));
        // An extra argument after toggleplayers also falls through to the usage line, and nothing
        // is hidden.
        assertEquals(List.of("/plugin [help|reload|toggleplayers]"), run(alice, "/plugin toggleplayers now"));
        assertEquals(List.of("/plugin [help|reload|toggleplayers]"), run(bob, "/plugin hide"));
        assertTrue(alice.canSee(bob));
        assertTrue(bob.canSee(alice));
    }

    // U8 /toggleplayers

    @Test
    void toggleplayersHidesThenShowsEveryone() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("All players are now invisible"), run(alice, "/toggleplayers"));
        assertFalse(alice.canSee(bob));
        // Hiding works one way: Alice stops seeing Bob, while Bob can still see Alice.
        assertTrue(bob.canSee(alice));
        assertEquals(List.of("All players are now visible"), run(alice, "/toggleplayers"));
        assertTrue(alice.canSee(bob));
    }

    @Test
    void toggleplayersNeedsPermissionNoArgumentsAndAPlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/toggleplayers"));
        assertTrue(bob.canSee(alice));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/toggleplayers all"));
        assertTrue(alice.canSee(bob));
        // The console gets a two-line reply instead of toggling anything.
        assertEquals(List.of("Eh... You can't even see player!!", "I think you must be able to see players first to disable them!"),
                console("toggleplayers"));
    }
}
