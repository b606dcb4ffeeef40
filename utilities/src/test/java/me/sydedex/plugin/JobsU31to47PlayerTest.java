/*
 * Checks seven player commands through the test server: /more, /playertime, /enderchest, /jump,
 * /freeze, /spawnmob and /kick. For each command, one test runs the working forms and checks the
 * effect on the player. A second test checks the refusals for missing permission, wrong argument
 * counts, offline names and console use, and then asserts that nothing changed. facePillar sets up
 * a fixed line of sight for the two commands that act on the block being looked at. assertAt,
 * imported from JobsU31to47Test, compares positions by world name and coordinates.
 */
package me.sydedex.plugin;

import static me.sydedex.plugin.JobsU31to47Test.assertAt;
import static me.sydedex.plugin.JobsU31to47Test.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** U40 more, U41 playertime, U42 enderchest, U43 jump, U44 freeze, U45 spawnmob, U46 kick. */
class JobsU31to47PlayerTest extends PluginTest {

    /** The player stands at x 0.5, z 0.5 on the ground, looking along +z at a stone pillar 10 blocks away. */
    static void facePillar(Player p) {
        // Builds a three-block stone column at x 0, z 10, from y 64 to 66, and then places the
        // player; yaw 0 faces +z and pitch 0 is level, so the player's sight line meets the
        // column.
        World world = p.getWorld();
        for (int y = 64; y <= 66; y++) world.setTypeAt(0, y, 10, Material.STONE);
        p.teleport(new Location(world, 0.5, 64, 0.5, 0, 0));
    }

    // U40 more

    @Test
    void moreFillsTheHeldStackToItsMaximum() {
        // Stone stacks to 64 and ender pearls to 16, so filling 5 stone gives 64 and filling 3
        // pearls gives 16; the reply to the second /more is not checked.
        Player alice = op("Alice");
        alice.setItemInHand(new ItemStack(Material.STONE, 5));
        assertEquals(List.of("Your stack has been filled"), run(alice, "/more"));
        assertEquals(64, alice.getItemInHand().getAmount());
        alice.setItemInHand(new ItemStack(Material.ENDER_PEARL, 3));
        run(alice, "/more");
        assertEquals(16, alice.getItemInHand().getAmount());
    }

