/*
 * Checks warps, item renaming and lore, /gamemode, /teleport, /clearchat and private messages with
 * /msg and /reply. Each command is run through the test server by players made with op or join, or
 * by the console. Two shared helpers, at and assertAt, move a player and compare a position by
 * world name and coordinates, and the player test file imports them too. The warp tests register
 * WarpEvents to catch the custom warp event, read warps.yml from the plugin's data folder, and
 * reload the plugin to see that warps persist. Each feature has a test of its working forms and
 * one of its refusals, and every refusal is compared by its exact reply line.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.sydedex.plugin.events.custom.PlayerWarpEvent;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** U31 warps, U32 item name and lore, U33 gamemode, U34 teleport, U35 clearchat, U37 msg and reply. */
class JobsU31to47Test extends PluginTest {

    /**
     * Teleports the player within their current world; yaw and pitch are left at the Location
     * defaults.
     */
    static void at(Player p, double x, double y, double z) {
        p.teleport(new Location(p.getWorld(), x, y, z));
    }

    /**
     * Compares the world name and x, y, z as one list, so a failure shows all four at once,
     * labelled with the player's name; yaw and pitch are ignored.
     */
    static void assertAt(Player p, World world, double x, double y, double z) {
        Location l = p.getLocation();
        assertEquals(List.of(world.getName(), x, y, z), List.of(l.getWorld().getName(), l.getX(), l.getY(), l.getZ()), p.getName());
    }

    // U31 warps

    public static class WarpEvents implements Listener {
        /**
         * Keeps every PlayerWarpEvent in the order fired, so a test can count them and read the
         * player, warp name and location.
         */
        final List<PlayerWarpEvent> seen = new ArrayList<>();

        @EventHandler
        public void onWarp(PlayerWarpEvent e) {
            seen.add(e);
        }
    }

    @Test
    void aWarpIsSetListedUsedAndDeleted() {
        // Registering WarpEvents under the Utilities plugin lets the test see that one /warp fires
        // one event carrying Alice, the warp name and the stored x of 10.
        Player alice = op("Alice");
        WarpEvents events = new WarpEvents();
        server.getPluginManager().registerEvents(events, server.getPluginManager().getPlugin("Utilities"));
        World world = alice.getWorld();
        at(alice, 10, 70, -4);

        assertEquals(List.of("Warp shop has been set"), run(alice, "/setwarp shop"));
        assertEquals(List.of("Warps: shop"), run(alice, "/warps"));
        at(alice, 0, 64, 0);
        // A successful warp of oneself replies nothing; Alice, who was first moved to 0, 64, 0,
        // must come back to where the warp was set.
        assertEquals(List.of(), run(alice, "/warp shop"));
        assertAt(alice, world, 10, 70, -4);
        assertEquals(1, events.seen.size());
        assertEquals(List.of(alice, "shop", 10.0), List.of(events.seen.get(0).getPlayer(), events.seen.get(0).getWarp(), events.seen.get(0).getLocation().getX()));

        // After deletion, /warp no longer knows the name and the list is empty, printed as the
        // bare prefix.
        assertEquals(List.of("Warp shop has been removed"), run(alice, "/deletewarp shop"));
        assertEquals(List.of("That warp doesn't exist"), run(alice, "/warp shop"));
        assertEquals(List.of("Warps: "), run(alice, "/warps"));
    }

    @Test
    void warpsAreSavedToWarpsYmlSoTheySurviveAReload() throws Exception {
        // The file check shows that /setwarp writes the warp under its name in warps.yml, and the
        // reload shows it is read back, both in the list and as a working target.
        Player alice = op("Alice");
        at(alice, 3, 65, 3);
        run(alice, "/setwarp mine");
        File file = new File(server.getPluginManager().getPlugin("Utilities").getDataFolder(), "warps.yml");
        assertTrue(Files.readString(file.toPath()).contains("mine:"));

        assertEquals(List.of("Succesfully reloaded"), run(alice, "/utilities reload"));
        assertEquals(List.of("Warps: mine"), run(alice, "/warps"));
        at(alice, 0, 64, 0);
        run(alice, "/warp mine");
        assertAt(alice, alice.getWorld(), 3, 65, 3);
    }

