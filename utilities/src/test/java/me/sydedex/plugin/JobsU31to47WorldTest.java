/*
 * Exercises the killall, worldteleport, setspawn/spawn and world commands by running them as
 * players or as the console and asserting on the exact reply lines. It also checks the entity
 * types left in a world, where players end up and what appears in the server's world container.
 * The helpers types and spawn fill a world and read it back, while the statically imported at and
 * assertAt come from JobsU31to47Test. Each test builds its own players and worlds, starting from
 * the default world named "world".
 */
package me.sydedex.plugin;

import static me.sydedex.plugin.JobsU31to47Test.assertAt;
import static me.sydedex.plugin.JobsU31to47Test.at;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

/** U36 killall, U38 worldteleport, U39 setspawn and spawn, U47 world. */
class JobsU31to47WorldTest extends PluginTest {

    /**
     * Keeps the order in which world.getEntities() returns entities, so list assertions check
     * order as well as content; the tests expect joined players to come after the mobs spawned
     * later.
     */
    static List<EntityType> types(World world) {
        List<EntityType> types = new ArrayList<>();
        for (Entity e : world.getEntities()) types.add(e.getType());
        return types;
    }

    /**
     * Every entity goes to the same block 3,64,3, so the tests tell entities apart only by type,
     * never by position.
     */
    static void spawn(World world, EntityType... types) {
        for (EntityType type : types) world.spawnEntity(new Location(world, 3, 64, 3), type);
    }

    // U36 killall

    @Test
    void killallRemovesOneTypeFromTheSendersWorld() {
        Player alice = op("Alice");
        World world = alice.getWorld();
        spawn(world, EntityType.COW, EntityType.COW, EntityType.ZOMBIE);

        // With only a type, killall acts on the sender's own world, and the reply builds the
        // plural by appending "s" to the type name ("cows"; see also "sheeps" further down).
        assertEquals(List.of("All cows in world have been removed"), run(alice, "/killall cow"));
        // The cow-specific kill leaves the zombie and Alice's player entity untouched.
        assertEquals(List.of(EntityType.ZOMBIE, EntityType.PLAYER), types(world));
    }

    @Test
    void theAnimalAndAllGroupsRemoveTheirEntitiesButNoPlayers() {
        Player alice = op("Alice");
        World world = alice.getWorld();
        spawn(world, EntityType.COW, EntityType.WOLF, EntityType.SPIDER, EntityType.ZOMBIE, EntityType.DROPPED_ITEM);

        // The animal group removes the cow and the wolf and, as asserted here, also the spider,
        // while the zombie and the dropped item stay.
        assertEquals(List.of("All animals in world have been removed"), run(alice, "/killall animal"));
        assertEquals(List.of(EntityType.ZOMBIE, EntityType.DROPPED_ITEM, EntityType.PLAYER), types(world));
        // The all group then clears the zombie and the dropped item, but the player entity still
        // survives.
        assertEquals(List.of("All entities in world have been removed"), run(alice, "/killall all"));
        assertEquals(List.of(EntityType.PLAYER), types(world));
    }

    @Test
    void killallPlayerKillsEveryoneInTheWorldOnly() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        Player carol = join("Carol");
        World other = server.createWorld(new WorldCreator("other"));
        at(bob, 20, 64, 20);
        carol.teleport(new Location(other, 20, 64, 20));