    @Test
    void moreNeedsAHeldItemPermissionAPlayerAndNoArguments() {
        // Alice holds nothing, so the held-item check fires for her; Bob's stack must still be 5
        // after his refusal.
        Player alice = op("Alice");
        Player bob = join("Bob");
        bob.setItemInHand(new ItemStack(Material.STONE, 5));
        assertEquals(List.of("You must hold an item"), run(alice, "/more"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/more"));
        assertEquals(5, bob.getItemInHand().getAmount());
        assertEquals(List.of("You gave too many arguments"), run(alice, "/more 3"));
        assertEquals(List.of("You must be a player to perform this command"), console("more"));
    }

    // U41 playertime

    @Test
    void playertimeSetsOwnOrAnothersClock() {
        // Named times become fixed player clocks, night 13000 and day 0, both with relative time
        // off, while the world time stays 0, so only that player's own view changes.
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("Your time has been set to night"), run(alice, "/playertime night"));
        assertEquals(List.of(13000L, false), List.of(alice.getPlayerTime(), alice.isPlayerTimeRelative()));
        assertEquals(0, alice.getWorld().getTime());

        // A number sets that exact time, here 6000, and the target is told who changed it; a
        // console change uses its own wording.
        said(bob);
        assertEquals(List.of("The time of Bob has been set to 6000"), run(alice, "/playertime 6000 Bob"));
        assertEquals(List.of("Alice set your time to 6000"), said(bob));
        assertEquals(6000, bob.getPlayerTime());
        assertEquals(List.of("Bob's time has been set to day"), console("playertime day Bob"));
        assertEquals(List.of(0L, false), List.of(bob.getPlayerTime(), bob.isPlayerTimeRelative()));

        // reset makes the clock follow the world again, which shows as relative time turning back
        // on.
        run(alice, "/playertime reset");
        assertTrue(alice.isPlayerTimeRelative());
    }

    @Test
    void playertimeRefusesUnknownTimesOfflinePlayersAndMissingPermission() {
        // noon is refused because only day, night, reset or a number are accepted; the console
        // must also name a target player.
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("You must choose between: day, night, reset or a number"), run(alice, "/playertime noon"));
        assertEquals(List.of("That player is not online"), run(alice, "/playertime day Nobody"));
        assertEquals(List.of("That player is not online"), console("playertime day Nobody"));
        assertEquals(List.of("you must specify a player"), console("playertime day"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/playertime day"));
        // utilities.playertime covers only the sender's own clock; Bob's attempt on Alice is
        // refused and her clock must still be relative afterwards.
        bob.addPermission("utilities.playertime");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/playertime night Alice"));
        assertTrue(alice.isPlayerTimeRelative());
    }

    // U42 enderchest

    @Test
    void enderchestOpensOwnOrAnothersEnderChest() {
        // assertSame checks that the shown top inventory is the named player's own ender chest
        // object.
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("You opened your ender chest"), run(alice, "/enderchest"));
        assertSame(alice.getEnderChest(), alice.getOpenInventory().getTopInventory());
        assertEquals(List.of("You opened the ender chest of Bob"), run(alice, "/enderchest Bob"));
        assertSame(bob.getEnderChest(), alice.getOpenInventory().getTopInventory());
    }

    @Test
    void enderchestRefusesOfflinePlayersMissingPermissionAndTheConsole() {
        // Bob's basic permission opens only his own chest; after the refused attempt on Alice, his
        // open inventory must still be his own chest.
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("That player is not online"), run(alice, "/enderchest Nobody"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/enderchest Bob now"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/enderchest"));
        bob.addPermission("utilities.enderchest");
        assertEquals(List.of("You opened your ender chest"), run(bob, "/enderchest"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/enderchest Alice"));
        assertSame(bob.getEnderChest(), bob.getOpenInventory().getTopInventory());
        assertEquals(List.of("You must be a player to perform this command"), console("enderchest Bob"));
    }

    // U43 jump

    @Test
    void jumpLandsOnTopOfTheBlockLookedAt() {
        // Starting in front of the pillar, the jump should land centred on the pillar column at x
        // 0.5, z 10.5 and height 66 with the facing unchanged, and the spot left behind is stored
        // in Utils.lastLocation.
        Player alice = op("Alice");
        facePillar(alice);
        Location before = alice.getLocation();
        assertEquals(List.of("You jumped to the block you were looking at"), run(alice, "/jump"));
        assertEquals(new Location(alice.getWorld(), 0.5, 66, 10.5, 0, 0), alice.getLocation());
        assertEquals(before, Utils.lastLocation.get(alice));
    }

    @Test
    void jumpRefusesArgumentsMissingPermissionAndTheConsole() {
        // Bob faces the pillar, so a wrongly allowed jump would move him; assertAt shows he stayed
        // at his start.
        Player alice = op("Alice");
        Player bob = join("Bob");
        facePillar(bob);
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/jump"));
        assertAt(bob, bob.getWorld(), 0.5, 64, 0.5);
        assertEquals(List.of("You gave too many arguments"), run(alice, "/jump high"));
        assertEquals(List.of("You must be a player to perform this command"), console("jump"));
    }

    // U44 freeze

    @Test
    void aFrozenPlayerCannotWalkUntilUnfrozen() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        World world = bob.getWorld();
        said(bob);

        // Freezing blocks a move to another spot, so Bob stays at his start of 0.5, 64, 0.5.
        assertEquals(List.of("You froze Bob"), run(alice, "/freeze Bob"));
        assertEquals(List.of("You were frozen by Alice"), said(bob));
        bob.move(new Location(world, 3, 64, 3));
        assertAt(bob, world, 0.5, 64, 0.5);
        // A move that keeps the position but turns to yaw 90 must still go through, so only
        // walking is blocked.
        bob.move(new Location(world, 0.5, 64, 0.5, 90, 30));
        assertEquals(90, bob.getLocation().getYaw());

        // Running the same command again toggles the freeze off, after which the same walk
        // succeeds.
        assertEquals(List.of("You unfroze Bob"), run(alice, "/freeze Bob"));
        assertEquals(List.of("You were unfrozen by Alice"), said(bob));
        bob.move(new Location(world, 3, 64, 3));
        assertAt(bob, world, 3, 64, 3);
    }

    @Test
    void theConsoleFreezesAndOfflinePlayersOrMissingPermissionAreRefused() {
        // A console freeze names console in the frozen player's notice; Bob is unfrozen again
        // before the refusal checks start.
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("You froze Bob"), console("freeze Bob"));
        assertEquals(List.of("You were frozen by console"), said(bob));
        bob.move(new Location(bob.getWorld(), 3, 64, 3));
        assertAt(bob, bob.getWorld(), 0.5, 64, 0.5);
        assertEquals(List.of("You unfroze Bob"), console("freeze Bob"));

        assertEquals(List.of("That player is not online"), run(alice, "/freeze Nobody"));
        assertEquals(List.of("That player is not online!"), console("freeze Nobody"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/freeze"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/freeze Alice"));
        // Bob's refused attempt must not freeze Alice, so her move to 2, 64, 2 has to succeed.
        alice.move(new Location(alice.getWorld(), 2, 64, 2));
        assertAt(alice, alice.getWorld(), 2, 64, 2);
    }

