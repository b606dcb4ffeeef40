/*
 * Drives the Utilities plug-in's player commands through the inherited harness: /tpall,
 * /playerweather, /repair, /nickname, /fireball, /dragonball, /book, /back, /ip, /enchant, /helpop
 * and /top. A test joins players with op or join, then types a command with run or dispatches it
 * with console. It checks the colour-stripped replies, then the state the command should have
 * changed: positions, weather, items, stored data, entities or chat. Most commands get one test of
 * the working path and one of refusals, and the refusal test also asserts that nothing changed.
 * Each test begins on a freshly started server.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.WeatherType;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.DragonFireball;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.jupiter.api.Test;

import me.sydedex.plugin.events.custom.PlayerNicknameChangeEvent;

/** U48 to U53, U56 to U58, U60 and U62: commands on players, their items and their places. */
class JobsU48to63Test extends PluginTest {

    /**
     * Builds a point in the player's own world with yaw and pitch left at zero, so assertEquals
     * against getLocation compares the world, the three coordinates and that zero rotation.
     */
    Location at(Player p, double x, double y, double z) {
        return new Location(p.getWorld(), x, y, z);
    }

    // U48 /tpall [player]

    @Test
    void tpallBringsEveryoneToTheSenderOrToTheNamedPlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        Player carol = join("Carol");
        alice.teleport(at(alice, 1, 64, 1));
        bob.teleport(at(bob, 10, 64, 10));
        carol.teleport(at(carol, -5, 64, 3));
        // Clears what Bob has received so far, so the said(bob) below sees only what /tpall sent
        // him.
        said(bob);

        // Alice gets both lines because /tpall also teleports the sender: she receives the summary
        // and the notice sent to every player moved.
        assertEquals(List.of("You teleported everyone to you", "You have been teleported to Alice"), run(alice, "/tpall"));
        assertEquals(at(alice, 1, 64, 1), bob.getLocation());
        assertEquals(at(alice, 1, 64, 1), carol.getLocation());
        assertEquals(List.of("You have been teleported to Alice"), said(bob));

        // Carol is moved back because the first /tpall took her to Alice at 1,64,1; with a name,
        // everyone goes to Carol's place, so Alice herself ends at -5,64,3.
        carol.teleport(at(carol, -5, 64, 3));
        // Only the first line is checked, since Alice's reply list also holds her own teleport
        // notice.
        assertEquals("You teleported everyone to Carol", run(alice, "/tpall Carol").get(0));
        assertEquals(at(alice, -5, 64, 3), alice.getLocation());
        assertEquals(at(alice, -5, 64, 3), bob.getLocation());