        // Killing players works only inside the sender's world: Bob, in the same world, is sent
        // back to the world spawn 0.5,64,0.5, while Carol in "other" stays where she is.
        assertEquals(List.of("All players in world have been removed"), run(alice, "/killall player"));
        assertAt(bob, alice.getWorld(), 0.5, 64, 0.5);
        // Utils.lastLocation keeps the place Bob stood before he was killed, here 20,64,20.
        assertEquals(new Location(alice.getWorld(), 20, 64, 20), Utils.lastLocation.get(bob));
        // The sender is not exempt: Alice also gets an entry, equal to where she currently stands.
        assertEquals(alice.getLocation(), Utils.lastLocation.get(alice));
        assertAt(carol, other, 20, 64, 20);
    }

    @Test
    void killallInANamedWorldFromAPlayerOrTheConsole() {
        Player alice = op("Alice");
        World other = server.createWorld(new WorldCreator("other"));
        spawn(other, EntityType.ZOMBIE, EntityType.SHEEP);
        spawn(alice.getWorld(), EntityType.ZOMBIE, EntityType.SHEEP);

        // The console has no world of its own, so it names one; the reply then uses that world's
        // name instead of "world".
        assertEquals(List.of("All zombies in other have been removed"), console("killall zombie other"));
        assertEquals(List.of(EntityType.SHEEP), types(other));
        assertEquals(List.of("All sheeps in other have been removed"), run(alice, "/killall sheep other"));
        assertEquals(List.of(), types(other));
        // Both kills in "other" leave the sender's world, with its own zombie and sheep,
        // untouched.
        assertEquals(List.of(EntityType.ZOMBIE, EntityType.SHEEP, EntityType.PLAYER), types(alice.getWorld()));

        assertEquals(List.of("The world nowhere does not exist!"), run(alice, "/killall zombie nowhere"));
        assertEquals(List.of("The world nowhere does not exist!"), console("killall zombie nowhere"));
        // A console killall without a world is refused rather than falling back to any world.
        assertEquals(List.of("You must specify a world to kill all selected entities in"), console("killall zombie"));
    }

    @Test
    void killallAnswersInTheLanguageAndNeedsTheTypesPermission() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        spawn(alice.getWorld(), EntityType.COW, EntityType.PIG);
        // After Alice's language is switched to NL the reply is Dutch, but the pluralised type
        // name stays as typed plus "s".
        AdvancedMultiLanguageAPI.setLanguageOfUuid(alice.getUniqueId().toString(), "NL");
        assertEquals(List.of("Alle cows in world zijn verwijderd"), run(alice, "/killall cow"));

        // Bob lacks the base node utilities.killall and is refused outright.
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/killall pig"));
        bob.addPermission("utilities.killall");
        // With only the base node, the pig kill is answered with the list of allowed types, so
        // each type also needs its own utilities.killall.<type> node.
        List<String> refused = run(bob, "/killall pig");
        assertTrue(refused.get(0).startsWith("You must choose one of the following entity types: player, cow,"), refused.get(0));
        bob.addPermission("utilities.killall.pig");
        assertEquals(List.of("All pigs in world have been removed"), run(bob, "/killall pig"));
        // Bob's kill acts on the world he shares with Alice, so her earlier cow kill plus this pig
        // kill leave just the two players.
        assertEquals(List.of(EntityType.PLAYER, EntityType.PLAYER), types(alice.getWorld()));
        // With no arguments the reply lists every accepted type, group names such as animal, all
        // and drops included, in a fixed order that the completion test below also relies on.
        assertEquals("You must choose one of the following entity types: player, cow, armor_stand, sheep, chicken, drops, bat, pig, arrow, blaze, boat, spider, animal, all, cave_spider, creeper, donkey, guardian, ender_crystal, ender_dragon, ghast, giant, horse, husk, iron_golem, item_frame, llama, magma_cube, minecart, mule, mushroom_cow, ocelot, painting, parrot, pig_zombie, polar_bear, rabbit, shulker, silverfish, skeleton, skeleton_horse, slime, snowman, squid, stray, vex, villager, vindicator, evoker, enderman, endermite, witch, wither, wolf, wither_skeleton, zombie, zombie_horse, zombie_villager, elder_guardian",
                run(alice, "/killall").get(0));
    }

    @Test
    void killallCompletesTypesThenWorlds() {
        Player alice = op("Alice");
        server.createWorld(new WorldCreator("other"));
        // Types complete by prefix in the same order as the list above: armor_stand, arrow,
        // animal, all.
        assertEquals(List.of("armor_stand", "arrow", "animal", "all"), server.tabComplete(alice, "killall a"));
        // Prefix matching ignores case, so "AN" still yields animal.
        assertEquals(List.of("animal"), server.tabComplete(alice, "killall AN"));
        // After a type and a space, the second argument completes world names, the default world
        // first and then "other".
        assertEquals(List.of("world", "other"), server.tabComplete(alice, "killall cow "));
        assertEquals(List.of("other"), server.tabComplete(alice, "killall cow o"));
        // "dragon" matches nothing because only the start of ender_dragon is compared.
        assertEquals(List.of(), server.tabComplete(alice, "killall dragon"));
    }

    // U38 worldteleport

    @Test
    void worldteleportSendsSelfOrAnotherToAWorldsSpawn() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        World other = server.createWorld(new WorldCreator("other"));
        // Moving the spawn of "other" away from its default proves that worldteleport uses the
        // target world's spawn location.
        other.setSpawnLocation(10, 70, 10);

        assertEquals(List.of("You have been teleported to world other"), run(alice, "/worldteleport other"));
        assertAt(alice, other, 10, 70, 10);
        said(bob);
        // Naming a second player teleports that player, and both sender and target get their own
        // message.
        assertEquals(List.of("You teleported Bob to world other"), run(alice, "/worldteleport other Bob"));
        assertEquals(List.of("Alice teleported you to world other"), said(bob));
        assertAt(bob, other, 10, 70, 10);
    }

    @Test
    void worldteleportRefusesUnknownWorldsOfflinePlayersTheConsoleAndNoPermission() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        server.createWorld(new WorldCreator("other"));
        assertEquals(List.of("That world doesn't exist"), run(alice, "/worldteleport nowhere"));
        assertEquals(List.of("That player is not online!"), run(alice, "/worldteleport other Nobody"));
        // The argument-count check applies only when no world is given at all.
        assertEquals(List.of("You must give more arguments"), run(alice, "/worldteleport"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/worldteleport other"));
        // The console is refused even though it names a target player.
        assertEquals(List.of("You must be a player to perform this command"), console("worldteleport other Bob"));
        // After every refusal Bob is still at the default spawn, so none of them moved him.
        assertAt(bob, alice.getWorld(), 0.5, 64, 0.5);
    }

    // U39 setspawn, spawn, teleport to spawn on join

    @Test
    void setspawnStoresThePlaceThatSpawnAndJoiningLeadTo() {
        Player alice = op("Alice");
        World world = alice.getWorld();
        // A non-zero yaw 90 and pitch 10 let the /spawn check below prove that facing is restored
        // along with position.
        alice.teleport(new Location(world, 30, 70, -5, 90, 10));

        List<String> reply = run(alice, "/setspawn");
        // The reply embeds Location.toString() of the sender's position, so it is compared against
        // alice.getLocation() rather than a literal.
        assertEquals(List.of("The spawnpoint has been set to " + alice.getLocation()), reply);
        at(alice, 0, 64, 0);
        assertEquals(List.of("You have been teleported to the spawn"), run(alice, "/spawn"));
        // Full Location equality checks world, coordinates, yaw and pitch together.
        assertEquals(new Location(world, 30, 70, -5, 90, 10), alice.getLocation());

        // By default a joining player lands on the world's own spawn, not on the stored
        // spawnpoint.
        assertAt(join("Bob"), world, 0.5, 64, 0.5);
        JavaPlugin plugin = (JavaPlugin) server.getPluginManager().getPlugin("Utilities");
        // The flag is set only in the in-memory config, and it takes effect for the next join
        // without a reload.
        plugin.getConfig().set("settings.teleportToSpawnOnJoin", true);
        assertAt(join("Carol"), world, 30, 70, -5);
    }

    @Test
    void theSpawnIsSavedToConfigYmlAndSurvivesAReload() {
        Player alice = op("Alice");
        at(alice, 12, 66, 12);
        run(alice, "/setspawn");
        // The reload forces the spawn to be read back from disk, so the later /spawn only succeeds
        // if /setspawn saved it.
        run(alice, "/utilities reload");
        at(alice, 0, 64, 0);
        run(alice, "/spawn");
        assertAt(alice, alice.getWorld(), 12, 66, 12);
    }

    @Test
    void spawnCommandsRefuseTheConsoleArgumentsAndNoPermission() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        at(bob, 5, 64, 5);
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/setspawn"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/spawn"));
        // Bob's refused /spawn leaves him at 5,64,5.
        assertAt(bob, bob.getWorld(), 5, 64, 5);
        assertEquals(List.of("You gave too many arguments"), run(alice, "/setspawn here"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/spawn now"));
        assertEquals(List.of("You must be a player to perform this command"), console("setspawn"));
        assertEquals(List.of("You must be a player to perform this command"), console("spawn"));

        World world = alice.getWorld();
        // Setting the spawn inside mars and then removing mars leaves a stored spawn that points
        // at a world that no longer exists.
        run(alice, "/world create mars");
        run(alice, "/world tp mars");
        run(alice, "/setspawn");
        run(alice, "/world tp world");
        run(alice, "/world remove mars");
        // The stored spawn is not reset when its world is removed, so /spawn answers with a
        // missing-world message and Alice stays put.
        assertEquals(List.of("That world doesn't exist"), run(alice, "/spawn"));
        assertAt(alice, world, 0.5, 64, 0.5);
    }

    // U47 world

    @Test
    void worldCreatesTeleportsSetsSpawnCopiesAndRemoves() throws Exception {
        Player alice = op("Alice");
        assertEquals(List.of("World mars has succesfully been created"), run(alice, "/world create mars"));
        World mars = server.getWorld("mars");
        assertNotNull(mars);
        // Creating a world also creates its folder in the server's world container.
        assertTrue(new File(server.getWorldContainer(), "mars").isDirectory());

        assertEquals(List.of("You have been teleported to world mars"), run(alice, "/world tp mars"));
        assertAt(alice, mars, 0.5, 64, 0.5);
        at(alice, 7.6, 65, 3.2);
        // The reply echoes the exact coordinates 7.6, 65.0, 3.2, while the world spawn keeps only
        // the whole-block values 7,65,3.
        assertEquals(List.of("mars's spawnpoint has been set to 7.6, 65.0, 3.2"), run(alice, "/world setspawn"));
        assertEquals(new Location(mars, 7, 65, 3), mars.getSpawnLocation());

        // Copying prints a progress line before the success line.
        assertEquals(List.of("Copying and creating the world...", "World venus has succesfully been created"), run(alice, "/world copy mars venus"));
        assertNotNull(server.getWorld("venus"));
        // A level.dat file is put inside venus so that removal has to delete a folder that is not
        // empty.
        assertTrue(new File(server.getWorldContainer(), "venus/level.dat").createNewFile());
        assertEquals(List.of("World venus has succesfully been removed!"), run(alice, "/world remove venus"));
        assertNull(server.getWorld("venus"));
        // Removal unloads the world and deletes its folder from disk.
        assertFalse(new File(server.getWorldContainer(), "venus").exists());
    }

    @Test
    void worldCreatesANetherOrEndAndImportsAFolderWithoutAReply() {
        Player alice = op("Alice");
        // Giving an environment adds a "Creating the world..." line, whereas the plain create
        // above answers with one line only.
        assertEquals(List.of("Creating the world...", "World hell has succesfully been created"), run(alice, "/world create hell nether"));
        assertEquals(World.Environment.NETHER, server.getWorld("hell").getEnvironment());
        run(alice, "/world create far end");
        // "end" maps to World.Environment.THE_END.
        assertEquals(World.Environment.THE_END, server.getWorld("far").getEnvironment());
        // Only NORMAL, NETHER and END are accepted, so "flat" is refused.
        assertEquals(List.of("That world type doesn't exist. Choose between: &7NORMAL, NETHER, END"), run(alice, "/world create odd flat"));

        assertTrue(new File(server.getWorldContainer(), "old").mkdirs());
        // Importing an existing folder loads it as a world without sending any reply.
        assertEquals(List.of(), run(alice, "/world import old"));
        assertNotNull(server.getWorld("old"));
    }

    @Test
    void worldRefusesBadNamesUnknownWorldsOccupiedWorldsAndTheConsole() {
        Player alice = op("Alice");
        run(alice, "/world create mars");
        // A name containing a parent-directory step is refused both for create and for import, and
        // no world of that name is registered.
        assertEquals(List.of("That is not a valid world name!"), run(alice, "/world create ../outside"));
        assertEquals(List.of("That is not a valid world name!"), run(alice, "/world import ../outside"));
        assertNull(server.getWorld("../outside"));
        assertEquals(List.of("That world doesn't exist!"), run(alice, "/world remove nowhere"));
        assertEquals(List.of("That world doesn't exist!"), run(alice, "/world tp nowhere"));
        // The copy target must not exist yet; the default world counts as existing.
        assertEquals(List.of("World world already exists!"), run(alice, "/world copy mars world"));
        assertEquals(List.of("World nowhere is not a valid world!"), run(alice, "/world copy nowhere x"));
        // Copy needs both a source and a target name.
        assertEquals(List.of("You must specify two (different) worlds"), run(alice, "/world copy mars"));
        run(alice, "/world tp mars");
        // A world can't be removed while a player, here Alice, is inside it.
        assertEquals(List.of("All players have to be out of the selected world"), run(alice, "/world remove mars"));
        assertNotNull(server.getWorld("mars"));
        // Removing the default world fails, and both the loaded world and its folder stay.
        assertEquals(List.of("World world could not be removed!"), run(alice, "/world remove world"));
        assertNotNull(server.getWorld("world"));
        assertTrue(new File(server.getWorldContainer(), "world").isDirectory());
        assertEquals(List.of("You must choose between: teleport/tp, setspawn, delete/remove, create, copy"), run(alice, "/world"));
        // The console is refused before the world is created, so no moon world appears.
        assertEquals(List.of("You must be a player to perform this command"), console("world create moon"));
        assertNull(server.getWorld("moon"));
    }
}