    // U45 spawnmob

    @Test
    void spawnmobPutsTheMobOnTheBlockLookedAt() {
        // The zombie should stand where /jump lands, centred on the pillar column at height 66; it
        // is read as the first entity in the world.
        Player alice = op("Alice");
        facePillar(alice);
        assertEquals(List.of("A zombie has been spawned"), run(alice, "/spawnmob zombie"));
        Entity zombie = alice.getWorld().getEntities().get(0);
        assertEquals(EntityType.ZOMBIE, zombie.getType());
        assertEquals(new Location(alice.getWorld(), 0.5, 66, 10.5), zombie.getLocation());
    }

    @Test
    void spawnmobRefusesUnknownTypesMissingPermissionAndTheConsole() {
        // None of the refused forms may spawn anything, which the entity count at the end checks.
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("That entity doesn't exist"), run(alice, "/spawnmob unicorn"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/spawnmob"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/spawnmob cow cow"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/spawnmob cow"));
        assertEquals(List.of("You must be a player to perform this command"), console("spawnmob cow"));
        assertEquals(2, alice.getWorld().getEntities().size());
    }

    // U46 kick

    @Test
    void kickRemovesAPlayerWithTheGivenOrDefaultReason() {
        // &c in the given reason becomes the § colour code in the kick message, while the sender's
        // reply shows the reason without it; a console kick without a reason uses a red default
        // message.
        Player alice = op("Alice");
        Player bob = join("Bob");
        Player carol = join("Carol");
        assertEquals(List.of("You kicked Bob: spamming in chat"), run(alice, "/kick Bob spamming &cin chat"));
        assertFalse(bob.isOnline());
        assertEquals("spamming \u00a7cin chat", bob.getKickMessage());

        assertEquals(List.of("You kicked Carol: You were kicked from the server"), console("kick Carol"));
        assertFalse(carol.isOnline());
        assertEquals("\u00a7cYou were kicked from the server", carol.getKickMessage());
    }

    @Test
    void kickRefusesOfflinePlayersMissingArgumentsAndPermission() {
        // Bob's refused kick must leave Alice online with no kick message.
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("That player is not online"), run(alice, "/kick Nobody"));
        assertEquals(List.of("That player is not online"), console("kick Nobody"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/kick"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/kick Alice"));
        assertTrue(alice.isOnline());
        assertNull(alice.getKickMessage());
    }
}
