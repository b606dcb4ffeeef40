/*
 * Tests world and player commands: time, weather and world tab completion, the workbench, suicide
 * and the death broadcast, disconnect, lightning and clear. The helpers look up the default world,
 * create a second world named nether, collect the locations of lightning entities and list the
 * material types in a player's inventory. Each command gets a test of its effects on the sender,
 * on a named world or player and from the console, and one of permissions, argument counts and
 * unknown names.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** U9 to U15: /day, /night, /rain, /sun, /thunder and world completion, /workbench, /suicide and death messages, /disconnect, /lightning, /clear. */
class JobsU01to15WorldTest extends PluginTest {

    World world() {
        return server.getWorld("world");
    }

    World nether() {
        // Creates a second world named nether so commands have a target other than world;
        // completion tests expect it listed after world.
        return server.createWorld(new WorldCreator("nether"));
    }

    List<Location> strikes(World w) {
        List<Location> at = new ArrayList<>();
        // Strikes are found as entities of type LIGHTNING in the world, so their number and
        // positions show how many strikes a command made and where.
        for (Entity e : w.getEntities()) if (e.getType() == EntityType.LIGHTNING) at.add(e.getLocation());
        return at;
    }

    List<Material> contents(Player p) {
        // Empty slots are null in the contents array and are dropped, so an emptied inventory
        // gives an empty list.
        return Arrays.stream(p.getInventory().getContents()).filter(Objects::nonNull).map(ItemStack::getType).toList();
    }

    // U9 /day, /night

    @Test
    void dayAndNightSetTheTimeOfOwnOrANamedWorld() {
        Player alice = op("Alice");
        World nether = nether();
        assertEquals(List.of("It is now night in world"), run(alice, "/night"));
        // Night sets the time to 13000 and day sets it to 0. The later check on world shows that
        // naming nether leaves the sender's own world untouched.
        assertEquals(13000, world().getTime());
        assertEquals(List.of("It is now night in nether"), run(alice, "/night nether"));
        assertEquals(13000, nether.getTime());
        assertEquals(List.of("It is now day in nether"), run(alice, "/day nether"));
        assertEquals(0, nether.getTime());
        assertEquals(13000, world().getTime());
        // From the console the reply starts with "You set the time", and a world must be named.
        assertEquals(List.of("You set the time to day in world"), console("day world"));
        assertEquals(0, world().getTime());
        assertEquals(List.of("You set the time to night in nether"), console("night nether"));
        assertEquals(13000, nether.getTime());
    }