    @Test
    void aPlayerOrTheConsoleWarpsSomeoneElseAndTheConsoleDeletesAWarp() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        at(alice, 5, 64, 5);
        run(alice, "/setwarp arena");
        said(bob);

        // Warping someone else sends a message to both sides; the console's reply and Bob's notice
        // use their own wording, and the console is named CONSOLE.
        assertEquals(List.of("You warped Bob to arena"), run(alice, "/warp arena Bob"));
        assertEquals(List.of("Alice warped you to arena"), said(bob));
        assertAt(bob, bob.getWorld(), 5, 64, 5);

        at(bob, 0, 64, 0);
        assertEquals(List.of("You warped Bob to warp arena"), console("warp arena Bob"));
        assertEquals(List.of("CONSOLE warped you to arena"), said(bob));
        assertAt(bob, bob.getWorld(), 5, 64, 5);
        // Unknown warps and offline targets are refused for both senders, and deleting the same
        // warp twice gives the not-found reply the second time.
        assertEquals(List.of("That warp doesn't exist"), console("warp nowhere Bob"));
        assertEquals(List.of("That player is not online"), run(alice, "/warp arena Nobody"));
        assertEquals(List.of("That player is not online"), console("warp arena Nobody"));
        assertEquals(List.of("Warp arena has been removed"), console("deletewarp arena"));
        assertEquals(List.of("That warp doesn't exist"), console("deletewarp arena"));
    }

    @Test
    void warpCommandsCheckPermissionsArgumentsAndSender() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        at(alice, 5, 64, 5);
        run(alice, "/setwarp arena");

        // Bob is made with join and is refused at first; utilities.warp alone is still refused,
        // and adding utilities.warp.arena lets him use that warp, while warping others, deleting
        // and listing stay refused for him.
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/setwarp home"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/warp arena"));
        bob.addPermission("utilities.warp");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/warp arena"));
        bob.addPermission("utilities.warp.arena");
        run(bob, "/warp arena");
        assertAt(bob, bob.getWorld(), 5, 64, 5);
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/warp arena Alice"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/deletewarp arena"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/warps"));

        // Argument counts and warp existence are checked for Alice; the console cannot set a warp,
        // since a warp takes the sender's position, but it may list warps.
        assertEquals(List.of("You must give more arguments"), run(alice, "/setwarp"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/setwarp a b"));
        assertEquals(List.of("That warp doesn't exist"), run(alice, "/deletewarp nowhere"));
        assertEquals(List.of("You must be a player to set a warp"), console("setwarp spot"));
        assertEquals(List.of("Warps: arena"), console("warps"));
    }

    // U32 item name and lore

    @Test
    void theHeldItemIsRenamedAndItsLoreEdited() {
        // &b in a rename and &7 in lore become the matching colour codes in the stored text, while
        // the replies show the words without them; lore lines are added in order.
        Player alice = op("Alice");
        alice.setItemInHand(new ItemStack(Material.DIAMOND_SWORD));

        assertEquals(List.of("You renamed your item to Excalibur Blade"), run(alice, "/rename &bExcalibur Blade"));
        assertEquals(List.of("Added first line to the lore of your item"), run(alice, "/addlore first line"));
        assertEquals(List.of("Added second to the lore of your item"), run(alice, "/addlore &7second"));
        ItemMeta meta = alice.getItemInHand().getItemMeta();
        assertEquals(ChatColor.AQUA + "Excalibur Blade", meta.getDisplayName());
        assertEquals(List.of("first line", ChatColor.GRAY + "second"), meta.getLore());

        assertEquals(List.of("Line 1 has been removed from the lore"), run(alice, "/removelore 1"));
        assertEquals(List.of(ChatColor.GRAY + "second"), alice.getItemInHand().getItemMeta().getLore());

        // Clearing the lore removes it entirely, so it reads back as null, and the display name
        // stays; the item also carries the flags that hide attributes and enchantments.
        assertEquals(List.of("The lore has been cleared"), run(alice, "/clearlore"));
        meta = alice.getItemInHand().getItemMeta();
        assertNull(meta.getLore());
        assertTrue(meta.hasItemFlag(ItemFlag.HIDE_ATTRIBUTES) && meta.hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        assertEquals(ChatColor.AQUA + "Excalibur Blade", meta.getDisplayName());
    }

    @Test
    void itemCommandsNeedAHeldItemAnExistingLineAndPermission() {
        Player alice = op("Alice");
        // With nothing held, each of the four commands gives the same held-item reply, even though
        // /removelore is given a line number.
        for (String line : List.of("/rename x", "/addlore x", "/removelore 1", "/clearlore")) {
            assertEquals(List.of("You must hold an item"), run(alice, line), line);
        }
        alice.setItemInHand(new ItemStack(Material.STICK));
        assertEquals(List.of("The lore has no line 1"), run(alice, "/removelore 1"));
        run(alice, "/addlore only");
        assertEquals(List.of("The lore has no line 2"), run(alice, "/removelore 2"));
        assertEquals(List.of("The lore has no line 0"), run(alice, "/removelore 0"));
        assertEquals(List.of("The lore has no line two"), run(alice, "/removelore two"));
        assertEquals(List.of("The lore has no line $1"), run(alice, "/removelore $1"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/rename"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/clearlore now"));
        // None of the refused forms changed the lore, which still holds the one line that was
        // added.
        assertEquals(List.of("only"), alice.getItemInHand().getItemMeta().getLore());

        Player bob = join("Bob");
        bob.setItemInHand(new ItemStack(Material.STICK));
        // Bob holds an item but was made with join, so each command is refused on permission.
        for (String line : List.of("/rename x", "/addlore x", "/removelore 1", "/clearlore")) {
            assertEquals(List.of("You don't have permission to do this"), run(bob, line), line);
        }
        assertEquals(List.of("You must be a player to perform this command"), console("rename x"));
    }

    // U33 gamemode

    @Test
    void gamemodeChangesOwnAndAnothersMode() {
        Player alice = op("Alice");
        Player bob = join("Bob");

        // Modes are accepted by name, by number (2 for adventure) and by short form (sp for
        // spectator, c for creative below); a changed target is told who changed it.
        assertEquals(List.of("Your gamemode has been set to creative"), run(alice, "/gamemode creative"));
        assertEquals(GameMode.CREATIVE, alice.getGameMode());
        assertEquals(List.of("You set the gamemode of Bob to adventure"), run(alice, "/gamemode 2 Bob"));
        assertEquals(GameMode.ADVENTURE, bob.getGameMode());
        assertEquals(List.of("Alice set your gamemode to adventure"), said(bob));

        assertEquals(List.of("Bob's gamemode has been set to spectator"), console("gamemode sp Bob"));
        assertEquals(GameMode.SPECTATOR, bob.getGameMode());
        assertEquals(List.of("CONSOLE set your gamemode to spectator"), said(bob));
    }

    @Test
    void gamemodeRefusesUnknownModesOfflinePlayersAndMissingPermission() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // An unknown mode name lists the four modes, and the console must name a player.
        assertEquals(List.of("You must choose between: survival, creative, adventure, spectator"), run(alice, "/gamemode flying"));
        assertEquals(List.of("That player is not online"), run(alice, "/gamemode 1 Nobody"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/gamemode"));
        assertEquals(List.of("That player is not online!"), console("gamemode 1 Nobody"));
        assertEquals(List.of("You must specify a player"), console("gamemode 1"));

        assertEquals(List.of("You don't have permission to do this"), run(bob, "/gamemode 1"));
        // utilities.gamemode covers only the sender's own mode, so Alice stays in survival after
        // Bob's refused attempt.
        bob.addPermission("utilities.gamemode");
        assertEquals(List.of("Your gamemode has been set to creative"), run(bob, "/gamemode c"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/gamemode 1 Alice"));
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
    }

    // U34 teleport

    @Test
    void aPlayerTeleportsInAllFiveForms() {
        // A second world named other is created so the form with a world name can move Bob across
        // worlds; Bob stands at 20, 64, 20 as the player target.
        Player alice = op("Alice");
        Player bob = join("Bob");
        Player carol = join("Carol");
        World world = alice.getWorld();
        World other = server.createWorld(new WorldCreator("other"));
        at(bob, 20, 64, 20);

        // The five forms are: to a player, one player to another, oneself to coordinates, a player
        // to coordinates, and a player to coordinates in a named world.
        assertEquals(List.of("You have been teleported to Bob"), run(alice, "/teleport Bob"));
        assertAt(alice, world, 20, 64, 20);
        assertEquals(List.of("You teleported Carol to Alice"), run(alice, "/teleport Carol Alice"));
        assertAt(carol, world, 20, 64, 20);
        // Whole numbers are shown without a decimal, as in 5, 70, -3, while 2.5 keeps its
        // fraction; the current world's name, world, ends the reply.
        assertEquals(List.of("You have been teleported to 5, 70, -3 in world"), run(alice, "/teleport 5 70 -3"));
        assertAt(alice, world, 5, 70, -3);
        said(bob);
        assertEquals(List.of("You teleported Bob to 1, 65, 2.5 in world"), run(alice, "/teleport Bob 1 65 2.5"));
        assertEquals(List.of("Alice teleported you to 1, 65, 2.5 in world"), said(bob));
        assertAt(bob, world, 1, 65, 2.5);
        assertEquals(List.of("You teleported Bob to 7, 80, 9 in other"), run(alice, "/teleport Bob 7 80 9 other"));
        assertAt(bob, other, 7, 80, 9);
    }

    @Test
    void theConsoleTeleportsPlayers() {
        // Both players are made with join; each console form names the player to move first.
        Player alice = join("Alice");
        Player bob = join("Bob");
        World other = server.createWorld(new WorldCreator("other"));
        at(bob, 20, 64, 20);

        assertEquals(List.of("You teleported Alice to Bob"), console("teleport Alice Bob"));
        assertAt(alice, bob.getWorld(), 20, 64, 20);
        assertEquals(List.of("You teleported Alice to 1, 66, 1 in world"), console("teleport Alice 1 66 1"));
        assertAt(alice, bob.getWorld(), 1, 66, 1);
        said(alice);
        assertEquals(List.of("You teleported Alice to 2, 70, 2 in other"), console("teleport Alice 2 70 2 other"));
        assertEquals(List.of("CONSOLE teleported you to 2, 70, 2 in other"), said(alice));
        assertAt(alice, other, 2, 70, 2);

        // The one-argument form teleports the sender to a player, which the console cannot do;
        // missing players, unknown worlds and a sixth argument are also refused.
        assertEquals(List.of("You must be a player to teleport to another player!"), console("teleport Bob"));
        assertEquals(List.of("That player is not online"), console("teleport Nobody 1 2 3"));
        assertEquals(List.of("That world doesn't exist"), console("teleport Alice 1 2 3 nowhere"));
        assertEquals(List.of("That player is not online"), console("teleport Alice Nobody"));
        assertEquals(List.of("You gave too many arguments"), console("teleport Alice 1 2 3 other now"));
    }

    @Test
    void teleportRefusesOfflinePlayersUnknownWorldsAndNonNumbers() {
        // Every refusal must leave Alice at the starting spot 0.5, 64, 0.5 checked at the end; a
        // non-number in any coordinate gets the same reply in both forms.
        Player alice = op("Alice");
        join("Bob");
        assertEquals(List.of("That player is not online"), run(alice, "/teleport Nobody"));
        assertEquals(List.of("That player is not online"), run(alice, "/teleport Bob Nobody"));
        assertEquals(List.of("That player is not online"), run(alice, "/teleport Nobody 1 2 3"));
        assertEquals(List.of("That world doesn't exist"), run(alice, "/teleport Bob 1 2 3 nowhere"));
        assertEquals(List.of("You must fill in an integer/float/double"), run(alice, "/teleport 1 up 3"));
        assertEquals(List.of("You must fill in an integer/float/double"), run(alice, "/teleport Bob 1 up 3"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/teleport"));
        assertAt(alice, alice.getWorld(), 0.5, 64, 0.5);
    }

    // U35 clearchat

    @Test
    void clearchatPushesOldLinesOutForEveryone() {
        // One /clearchat sends each player 100 empty lines and then the notice, 101 lines in all,
        // so the notice sits at index 100; the console is named CONSOLE.
        Player alice = op("Alice");
        Player bob = join("Bob");
        said(bob);

        run(alice, "/clearchat");
        List<String> lines = said(bob);
        assertEquals(101, lines.size());
        assertEquals(Collections.nCopies(100, ""), lines.subList(0, 100));
        assertEquals("The chat has been cleared by Alice", lines.get(100));

        console("clearchat");
        assertEquals("The chat has been cleared by CONSOLE", said(alice).get(100));
    }

    @Test
    void clearchatNeedsPermissionAndNoArguments() {
        // Bob's refused attempt must send nothing to Alice, which her empty line list shows.
        Player alice = op("Alice");
        Player bob = join("Bob");
        said(alice);
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/clearchat"));
        assertEquals(List.of(), said(alice));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/clearchat now"));
    }

    // U37 msg and reply

    @Test
    void aPrivateMessageIsSentAndAnsweredWithReply() {
        // Both players are made with op; a colour code in the message does not show in the
        // replies, and each /msg line ends with a space after the last word.
        Player alice = op("Alice");
        Player bob = op("Bob");
        said(bob);

        assertEquals(List.of("[me -> Bob] hi there "), run(alice, "/msg Bob hi &athere"));
        assertEquals(List.of("[Alice -> me] hi there "), said(bob));
        // /reply goes to the last player who messaged the sender, here Alice, and its text ends
        // without the extra space.
        assertEquals(List.of("[me -> Alice] back at you"), run(bob, "/reply back at you"));
        assertEquals(List.of("[Bob -> me] back at you"), said(alice));
        // A dollar sign and a backslash pass through unchanged in both /reply and /msg, including
        // a path with a backslash sent from the console.
        assertEquals(List.of("[me -> Alice] it costs $5 \\o/"), run(bob, "/reply it costs $5 \\o/"));
        assertEquals(List.of("[Bob -> me] it costs $5 \\o/"), said(alice));

        assertEquals(List.of("[me -> Bob] from the console "), console("msg Bob from the console"));
        assertEquals(List.of("[CONSOLE -> me] from the console "), said(bob));

        assertEquals(List.of("[me -> Bob] it costs $5 "), run(alice, "/msg Bob it costs $5"));
        assertEquals(List.of("[Alice -> me] it costs $5 "), said(bob));
        console("msg Bob see C:\\games");
        assertEquals(List.of("[CONSOLE -> me] see C:\\games "), said(bob));
    }

    @Test
    void msgAndReplyRefuseWhenThereIsNobodyToReach() {
        // Alice has received no message yet, so /reply has nobody to answer; messaging herself,
        // leaving out the message text and naming an offline player are refused.
        Player alice = op("Alice");
        Player bob = op("Bob");
        Player carol = join("Carol");

        assertEquals(List.of("You don't have anyone to reply to"), run(alice, "/reply hello"));
        assertEquals(List.of("That player is not online"), run(alice, "/msg Nobody hello"));
        assertEquals(List.of("You cannot message yourself"), run(alice, "/msg Alice hello"));
        assertEquals(List.of("You must enter a message"), run(alice, "/msg Bob"));
        assertEquals(List.of("You must add a message!"), run(alice, "/reply"));
        assertEquals(List.of("That player is not online"), console("msg Nobody hello"));

        // Sending to Bob makes him Alice's reply target as well; once he quits, her /reply is
        // refused as offline.
        run(alice, "/msg Bob hi");
        server.quit(bob);
        assertEquals(List.of("That player is not online"), run(alice, "/reply still there?"));

        // Carol is made with join and is refused for both commands.
        assertEquals(List.of("You don't have permission to do this"), run(carol, "/msg Alice hi"));
        assertEquals(List.of("You don't have permission to do this"), run(carol, "/reply hi"));
    }
}