        // A third distinct spot, 7,64,7, so the console run can't pass by leaving players where
        // the last run put them; the console gets only the summary.
        carol.teleport(at(carol, 7, 64, 7));
        assertEquals(List.of("You teleported everyone to Carol"), console("tpall Carol"));
        assertEquals(at(alice, 7, 64, 7), alice.getLocation());
        assertEquals(at(alice, 7, 64, 7), bob.getLocation());
    }

    @Test
    void tpallRefusesWithoutPermissionAnUnknownPlayerAndTooManyArguments() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        bob.teleport(at(bob, 10, 64, 10));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/tpall"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/tpall Alice"));
        assertEquals(List.of("That player is not online"), run(alice, "/tpall Nobody"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/tpall Bob Alice"));
        // Without a name the console has no place to bring players to, so it is refused.
        assertEquals(List.of("You must be a player to perform this command"), console("tpall"));
        // Bob still at 10,64,10 shows that none of the refused runs teleported anyone.
        assertEquals(at(bob, 10, 64, 10), bob.getLocation());
    }

    // U49 /playerweather

    @Test
    void playerweatherSetsOwnAndOthersWeatherFromPlayerAndConsole() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // "rain" maps to WeatherType.DOWNFALL and "sun" to CLEAR; "reset" removes the personal
        // weather, so getPlayerWeather returns null.
        assertEquals(List.of("Your weather has been set to rain"), run(alice, "/playerweather rain"));
        assertEquals(WeatherType.DOWNFALL, alice.getPlayerWeather());

        assertEquals(List.of("The weather of Bob has been set to sun"), run(alice, "/playerweather sun Bob"));
        assertEquals(WeatherType.CLEAR, bob.getPlayerWeather());
        assertEquals(List.of("Alice set your weather to sun"), said(bob));

        // The console's reply is worded differently from a player's and prints the type in upper
        // case, RESET, while the player's reply repeats it as typed.
        assertEquals(List.of("Bob's weather has been set to RESET"), console("playerweather reset Bob"));
        assertNull(bob.getPlayerWeather());
        assertEquals(List.of("Your weather has been set to reset"), run(alice, "/playerweather reset"));
        assertNull(alice.getPlayerWeather());
    }

    @Test
    void playerweatherRefusesUnknownWeatherMissingPermissionAndAbsentPlayers() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("You must choose between: rain, sun, reset"), run(alice, "/playerweather snow"));
        assertEquals(List.of("You must specify a weather type"), run(alice, "/playerweather"));
        assertEquals(List.of("That player is not online"), run(alice, "/playerweather rain Nobody"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/playerweather rain"));
        // This permission allows setting one's own weather only; the next line shows that naming
        // another player is still refused.
        bob.addPermission("utilities.playerweather");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/playerweather rain Alice"));
        assertNull(alice.getPlayerWeather());
        // The console must name a player; this reply starts in lower case and has no full stop,
        // and the assertion checks that exact text.
        assertEquals(List.of("you must specify a player"), console("playerweather rain"));
        assertEquals(List.of("That player is not online"), console("playerweather rain Nobody"));
    }

    // U50 /repair

    @Test
    void repairMendsTheHeldItem() {
        Player alice = op("Alice");
        // The third argument makes an iron sword with 120 damage; /repair brings the durability
        // back to 0.
        alice.setItemInHand(new ItemStack(Material.IRON_SWORD, 1, (short) 120));
        assertEquals(List.of("Your item has been repaired"), run(alice, "/repair"));
        assertEquals(0, alice.getItemInHand().getDurability());
    }

    @Test
    void repairNeedsAHeldItemPermissionAPlayerAndNoArguments() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("You must hold an item"), run(alice, "/repair"));
        alice.setItemInHand(new ItemStack(Material.IRON_SWORD, 1, (short) 120));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/repair all"));
        bob.setItemInHand(new ItemStack(Material.IRON_SWORD, 1, (short) 120));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/repair"));
        // Bob's sword keeps its damage of 120, so the refused /repair changed nothing.
        assertEquals(120, bob.getItemInHand().getDurability());
        assertEquals(List.of("You must be a player to perform this command"), console("repair"));
    }

    // U51 /nickname

    public static class NicknameChanges implements Listener {
        /**
         * One entry per PlayerNicknameChangeEvent, in firing order, written as "name: old -> new".
         */
        final List<String> seen = new ArrayList<>();

        @EventHandler
        public void onChange(PlayerNicknameChangeEvent e) {
            // The old nickname is the player's plain name on a first change; the new one carries
            // colour codes already translated to §.
            seen.add(e.getPlayer().getName() + ": " + e.getOldNickname() + " -> " + e.getNickname());
        }
    }

    @Test
    void nicknameChangesTheDisplayNameStoresItAndFiresTheEvent() {
        NicknameChanges changes = new NicknameChanges();
        // Registered under the Utilities plug-in, before any command runs, so the listener catches
        // every change in this test.
        server.getPluginManager().registerEvents(changes, server.getPluginManager().getPlugin("Utilities"));
        Player alice = op("Alice");
        Player bob = join("Bob");

        // The reply shows the nickname without colour, because run strips colour codes from what
        // Alice received.
        assertEquals(List.of("Your nickname is now Ali"), run(alice, "/nickname &bAli"));
        assertEquals("§bAli", alice.getDisplayName());
        // The data file keeps the raw &bAli under "<uuid>.nickname", while the display name gets
        // the translated §bAli.
        assertEquals("&bAli", SettingsManager.getInstance().getData().getString(alice.getUniqueId() + ".nickname"));

        assertEquals(List.of("You changed the nickname of Bob to Bobby"), run(alice, "/nickname Bobby Bob"));
        assertEquals("Bobby", bob.getDisplayName());
        assertEquals(List.of("Alice changed your nickname to Bobby"), said(bob));

        assertEquals(List.of("You changed Bob's nickname to Robert"), console("nickname Robert Bob"));
        // A console change is announced to the target with the sender named "console" in lower
        // case.
        assertEquals(List.of("console changed your nickname to Robert"), said(bob));

        // Three events, one per change, in order; the console change is reported like a player's,
        // with Bobby as the old nickname.
        assertEquals(List.of("Alice: Alice -> §bAli", "Bob: Bob -> Bobby", "Bob: Bobby -> Robert"), changes.seen);
    }

    @Test
    void nicknameRefusesMissingArgumentsPermissionAndAbsentPlayers() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("You must give more arguments"), run(alice, "/nickname"));
        assertEquals(List.of("That player is not online"), run(alice, "/nickname Nick Nobody"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/nickname a b c"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/nickname Bobby"));
        // Bob may now rename himself but not others; renaming Alice is still refused and her
        // display name stays "Alice".
        bob.addPermission("utilities.nickname");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/nickname Ali Alice"));
        assertEquals("Alice", alice.getDisplayName());
        // The console replies end with "!", unlike the player replies to the same mistakes.
        assertEquals(List.of("You must specify a player!"), console("nickname Nick"));
        assertEquals(List.of("That player is not online!"), console("nickname Nick Nobody"));
    }

    // U52 /fireball and /dragonball

    @Test
    void fireballAndDragonballLaunchTheirProjectileFromThePlayer() {
        Player alice = op("Alice");
        // Both commands reply with nothing, so only the spawned entities show that they worked.
        assertEquals(List.of(), run(alice, "/fireball"));
        assertEquals(List.of(), run(alice, "/dragonball"));
        List<Class<?>> launched = new ArrayList<>();
        // Walks the world's entities, keeps only projectiles, checks that Alice is the shooter of
        // each and records their classes in the order getEntities returns them.
        for (Entity e : alice.getWorld().getEntities()) {
            if (e instanceof Projectile) {
                assertEquals(alice, ((Projectile) e).getShooter());
                launched.add(e.getClass());
            }
        }
        assertEquals(List.of(Fireball.class, DragonFireball.class), launched);
    }

    @Test
    void fireballNeedsItsOwnPermissionAPlayerAndNoArguments() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // Bob holds the fireball permission, yet /dragonball is refused, so each command has its
        // own permission.
        bob.addPermission("utilities.fireball");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/dragonball"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/fireball big"));
        assertEquals(List.of("You must be a player to perform this command"), console("fireball"));
        // Not a single projectile exists, so none of the refused runs launched anything.
        assertTrue(alice.getWorld().getEntities().stream().noneMatch(e -> e instanceof Projectile));
    }

    // U53 /book

    BookMeta book(Player p) {
        // Casts the held item's meta to BookMeta; valid only while the player holds a book.
        return (BookMeta) p.getItemInHand().getItemMeta();
    }

    @Test
    void bookSignsRetitlesReauthorsAndUnsignsTheHeldBook() {
        Player alice = op("Alice");
        // A writable book with one page, so the page can be checked after signing and unsigning.
        ItemStack quill = new ItemStack(Material.BOOK_AND_QUILL);
        BookMeta meta = (BookMeta) quill.getItemMeta();
        meta.addPage("Once upon a time");
        quill.setItemMeta(meta);
        alice.setItemInHand(quill);

        // Plain /book on a writable book signs it: it becomes WRITTEN_BOOK with the sender as
        // author, and no reply is sent.
        assertEquals(List.of(), run(alice, "/book"));
        assertEquals(Material.WRITTEN_BOOK, alice.getItemInHand().getType());
        assertEquals("Alice", book(alice).getAuthor());

        // Each sub-command takes one word, and their replies are not checked here.
        run(alice, "/book title Tales");
        run(alice, "/book author Bob");
        assertEquals("Tales", book(alice).getTitle());
        assertEquals("Bob", book(alice).getAuthor());

        // Plain /book on a written book turns it back into BOOK_AND_QUILL with its pages kept.
        run(alice, "/book");
        assertEquals(Material.BOOK_AND_QUILL, alice.getItemInHand().getType());
        assertEquals(List.of("Once upon a time"), book(alice).getPages());
    }

    @Test
    void bookNeedsABookPermissionAPlayerAndAtMostTwoArguments() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        alice.setItemInHand(new ItemStack(Material.STICK));
        assertEquals(List.of("You must hold a book"), run(alice, "/book"));
        // A written book counts as a book, unlike the stick above.
        alice.setItemInHand(new ItemStack(Material.WRITTEN_BOOK));
        // "title Long Tales" is three arguments, one over the limit, so the title stays null.
        assertEquals(List.of("You gave too many arguments"), run(alice, "/book title Long Tales"));
        assertNull(book(alice).getTitle());
        bob.setItemInHand(new ItemStack(Material.BOOK_AND_QUILL));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/book"));
        assertEquals(Material.BOOK_AND_QUILL, bob.getItemInHand().getType());
        assertEquals(List.of("You must be a player to perform this command"), console("book"));
    }

    // U56 /back

    @Test
    void backReturnsToWhereThePlayerDiedOrTeleportedFrom() {
        Player alice = op("Alice");
        alice.teleport(at(alice, 5, 64, 5));
        // Health 0 kills Alice, and she respawns at the world spawn as the next assertion shows;
        // /back then returns her to where she died.
        alice.setHealth(0);
        assertEquals(alice.getWorld().getSpawnLocation(), alice.getLocation());
        assertEquals(List.of(), run(alice, "/back"));
        assertEquals(at(alice, 5, 64, 5), alice.getLocation());

        // Stone at y 80 above 5,64,5 gives /top a block to climb to; /back afterwards returns her
        // to where /top took her from, so teleports are recorded as well as deaths.
        alice.getWorld().setTypeAt(5, 80, 5, Material.STONE);
        run(alice, "/top");
        run(alice, "/back");
        assertEquals(at(alice, 5, 64, 5), alice.getLocation());
    }

    @Test
    void backNeedsAPlaceToGoPermissionAPlayerAndNoArguments() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // A new player has neither died nor teleported, so there is nowhere to go back to.
        assertEquals(List.of("There is no location to go back to"), run(alice, "/back"));
        bob.teleport(at(bob, 5, 64, 5));
        bob.setHealth(0);
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/back"));
        bob.addPermission("utilities.back");
        assertEquals(List.of("You gave too many arguments"), run(bob, "/back now"));
        // Bob is still at the spawn, so none of his refused runs took him back.
        assertEquals(bob.getWorld().getSpawnLocation(), bob.getLocation());
        assertEquals(List.of("You must be a player to perform this command"), console("back"));
    }

    // U57 /ip [player]

    static String ip(Player p) {
        // The host address of the player's connection; the tests compare replies against it
        // instead of a fixed text.
        return p.getAddress().getAddress().getHostAddress();
    }

    @Test
    void ipTellsOwnAndOthersAddress() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("Your IP is " + ip(alice)), run(alice, "/ip"));
        assertEquals(List.of("The IP of Bob is " + ip(bob)), run(alice, "/ip Bob"));
        assertEquals(List.of("Bob's IP is " + ip(bob)), console("ip Bob"));
    }

    @Test
    void ipRefusesWithoutPermissionAnAbsentPlayerAndTooManyArguments() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/ip"));
        // The permission covers one's own address only; asking for Alice's is still refused.
        bob.addPermission("utilities.ip");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/ip Alice"));
        assertEquals(List.of("That player is not online"), run(alice, "/ip Nobody"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/ip Bob Alice"));
        // The console has no address of its own, so it must name a player, and its replies end
        // with "!".
        assertEquals(List.of("You must specify a player!"), console("ip"));
        assertEquals(List.of("That player is not online!"), console("ip Nobody"));
    }

    // U58 /enchant <enchantment> [level]

    @Test
    void enchantPutsTheEnchantmentOnTheHeldItemAtLevelOneOrTheGivenLevel() {
        Player alice = op("Alice");
        alice.setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
        // Names are read without regard to case, as both damage_all and DURABILITY work; without a
        // level the enchantment gets level 1.
        assertEquals(List.of(), run(alice, "/enchant damage_all"));
        assertEquals(List.of(), run(alice, "/enchant DURABILITY 7"));
        assertEquals(1, alice.getItemInHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        // Level 7 is kept as given, above the usual maximum of 3 for this enchantment, so the
        // level is not capped.
        assertEquals(7, alice.getItemInHand().getEnchantmentLevel(Enchantment.DURABILITY));
    }

    @Test
    void enchantRefusesAnUnknownEnchantmentAnEmptyHandAndNoArguments() {
        Player alice = op("Alice");
        // The empty hand is reported even though the name given is a real enchantment.
        assertEquals(List.of("You must hold an item"), run(alice, "/enchant mending"));
        alice.setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
        // "sharpness" is refused because names are matched against Bukkit's constant names, such
        // as DAMAGE_ALL, and not the game's own ids.
        assertEquals(List.of("That enchantment doesn't exist"), run(alice, "/enchant sharpness 5"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/enchant"));
        assertEquals(List.of("The level must be a number"), run(alice, "/enchant durability three"));
        // No refused run left an enchantment on the sword.
        assertTrue(alice.getItemInHand().getEnchantments().isEmpty());
    }

    @Test
    void enchantCompletesEnchantmentNamesInLowerCase() {
        Player alice = op("Alice");
        // The prefix "DAM" matches regardless of case, and the suggestions come back in lower case
        // in the order asserted.
        assertEquals(List.of("damage_all", "damage_undead", "damage_arthropods"), server.tabComplete(alice, "enchant DAM"));
        // An empty prefix offers one suggestion for each value of Enchantment.values().
        assertEquals(Enchantment.values().length, server.tabComplete(alice, "enchant ").size());
    }

    // U60 /helpop <message>

    @Test
    void helpopReachesEveryStaffMemberOnline() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        Player carol = join("Carol");
        // Bob may only send and Carol may only receive; Alice receives as an operator.
        bob.addPermission("utilities.helpop");
        carol.addPermission("utilities.helpop.receive");
        said(alice);
        // Clears the join messages so the later checks see only /helpop lines.
        said(carol);

        assertEquals(List.of("Your message has been sent to the staff: my house burns"), run(bob, "/helpop my house burns"));
        assertEquals(List.of("[HelpOp] Bob: my house burns"), said(alice));
        assertEquals(List.of("[HelpOp] Bob: my house burns"), said(carol));

        assertEquals(List.of("Your message has been sent to the staff: restart at 5"), console("helpop restart at 5"));
        // The console is shown by the name CONSOLE in what staff receive.
        assertEquals(List.of("[HelpOp] CONSOLE: restart at 5"), said(carol));
        // Bob lacks the receive permission, so the console's message does not reach him.
        assertEquals(List.of(), said(bob));
    }

    @Test
    void helpopNeedsPermissionAndAMessage() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        said(alice);
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/helpop hello"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/helpop"));
        // Neither the refused message nor the empty one reached the staff.
        assertEquals(List.of(), said(alice));
    }

    // U62 /top

    @Test
    void topTakesThePlayerOntoTheHighestBlockAtTheirXAndZ() {
        Player alice = op("Alice");
        // Alice stands at 3.5,64,-2.5 facing yaw 90, pitch 10; her block column is x 3, z -3,
        // since 3.5 rounds down to 3 and -2.5 rounds down to -3.
        alice.teleport(new Location(alice.getWorld(), 3.5, 64, -2.5, 90, 10));
        // Stone at 3,70,-3 is the highest block in her column, so /top puts her at y 71, standing
        // on it.
        alice.getWorld().setTypeAt(3, 70, -3, Material.STONE);
        assertEquals(List.of("You were teleported to the top"), run(alice, "/top"));
        // Only the height changes: x, z, yaw and pitch are all kept.
        assertEquals(new Location(alice.getWorld(), 3.5, 71, -2.5, 90, 10), alice.getLocation());
    }

    @Test
    void topNeedsPermissionAPlayerAndNoArguments() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        alice.getWorld().setTypeAt(0, 70, 0, Material.STONE);
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/top"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/top 5"));
        // Both players are still at the spawn, so neither refused /top moved anyone.
        assertEquals(alice.getWorld().getSpawnLocation(), bob.getLocation());
        assertEquals(alice.getWorld().getSpawnLocation(), alice.getLocation());
        assertEquals(List.of("You must be a player to perform this command"), console("top"));
    }
}
