/*
 * Tests for the broadcast commands on a test server, through helpers from PluginTest: op and join
 * add players, run and console issue a command and return the replies the sender got, and said
 * returns what a player has received since it was last called. Each test checks what reaches the
 * players (chat, action bar, boss bar or title) and the refusals for missing arguments or missing
 * permission. Some tests call start("1.8.8") first so the plugin takes its 1.8 path. On that path
 * boss bars take only text, and action bars and titles come back from 1.8 JSON with an extra
 * leading white code.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** U22 /broadcastmessage, U23 /broadcastactionbar, U24 /broadcastbossbar (bcbb), U25 /broadcasttitle. */
class JobsU16to30BroadcastTest extends PluginTest {

    // U22

    @Test
    void broadcastMessageReachesEveryPlayerWithThePrefix() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // Draining Bob's messages here leaves only the broadcast in getReceivedMessages below.
        said(bob);
        // The sender's reply comes back without colour codes, while Bob gets the raw text: the
        // prefix is wrapped in §8 and §c codes, and the &a in "&aall" becomes §a.
        assertEquals(List.of("[Broadcast] hello all"), run(alice, "/broadcastmessage hello &aall"));
        assertEquals(List.of("§8[§cBroadcast§8]§r hello §aall"), bob.getReceivedMessages());
        said(bob);
        // A console broadcast gives the console itself no reply, yet still reaches Bob with the
        // same prefix.
        assertEquals(List.of(), console("broadcastmessage from the console"));
        assertEquals(List.of("[Broadcast] from the console"), said(bob));
        assertEquals(List.of("You must give more arguments"), run(alice, "/broadcastmessage"));
        // Bob joined without op, so the permission check refuses him before anything is broadcast.
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/broadcastmessage hi"));
        assertEquals(List.of(), said(alice));
    }

    // U23

    @Test
    void broadcastActionBarPutsTheTextOnEveryActionBar() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // Nothing goes to chat; the &c code becomes §c on the action bars of both the sender and
        // Bob.
        assertEquals(List.of(), run(alice, "/broadcastactionbar &cgo now"));
        assertEquals("§cgo now", alice.getShownActionBar());
        assertEquals("§cgo now", bob.getShownActionBar());
        assertEquals(List.of("You must give more arguments"), run(alice, "/broadcastactionbar"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/broadcastactionbar hi"));
    }

    @Test
    void broadcastActionBarOnA18ServerGoesThroughThe18Packet() throws Exception {
        // Restarts the test server as 1.8.8 before any player joins, so the command takes its 1.8
        // code path.
        start("1.8.8");
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of(), console("broadcastactionbar &cgo now"));
        // plainColours drops the leading §f that the 1.8 JSON read-back adds, leaving only the
        // codes that were sent.
        assertEquals("§cgo now", plainColours(alice.getShownActionBar()));
        assertEquals("§cgo now", plainColours(bob.getShownActionBar()));
        // Checks that the action-bar text did not also land in Bob's chat.
        assertEquals(List.of(), said(bob));
    }

    /** A component read from 1.8 JSON starts with the default white; only the codes that were sent matter. */
    private static String plainColours(String text) {
        // For example "§f§cgo now" becomes "§cgo now"; text that does not start with §f is
        // returned unchanged.
        return text.startsWith("§f") ? text.substring(2) : text;
    }

    // U24

    @Test
    void bossBarShowsABarToEveryoneForTenSecondsWithoutTheUsage() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // The arguments are colour, style, progress and then the text; %utilities_name% is filled
        // in per viewer, so Alice and Bob each see their own name, and the shown text ends with a
        // space after its last word.
        assertEquals(List.of(), run(alice, "/bcbb red segmented_10 0.75 &lhi %utilities_name%"));
        assertEquals(List.of("§lhi Alice "), alice.getShownBossBars());
        assertEquals(List.of("§lhi Bob "), bob.getShownBossBars());
        // Colour, style and progress are read from the server's first boss bar, whose values come
        // from the red, segmented_10 and 0.75 arguments.
        BossBar bar = server.getBossBars().get(0);
        assertEquals(BarColor.RED, bar.getColor());
        assertEquals(BarStyle.SEGMENTED_10, bar.getStyle());
        assertEquals(0.75, bar.getProgress());

        // After 199 ticks the bar is still up; the next tick, the 200th, is ten seconds at twenty
        // ticks a second and removes it for both players.
        server.tick(199);
        assertEquals(1, bob.getShownBossBars().size());
        server.tick(1);
        assertEquals(List.of(), alice.getShownBossBars());
        assertEquals(List.of(), bob.getShownBossBars());
        // The long name broadcastbossbar works from the console too, with no reply.
        assertEquals(List.of(), console("broadcastbossbar blue solid 1 from console"));
        assertEquals(List.of("from console "), bob.getShownBossBars());
    }

    @Test
    void bossBarWithABadColourAProgressOutsideZeroToOneOrTooFewArgumentsIsExplained() {
        Player alice = op("Alice");
        String usage = "Something went wrong, make sure you have something like this: /bcbb red solid 0.75 <your text>";
        String hint = "You can use TabCompletion to fill in the colors, barstyle and procents";
        // An unknown colour and a progress of 1.5, which is above one, both get the usage line and
        // the tab-completion hint.
        assertEquals(List.of(usage, hint), run(alice, "/bcbb reddish solid 0.5 hi"));
        assertEquals(List.of(usage, hint), run(alice, "/bcbb red solid 1.5 hi"));
        // With the text missing, only the usage line comes back, without the hint.
        assertEquals(List.of(usage), run(alice, "/bcbb red solid 0.5"));
        assertEquals(List.of(), alice.getShownBossBars());
        assertEquals(List.of("You don't have permission to do this"), run(join("Bob"), "/bcbb red solid 0.5 hi"));
    }

    @Test
    void bossBarCompletesColoursThenStylesThenProgress() {
        Player alice = op("Alice");
        // The first argument completes from colour names, so "p" gives pink and purple.
        assertEquals(List.of("pink", "purple"), server.tabComplete(alice, "bcbb p"));
        assertEquals(List.of("segmented_6", "segmented_10", "segmented_12", "segmented_20"), server.tabComplete(alice, "broadcastbossbar red seg"));
        // An empty third argument lists four progress steps; "0.7" narrows them to 0.75.
        assertEquals(List.of("0.25", "0.5", "0.75", "1.0"), server.tabComplete(alice, "bcbb red solid "));
        assertEquals(List.of("0.75"), server.tabComplete(alice, "bcbb red solid 0.7"));
        // Once the text argument is reached, completion falls back to online player names.
        assertEquals(List.of("Alice"), server.tabComplete(alice, "bcbb red solid 0.5 A"));
    }

    @Test
    void bossBarOnA18ServerIsADragonBarOfTheWholeTextRemovedAfterTenSeconds() throws Exception {
        start("1.8.8");
        Player alice = op("Alice");
        Player bob = join("Bob");
        // On 1.8 the command takes only the text, with no colour, style or progress, and the shown
        // text has no trailing space.
        assertEquals(List.of(), run(alice, "/bcbb &chi %utilities_name%"));
        assertEquals(List.of("§chi Alice"), alice.getShownBossBars());
        assertEquals(List.of("§chi Bob"), bob.getShownBossBars());
        // The 1.8 bar is also gone after 200 ticks.
        server.tick(200);
        assertEquals(List.of(), alice.getShownBossBars());
        assertEquals(List.of(), bob.getShownBossBars());
        assertEquals(List.of("Something went wrong, make sure you have something like this: /bcbb <your text>"), run(alice, "/bcbb"));
        // Colours are not completed on 1.8, so the server offers player names.
        assertEquals(List.of("Bob"), server.tabComplete(alice, "bcbb B"));
    }

    // U25

    @Test
    void broadcastTitleSplitsTitleAndSubtitleAtPercentN() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // The split at %n keeps the spaces on each side, so the title is "§aWelcome " and the
        // subtitle is " to the server".
        assertEquals(List.of(), run(alice, "/broadcasttitle &aWelcome %n to the server"));
        assertEquals("§aWelcome ", bob.getShownTitle());
        assertEquals(" to the server", bob.getShownSubtitle());
        assertEquals("§aWelcome ", alice.getShownTitle());
        // Without %n the whole text becomes the title.
        assertEquals(List.of(), console("broadcasttitle Only a title"));
        assertEquals("Only a title", bob.getShownTitle());
        // In that case the subtitle is the empty string, not null.
        assertEquals("", bob.getShownSubtitle());
        assertEquals(List.of("You must give more arguments"), run(alice, "/broadcasttitle"));
    }

    @Test
    void broadcastTitleOnA18ServerGoesThroughThe18Packets() throws Exception {
        start("1.8.8");
        Player alice = op("Alice");
        Player bob = join("Bob");
        // Here %n has no spaces around it, so neither part carries one.
        assertEquals(List.of(), run(alice, "/broadcasttitle &aWelcome%nto the server"));
        assertEquals("§aWelcome", plainColours(bob.getShownTitle()));
        assertEquals("to the server", plainColours(bob.getShownSubtitle()));
        assertEquals("§aWelcome", plainColours(alice.getShownTitle()));
        assertEquals(List.of("You must give more arguments"), run(alice, "/broadcasttitle"));
    }

    @Test
    void broadcastTitleWithoutPermissionShowsOnlyTheUsage() {
        Player bob = join("Bob");
        // A player without permission gets the usage line instead of the permission refusal, and
        // no title is set.
        assertEquals(List.of("/broadcasttitle <title>%n<subtitle>"), run(bob, "/broadcasttitle hi"));
        assertNull(bob.getShownTitle());
    }
}
