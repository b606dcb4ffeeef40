/*
 * Drives the plugin through a test server to check three features: the armor menu opened by
 * /armor, the AFK state set by /afk and ended by player activity, and filling placeholders in chat
 * for permitted players. Each test builds players with op or join, sends commands with run or
 * console, and compares the returned lines and what other players received through said. The AFK
 * tests read the shared Afk.afk collection directly. They also register listeners on the Utilities
 * plugin to record the custom AFK events, which checks that one start and one end event fire, in
 * that order.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

import me.sydedex.plugin.commands.Afk;
import me.sydedex.plugin.events.custom.PlayerAfkEvent;
import me.sydedex.plugin.events.custom.PlayerNoLongerAfkEvent;

/** U27 /armor menu, U28 /afk and what ends it, U30 /placeholdertalk and placeholders in chat. */
class JobsU16to30ListenersTest extends PluginTest {

    // U27

    @Test
    void armorMenuClickPutsOnTheWholeOutfitOfThatMaterial() {
        // The helmet slot holds glass first, so the later check shows the menu replaces a worn
        // helmet rather than only filling an empty slot; the empty list shows /armor replies
        // nothing when it opens.
        Player alice = op("Alice");
        alice.getInventory().setHelmet(new ItemStack(Material.GLASS));
        assertEquals(List.of(), run(alice, "/armor"));
        assertEquals("§b§lArmor", alice.getOpenInventory().getTitle());
        assertEquals(Material.LEATHER_CHESTPLATE, alice.getOpenInventory().getItem(2).getType());

        // A click on slot 0 must leave the menu open, while slot 6 dresses the player in the full
        // diamond set, leaves nothing on the cursor and closes the menu.
        server.click(alice, 0);
        assertNotNull(alice.getOpenInventory());
        server.click(alice, 6);
        assertNull(alice.getItemOnCursor());
        PlayerInventory worn = alice.getInventory();
        assertEquals(List.of(Material.DIAMOND_HELMET, Material.DIAMOND_CHESTPLATE, Material.DIAMOND_LEGGINGS, Material.DIAMOND_BOOTS),
                List.of(worn.getHelmet().getType(), worn.getChestplate().getType(), worn.getLeggings().getType(), worn.getBoots().getType()));
        assertNull(alice.getOpenInventory());

        // The menu is reopened because the previous click closed it; slot 3 is expected to give
        // gold, checked here through the leggings only.
        run(alice, "/armor");
        server.click(alice, 3);
        assertEquals(Material.GOLD_LEGGINGS, worn.getLeggings().getType());
    }

    @Test
    void armorIsOnlyForPlayersWithThePermission() {
        // Bob, made with join rather than op, is refused and no menu opens; the console is refused
        // as a non-player, and a player made with op is still refused once an argument is added.
        Player bob = join("Bob");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/armor"));
        assertNull(bob.getOpenInventory());
        assertEquals(List.of("You must be a player to perform this command"), console("armor"));
        assertEquals(List.of("You gave too many arguments"), run(op("Alice"), "/armor diamond"));
    }

    // U28

