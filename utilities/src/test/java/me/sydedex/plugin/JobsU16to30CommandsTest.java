/*
 * Tests for eight player commands on a test server built by PluginTest: fly, uuid, elytra, kill,
 * hat, vanish, speed and skull. Each test issues commands through run for a player or console for
 * the server console. It then compares the replies and the resulting player state, such as allowed
 * flight, armour slots, health, visibility and speeds. Commands aimed at another player are
 * checked for the target's notice, the reply for a target who is not online, and the permission
 * refusal. Some tests read or set plugin state directly: Utils.lastLocation, Vanish.vanished, and
 * the vanishJoin flag in the SettingsManager data.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

import me.sydedex.plugin.commands.Vanish;
import me.sydedex.plugin.events.custom.PlayerToggleFlyEvent;

/** U16 /fly, U17 /uuid, U18 /elytra, U19 /kill, U20 /hat, U21 /vanish, U26 /speed, U29 /skull. */
class JobsU16to30CommandsTest extends PluginTest {

    // U16

    @Test
    void flyTogglesOwnFlightAndFiresTheToggleEventWithTheFormerState() {
        // Records "name canFly" for each PlayerToggleFlyEvent, so the final check sees both the
        // order of the events and the state each one carried.
        List<String> events = new ArrayList<>();
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void on(PlayerToggleFlyEvent e) {
                events.add(e.getPlayer().getName() + " " + e.getCanFly());
            }
        }, server.getPluginManager().getPlugin("Utilities"));
        Player alice = op("Alice");
        Player bob = join("Bob");

        // Alice is op, so she can toggle her own flight with no argument.
        assertEquals(List.of("Fly enabled"), run(alice, "/fly"));
        assertTrue(alice.getAllowFlight());
        assertEquals(List.of("Fly disabled"), run(alice, "/fly"));
        assertFalse(alice.getAllowFlight());
        // The console's wording for another player differs from the player's wording checked
        // below.
        assertEquals(List.of("You enabled Bob's fly"), console("fly Bob"));
        assertTrue(bob.getAllowFlight());
        assertEquals(List.of("You disabled fly for Bob"), run(alice, "/fly Bob"));
        // Each event carries the state before the toggle: Alice goes from off to on (false), then
        // from on to off (true); Bob is enabled by the console (false) and then disabled by Alice
        // (true).
        assertEquals(List.of("Alice false", "Alice true", "Bob false", "Bob true"), events);
    }

    @Test
    void flyForAnotherPlayerTellsBothAndNeedsTheOtherPermission() {
        Player alice = join("Alice");
        Player bob = join("Bob");
        // utilities.fly alone is not enough to target someone else.
        alice.addPermission("utilities.fly");
        assertEquals(List.of("You don't have permission to do this"), run(alice, "/fly Bob"));
        alice.addPermission("utilities.fly.other");
        said(bob);
        // Once utilities.fly.other is added, the sender gets a confirmation and Bob gets a notice
        // naming Alice.
        assertEquals(List.of("You enabled fly for Bob"), run(alice, "/fly Bob"));
        assertEquals(List.of("Alice enabled your fly"), said(bob));
        assertTrue(bob.getAllowFlight());
        assertEquals(List.of("That player is not online"), run(alice, "/fly Carol"));
        // Only the first reply line is checked for a console /fly with no player.
        assertEquals("You must specify a player!", console("fly").get(0));
        // Two names are one argument too many.
        assertEquals(List.of("You gave too many arguments"), run(alice, "/fly Bob Alice"));
    }

    // U17

    @Test
    void uuidShowsOwnAndAnotherPlayersUuid() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // Alice's own UUID, another player's UUID asked by her, and the same asked from the
        // console each use a different wording.
        assertEquals(List.of("Your UUID is " + alice.getUniqueId()), run(alice, "/uuid"));
        assertEquals(List.of("The UUID of Bob is " + bob.getUniqueId()), run(alice, "/uuid Bob"));
        assertEquals(List.of("Bob's UUID is " + bob.getUniqueId()), console("uuid Bob"));
        assertEquals(List.of("That player is not online"), run(alice, "/uuid Carol"));
        // Bob lacks op, so even looking up another player's UUID is refused.
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/uuid Alice"));
    }

    // U18

    @Test
    void elytraReplacesTheChestplateAndGivesTheOldOneBack() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        alice.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
        assertEquals(List.of("You are now wearing an elytra"), run(alice, "/elytra"));
        assertEquals(Material.ELYTRA, alice.getInventory().getChestplate().getType());
        // The replaced iron chestplate goes back into Alice's inventory.
        assertTrue(alice.getInventory().contains(Material.IRON_CHESTPLATE));

        said(bob);
        assertEquals(List.of("You gave Bob an elytra"), run(alice, "/elytra Bob"));
        // Draining Bob's messages first leaves only Alice's notice.
        assertEquals(List.of("Alice gave you an elytra"), said(bob));
        assertEquals(Material.ELYTRA, bob.getInventory().getChestplate().getType());
        // The console gets its own wording for the same action.
        assertEquals(List.of("You changed Bob's chestplate to elytra!"), console("elytra Bob"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/elytra Alice"));
    }

    @Test
    void elytraDropsTheOldChestplateWhenTheInventoryIsFull() {
        Player alice = op("Alice");
        // Thirty-six stacks of 64 stone fill the main inventory, so the old chestplate has nowhere
        // to go.
        for (int i = 0; i < 36; i++) alice.getInventory().addItem(new ItemStack(Material.STONE, 64));
        alice.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
        assertEquals(List.of("You are now wearing an elytra"), run(alice, "/elytra"));
        assertEquals(Material.ELYTRA, alice.getInventory().getChestplate().getType());
        // Instead, the chestplate must lie in the world as a dropped item entity.
        assertTrue(alice.getWorld().getEntities().stream()
                .anyMatch(e -> e instanceof Item && ((Item) e).getItemStack().getType() == Material.IRON_CHESTPLATE));
    }

    @Test
    void elytraIsRefusedOnA18Server() throws Exception {
        start("1.8.8");
        Player alice = op("Alice");
        // On 1.8.8 the command refuses, and the chestplate slot stays empty.
        assertEquals(List.of("You can't use this on your server version!"), run(alice, "/elytra"));
        assertNull(alice.getInventory().getChestplate());
    }

    // U19

    @Test
    void killKillsAPlayerKeepsTheirLocationForBackAndTellsEveryone() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // Moving Bob ten blocks along x and z makes his death spot differ from where he respawns.
        bob.teleport(bob.getLocation().add(10, 0, 10));
        bob.setHealth(5);
        said(bob);
        // Alice gets the death message like every player, followed by her confirmation.
        assertEquals(List.of("Bob died", "You killed Bob"), run(alice, "/kill Bob"));
        assertEquals(List.of("Bob died"), said(bob));
        // Bob is back at full health after the kill.
        assertEquals(20, bob.getHealth());
        // lastLocation holds the death spot, ten blocks along x from where Bob now stands, which
        // is the location the test name says is kept for back.
        assertEquals(10, Utils.lastLocation.get(bob).getX() - bob.getLocation().getX());

        // The console receives only the confirmation, while Bob still sees the death message.
        assertEquals(List.of("You killed Bob"), console("kill Bob"));
        assertEquals(List.of("Bob died"), said(bob));
        assertEquals(List.of("That player is not online"), run(alice, "/kill Carol"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/kill"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/kill Alice"));
        // The refused /kill left Alice's health untouched.
        assertEquals(20, alice.getHealth());
    }

    // U20

    @Test
    void hatSwapsTheHeldItemWithTheHelmet() {
        Player alice = op("Alice");
        // With an empty hand, nothing is swapped.
        assertEquals(List.of("You must hold an item"), run(alice, "/hat"));
        alice.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
        alice.setItemInHand(new ItemStack(Material.GLASS));
        // The held glass goes onto the head, and the old iron helmet comes back into the hand.
        assertEquals(List.of("Enjoy your new hat"), run(alice, "/hat"));
        assertEquals(Material.GLASS, alice.getInventory().getHelmet().getType());
        assertEquals(Material.IRON_HELMET, alice.getItemInHand().getType());
        assertEquals(List.of("You gave too many arguments"), run(alice, "/hat on"));
    }

    // U21

    @Test
    void vanishHidesThePlayerFromEveryoneAndShowsThemAgain() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        said(bob);
        // The sender sees the "[-]" line like everyone else, followed by the confirmation.
        assertEquals(List.of("[-] Alice", "Vanish enabled"), run(alice, "/vanish"));
        assertEquals(List.of("[-] Alice"), said(bob));
        assertFalse(bob.canSee(alice));
        // Vanish.vanished is static state, also used by the vanish-on-join test below.
        assertTrue(Vanish.vanished.contains(alice));
        // Carol joins after the vanish and still cannot see Alice.
        assertFalse(join("Carol").canSee(alice), "hidden from a player who joins later too");

        // Running /vanish again reverses it, sending "[+]" and showing Alice again.
        assertEquals(List.of("[+] Alice", "Vanish disabled"), run(alice, "/vanish"));
        assertEquals(List.of("[+] Alice"), said(bob));
        assertTrue(bob.canSee(alice));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/vanish"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/vanish now"));
    }

    @Test
    void aPlayerMarkedVanishJoinJoinsHiddenAndSilent() {
        Player alice = join("Alice");
        // Bob's vanishJoin flag is set in the data file under his offline UUID before he joins.
        SettingsManager.getInstance().getData().set(Player.offlineUuid("Bob") + ".vanishJoin", true);
        // Draining Alice's messages means any join notice for Bob would show up in the check
        // below.
        said(alice);
        Player bob = op("Bob");
        assertFalse(alice.canSee(bob));
        assertTrue(Vanish.vanished.contains(bob));
        // Bob's join sends Alice nothing.
        assertEquals(List.of(), said(alice));

        // Quitting removes Bob from the shared vanished set.
        server.quit(bob);
        assertFalse(Vanish.vanished.contains(bob));
    }

    // U26

    @Test
    void speedSetsWalkOrFlySpeedOfOneselfOrAnother() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // The level is divided by ten, so 5 gives a walk speed of 0.5.
        assertEquals(List.of("Your walk speed has been set to 5"), run(alice, "/speed 5"));
        assertEquals(0.5f, alice.getWalkSpeed());
        alice.setAllowFlight(true);
        alice.setFlying(true);
        // Because Alice is now flying, the level sets her fly speed instead: 10 gives 1.0.
        assertEquals(List.of("Your fly speed has been set to 10"), run(alice, "/speed 10"));
        assertEquals(1.0f, alice.getFlySpeed());

        said(bob);
        // Bob is not flying, so level 1 sets his walk speed to 0.1.
        assertEquals(List.of("You set the walk speed of Bob to 1"), run(alice, "/speed 1 Bob"));
        assertEquals(List.of("Alice set your walk speed to 1"), said(bob));
        // 0.1 is compared with a tolerance, since the float produced by the conversion may not
        // equal the literal exactly.
        assertEquals(0.1f, bob.getWalkSpeed(), 1e-6);
        assertEquals(List.of("That player is not online"), run(alice, "/speed 3 Carol"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/speed 3"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/speed"));
    }

    @Test
    void speedOutsideOneToTenIsRefused() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // 0 is below the range, and 11 for Bob is above it.
        assertEquals(List.of("You must fill in an integer between 1-10"), run(alice, "/speed 0"));
        assertEquals(List.of("You must fill in an integer between 1-10"), run(alice, "/speed 11 Bob"));
        // Both walk speeds are still 0.2, so neither refused call changed anything.
        assertEquals(0.2f, alice.getWalkSpeed());
        assertEquals(0.2f, bob.getWalkSpeed());
    }

    // U29

    @Test
    void skullGivesTheHeadOfTheNamedPlayerOnlineOrNot() {
        Player alice = op("Alice");
        // Notch is not a player in this test, so the head is made from the name alone.
        assertEquals(List.of("You got the head of Notch"), run(alice, "/skull Notch"));
        // The head is found in the first skull slot of Alice's inventory.
        ItemStack head = alice.getInventory().getItem(alice.getInventory().first(Material.SKULL_ITEM));
        assertEquals(3, head.getDurability());
        // The skull's owner is the name that was given.
        assertEquals("Notch", ((SkullMeta) head.getItemMeta()).getOwner());
        run(alice, "/skull Bob");
        // The first head still holds one, so Bob's head did not stack onto Notch's.
        assertEquals(1, head.getAmount());
        // Bob's head lands in the next slot, even though Bob is not online at this point.
        assertEquals("Bob", ((SkullMeta) alice.getInventory().getItem(1).getItemMeta()).getOwner());
        assertEquals(List.of("You must give more arguments"), run(alice, "/skull"));
        // Bob joins only here, without op, and is refused.
        assertEquals(List.of("You don't have permission to do this"), run(join("Bob"), "/skull Alice"));
    }
}