    @Test
    void dayAndNightNeedAKnownWorldAndTheWorldsPermissionForIt() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        World nether = nether();
        nether.setTime(6000);
        bob.addPermission("utilities.night");
        assertEquals(List.of("It is now night in world"), run(bob, "/night"));
        // Bob holds only utilities.night. That covers night in his own world but neither a named
        // world nor day, so nether's time of 6000 stays unchanged.
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/night nether"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/day"));
        assertEquals(6000, nether.getTime());
        assertEquals(List.of("That world doesn't exist"), run(alice, "/day nowhere"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/night world nether"));
        assertEquals(List.of("You must specify a world"), console("day"));
        assertEquals(List.of("That world doesn't exist"), console("night nowhere"));
    }

    @Test
    void theWorldArgumentIsCompletedForTheWeatherTimeAndWorldteleportCommands() {
        Player alice = op("Alice");
        nether();
        for (String command : List.of("day", "night", "rain", "sun", "thunder", "worldteleport")) {
            // For each of these commands, completion lists the loaded worlds in order and filters
            // by prefix regardless of case, so NE matches nether. A prefix no world has gives an
            // empty list.
            assertEquals(List.of("world", "nether"), server.tabComplete(alice, command + " "), command);
            assertEquals(List.of("nether"), server.tabComplete(alice, command + " NE"), command);
            assertEquals(List.of(), server.tabComplete(alice, command + " x"), command);
        }
    }

    // U10 /rain, /sun, /thunder

    @Test
    void rainSunAndThunderSetTheWeatherOfOwnOrANamedWorld() {
        Player alice = op("Alice");
        World nether = nether();
        assertEquals(List.of("It is now thundering in world"), run(alice, "/thunder"));
        // Thunder sets both storm and thundering. Rain then keeps the storm but clears the
        // thunder, and sun clears the storm.
        assertTrue(world().hasStorm() && world().isThundering());
        assertEquals(List.of("It is now raining in world"), run(alice, "/rain"));
        assertTrue(world().hasStorm());
        assertFalse(world().isThundering());
        assertEquals(List.of("The sun is now shining in world"), run(alice, "/sun"));
        assertFalse(world().hasStorm());

        assertEquals(List.of("It is now raining in nether"), run(alice, "/rain nether"));
        assertTrue(nether.hasStorm());
        // Console replies are worded differently and put "world" before the world's name.
        assertEquals(List.of("It's now thundering in world nether"), console("thunder nether"));
        assertTrue(nether.isThundering());
        assertEquals(List.of("The sun is now shining in nether"), run(alice, "/sun nether"));
        assertFalse(nether.hasStorm() || nether.isThundering());
        assertEquals(List.of("It's now raining in world world"), console("rain world"));
        assertEquals(List.of("You set the weather to sun in world world"), console("sun world"));
        assertFalse(world().hasStorm());
        assertFalse(world().isThundering());
    }

    @Test
    void weatherNeedsAKnownWorldAndThePermissions() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        nether();
        bob.addPermission("utilities.rain");
        for (String command : List.of("rain", "sun", "thunder")) {
            assertEquals(List.of("That world doesn't exist"), run(alice, "/" + command + " nowhere"), command);
            assertEquals(List.of("You gave too many arguments"), run(alice, "/" + command + " world nether"), command);
            // Bob's utilities.rain does not cover a named world for any of the three commands.
            assertEquals(List.of("You don't have permission to do this"), run(bob, "/" + command + " nether"), command);
            assertEquals(List.of("That world doesn't exist"), console(command + " nowhere"), command);
        }
        // None of the refused commands started a storm in nether.
        assertFalse(server.getWorld("nether").hasStorm());
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/thunder"));
        assertFalse(world().isThundering());
        assertEquals(List.of("It is now raining in world"), run(bob, "/rain"));
        assertEquals(List.of("You must specify a world"), console("rain"));
        assertEquals(List.of("You must specify a world"), console("thunder"));
        // From the console, sun without a world answers that a player is needed, while rain and
        // thunder ask for a world.
        assertEquals(List.of("You must be a player to perform this command"), console("sun"));
    }

    // U11 /workbench

    @Test
    void workbenchOpensACraftingTable() {
        Player alice = op("Alice");
        assertEquals(List.of(), run(alice, "/workbench"));
        // The command sends no message; success shows as an open workbench inventory.
        assertEquals(InventoryType.WORKBENCH, alice.getOpenInventory().getTopInventory().getType());
    }

    @Test
    void workbenchNeedsPermissionNoArgumentsAndAPlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/workbench"));
        // Refused and over-argued runs leave no inventory open.
        assertNull(bob.getOpenInventory());
        assertEquals(List.of("You gave too many arguments"), run(alice, "/workbench big"));
        assertNull(alice.getOpenInventory());
        assertEquals(List.of("You must be a player to perform this command"), console("workbench"));
    }

    // U12 /suicide and death messages

    @Test
    void suicideKillsThePlayerAndTellsEveryoneInsteadOfADeathMessage() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        Location before = new Location(world(), 10, 64, 10);
        alice.teleport(before);
        said(bob);
        assertEquals(List.of("Alice committed suicide"), run(alice, "/suicide"));
        assertEquals(List.of("Alice committed suicide"), said(bob));
        // The player is respawned at the world spawn, and the spot where they died is recorded in
        // Utils.lastLocation.
        assertEquals(world().getSpawnLocation(), alice.getLocation());
        assertEquals(before, Utils.lastLocation.get(alice));
        // The plugin's own broadcast replaces the vanilla death message, so the console shows no
        // "died" line.
        assertFalse(server.getConsoleSender().getReceivedMessages().stream().anyMatch(line -> line.contains("died")));
    }

    @Test
    void suicideNeedsPermissionNoArgumentsAndAPlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        Location at = new Location(world(), 10, 64, 10);
        bob.teleport(at);
        alice.teleport(at);
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/suicide"));
        assertEquals(at, bob.getLocation());
        assertEquals(List.of("You gave too many arguments"), run(alice, "/suicide now"));
        assertEquals(at, alice.getLocation());
        assertEquals(List.of("I'm really sorry for you, but the console can't commit suicide!",
                "You must stay alive to run the server! Your job is important!"), console("suicide"));
    }

    @Test
    void anotherDeathIsToldToEveryPlayerWithTheDeathMessageKeyOnlyWhenTheSettingIsOn() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        AdvancedMultiLanguageAPI.setLanguageOfUuid(bob.getUniqueId().toString(), "NL");
        said(alice);
        said(bob);
        server.getConsoleSender().getReceivedMessages().clear();
        // Bob dies when his health is set to 0. Both players get the same death line, even though
        // Bob's language is NL, and the console gets nothing.
        bob.setHealth(0);
        assertEquals(List.of("§bBob §7died"), alice.getReceivedMessages());
        assertEquals(List.of("§bBob §7died"), bob.getReceivedMessages());
        assertEquals(List.of(), server.getConsoleSender().getReceivedMessages());

        // With settings.deathmessage off, no player is told of the death and the console stays
        // silent too.
        Main.getInstance().getConfig().set("settings.deathmessage", false);
        said(alice);
        bob.setHealth(0);
        assertEquals(List.of(), said(alice));
        assertEquals(List.of(), server.getConsoleSender().getReceivedMessages());
    }

    // U13 /disconnect

    @Test
    void disconnectKicksThePlayerWithATextInTheirLanguage() {
        Player alice = op("Alice");
        Player bob = op("Bob");
        Player dieter = op("Dieter");
        AdvancedMultiLanguageAPI.setLanguageOfUuid(bob.getUniqueId().toString(), "NL");
        AdvancedMultiLanguageAPI.setLanguageOfUuid(dieter.getUniqueId().toString(), "DE");
        // Each kick message follows the player's language: EN for Alice, NL for Bob and DE for
        // Dieter.
        run(alice, "/disconnect");
        assertFalse(alice.isOnline());
        assertEquals("§cYou were disconnected!", alice.getKickMessage());
        run(bob, "/disconnect");
        assertFalse(bob.isOnline());
        assertEquals("§cJe hebt het spel verlaten!", bob.getKickMessage());
        run(dieter, "/disconnect");
        assertFalse(dieter.isOnline());
        assertEquals("§cDu hast das Spiel verlassen!", dieter.getKickMessage());
    }

    @Test
    void disconnectNeedsPermissionNoArgumentsAndAPlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/disconnect"));
        assertTrue(bob.isOnline());
        assertEquals(List.of("You gave too many arguments"), run(alice, "/disconnect right now"));
        assertTrue(alice.isOnline());
        // The console gets a three-line refusal, and no one is kicked.
        assertEquals(3, console("disconnect").size());
        assertTrue(alice.isOnline() && bob.isOnline());
    }

    // U14 /lightning

    @Test
    void lightningStrikesTheBlockLookedAtOrANamedPlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // A pitch of 90 looks straight down, so the block looked at is the one under Alice at 0,
        // 63, 0, and the strike lands at that block's corner.
        alice.teleport(new Location(world(), 0.5, 64, 0.5, 0, 90));
        bob.teleport(new Location(world(), 20.5, 64, 5.5));
        said(bob);
        assertEquals(List.of("Lightning has struck where you are looking"), run(alice, "/lightning"));
        assertEquals(List.of(new Location(world(), 0, 63, 0)), strikes(world()));

        assertEquals(List.of("You struck Bob with lightning"), run(alice, "/lightning Bob"));
        assertEquals(List.of("Alice struck you with lightning"), said(bob));
        // The second strike lands at Bob's exact location, and the console's strike below adds a
        // third.
        assertEquals(bob.getLocation(), strikes(world()).get(1));

        assertEquals(List.of("You struck Bob with lightning"), console("lightning Bob"));
        assertEquals(List.of("CONSOLE struck you with lightning"), said(bob));
        assertEquals(3, strikes(world()).size());
    }

    @Test
    void lightningNeedsItsPermissionsAndAnOnlinePlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        bob.addPermission("utilities.lightning");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/lightning Alice"));
        assertEquals(List.of("That player is not online"), run(alice, "/lightning Nobody"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/lightning Bob Alice"));
        assertEquals(List.of("You must specify a player!"), console("lightning"));
        assertEquals(List.of("That player is not online!"), console("lightning Nobody"));
        // None of the refused runs struck lightning.
        assertEquals(List.of(), strikes(world()));
        assertEquals(List.of("You don't have permission to do this"), run(join("Carol"), "/lightning"));
        assertEquals(List.of(), strikes(world()));
    }

    // U15 /clear

    @Test
    void clearEmptiesOwnOrAPlayersInventoryOrRemovesOneMaterial() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        for (Player p : List.of(alice, bob)) p.getInventory().addItem(new ItemStack(Material.DIRT, 10), new ItemStack(Material.STONE, 5));
        // With a material name first, only that material is removed and the stone stays.
        assertEquals(List.of("All dirt have been removed!"), run(alice, "/clear dirt"));
        assertEquals(List.of(Material.STONE), contents(alice));

        // Clearing a material from another player sends nothing to the sender; the target gets the
        // message.
        assertEquals(List.of(), run(alice, "/clear dirt Bob"));
        assertEquals(List.of("All dirt have been removed!"), said(bob));
        assertEquals(List.of(Material.STONE), contents(bob));

        // A single player name clears that player's whole inventory.
        assertEquals(List.of("You cleared Bob's inventory!"), run(alice, "/clear Bob"));
        assertEquals(List.of(), contents(bob));
        assertEquals(List.of("Your inventory has been cleared"), run(alice, "/clear"));
        assertEquals(List.of(), contents(alice));
    }

    @Test
    void clearNeedsAKnownMaterialAnOnlinePlayerAndPermissionForOwnInventory() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        bob.getInventory().addItem(new ItemStack(Material.DIRT, 10));
        // A single unknown word yields ERROR!, whereas the same word before a player name is
        // reported as an unknown material.
        assertEquals(List.of("ERROR!"), run(alice, "/clear mud"));
        assertEquals(List.of("That material doesn't exist"), run(alice, "/clear mud Bob"));
        assertEquals(List.of("That player is not online"), run(alice, "/clear dirt Nobody"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/clear dirt Bob now"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/clear"));
        assertEquals(List.of(Material.DIRT), contents(bob));
        assertEquals(3, console("clear Bob").size());
    }

    @Test
    void clearOfAnotherPlayersInventoryNeedsTheOtherPermission() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        alice.addPermission("utilities.clear");
        bob.getInventory().addItem(new ItemStack(Material.DIRT, 10), new ItemStack(Material.STONE, 5));
        assertEquals(List.of("You don't have permission to do this"), run(alice, "/clear Bob"));
        assertEquals(List.of("You don't have permission to do this"), run(alice, "/clear dirt Bob"));
        // utilities.clear alone covers neither form aimed at Bob, so his dirt and stone stay;
        // adding utilities.clear.other then allows it.
        assertEquals(List.of(Material.DIRT, Material.STONE), contents(bob));
        alice.addPermission("utilities.clear.other");
        assertEquals(List.of("You cleared Bob's inventory!"), run(alice, "/clear Bob"));
        assertEquals(List.of(), contents(bob));
    }
}