    @Test
    void afkIsToldToEveryoneAndEndsWhenThePlayerMoves() {
        // The anonymous listener is registered under the Utilities plugin and logs each custom
        // event, so the final assertion can check that one move yields one afk and one back event
        // in that order.
        List<String> events = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(PlayerAfkEvent e) {
                events.add("afk " + e.getPlayer().getName());
            }

            @EventHandler
            public void on(PlayerNoLongerAfkEvent e) {
                events.add("back " + e.getPlayer().getName());
            }
        }, server.getPluginManager().getPlugin("Utilities"));
        Player alice = op("Alice");
        Player bob = join("Bob");
        // Discards Bob's earlier lines, so the next said(bob) holds only the broadcast from /afk.
        said(bob);
        assertEquals(List.of("Alice is now afk"), run(alice, "/afk"));
        assertEquals(List.of("Alice is now afk"), said(bob));
        assertTrue(Afk.afk.contains(alice));

        // One block along x counts as movement and ends the AFK state; the second identical move
        // must broadcast nothing because Alice is no longer in Afk.afk.
        alice.move(alice.getLocation().add(1, 0, 0));
        assertEquals(List.of("Alice is no longer afk"), said(bob));
        assertFalse(Afk.afk.contains(alice));
        alice.move(alice.getLocation().add(1, 0, 0));
        assertEquals(List.of(), said(bob));
        assertEquals(List.of("afk Alice", "back Alice"), events);
    }

    @Test
    void chattingBuildingCommandsDroppingAndInteractingEachEndAfk() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // Each entry produces one kind of activity; chat is followed by one server tick because,
        // as the threaded test below shows, the end of AFK from chat happens on a later tick,
        // while the other entries raise their events directly.
        Map<String, Runnable> activities = Map.of(
                "chat", () -> { alice.chat("back"); server.tick(1); },
                "place", () -> server.getPluginManager().callEvent(new BlockPlaceEvent(alice.getLocation().getBlock(), alice)),
                "break", () -> server.getPluginManager().callEvent(new BlockBreakEvent(alice.getLocation().getBlock(), alice)),
                "command", () -> alice.chat("/uuid"),
                "drop", () -> server.getPluginManager().callEvent(
                        new PlayerDropItemEvent(alice, new Item(alice.getLocation()))),
                "interact", () -> server.getPluginManager().callEvent(new PlayerInteractEvent(alice)));
        // Map.of gives no iteration order, so each round re-enters AFK with /afk and clears Bob's
        // lines first, keeping the activities independent; the key labels any failed assertion.
        for (Map.Entry<String, Runnable> activity : activities.entrySet()) {
            run(alice, "/afk");
            said(bob);
            activity.getValue().run();
            assertFalse(Afk.afk.contains(alice), activity.getKey());
            assertTrue(said(bob).contains("Alice is no longer afk"), activity.getKey());
        }
    }

    @Test
    void chatFromItsOwnThreadEndsAfkOnTheServersThread() throws Exception {
        // Records the thread on which each end-of-AFK event is fired.
        List<Thread> threads = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(PlayerNoLongerAfkEvent e) {
                threads.add(Thread.currentThread());
            }
        }, server.getPluginManager().getPlugin("Utilities"));
        Player alice = op("Alice");
        run(alice, "/afk");
        // Alice chats from a fresh thread and join waits for it to finish; only the following tick
        // ends AFK, which is why the single recorded thread must be the test's own thread and not
        // the chat thread.
        Thread chat = new Thread(() -> alice.chat("back"));
        chat.start();
        chat.join();
        server.tick(1);
        assertEquals(List.of(Thread.currentThread()), threads);
        assertFalse(Afk.afk.contains(alice));
        assertTrue(said(alice).contains("Alice is no longer afk"));
    }

    @Test
    void afkForAnotherPlayerFromAPlayerOrTheConsole() {
        // Both players are made with join, so permissions are added one at a time: utilities.afk
        // alone is not enough to target Bob, and adding utilities.afk.other is.
        Player alice = join("Alice");
        Player bob = join("Bob");
        alice.addPermission("utilities.afk");
        assertEquals(List.of("You don't have permission to do this"), run(alice, "/afk Bob"));
        alice.addPermission("utilities.afk.other");
        said(bob);
        assertEquals(List.of("Bob is now afk"), run(alice, "/afk Bob"));
        assertEquals(List.of("Bob is now afk"), said(bob));
        assertTrue(Afk.afk.contains(bob));
        // Running /afk on a player who is already AFK toggles it off; the console gets no reply
        // while Bob still gets the broadcast.
        assertEquals(List.of(), console("afk Bob"));
        assertEquals(List.of("Bob is no longer afk"), said(bob));
        assertFalse(Afk.afk.contains(bob));
        assertEquals(List.of("That player is not online"), run(alice, "/afk Carol"));
        assertEquals(List.of("That player is not online"), console("afk Carol"));
        assertEquals(List.of("You must specify a player"), console("afk"));
    }

    // U30

    @Test
    void placeholderTalkHelpExplainsWhatIsNeeded() {
        // The help text has seven lines and is the same whether a player made with join or the
        // console asks for it.
        List<String> help = run(join("Bob"), "/placeholdertalk help");
        assertEquals(7, help.size());
        assertEquals("-------------[ PlaceholderTalk ]-------------", help.get(0));
        assertEquals(" - PlaceholderAPI plugin", help.get(2));
        assertEquals(help, console("placeholdertalk help"));
    }

    @Test
    void placeholdersInChatAreFilledOnlyForPlayersWithThePermission() {
        // Only Alice gets utilities.placeholdertalk, so %utilities_world% is replaced by her
        // world's name, here world, while Bob's identical text stays raw.
        Player alice = join("Alice");
        Player bob = join("Bob");
        alice.addPermission("utilities.placeholdertalk");
        said(bob);
        alice.chat("I am in %utilities_world%");
        assertEquals(List.of("Alice: I am in world"), said(bob));
        assertEquals(List.of("Bob: I am in %utilities_world%"), run(bob, "I am in %utilities_world%"));

        // Firing the chat event directly checks that the event's message text itself is rewritten,
        // not only the line other players see.
        AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(false, alice, "my name is %utilities_name%", new LinkedHashSet<>(List.of(alice, bob)));
        server.getPluginManager().callEvent(chat);
        assertEquals("my name is Alice", chat.getMessage());
    }
}
