/*
 * Tests personal data kept by the plugin: named homes, birthdays with the actions run when a
 * player joins on that day, and per-player chat colours picked from an inventory menu. Commands
 * are run as players or as the console, and the replies are checked together with the YAML files
 * in the Utilities data folder and chat as different readers see it. file resolves those YAML
 * files, consoleSaid and raw drain received messages so each check sees only new lines, and
 * birthdayActions and bobRejoinsWithBirthday set up a birthday join. storedColour reads the chat
 * colour back from data.yml on disk.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** U59 homes, U61 birthdays and U63 chat colours: what players store in homes.yml and data.yml. */
class JobsU48to63DataTest extends PluginTest {

    /**
     * Only builds the path inside the Utilities plugin's data folder; the file itself may not
     * exist yet.
     */
    File file(String name) {
        return new File(server.getPluginManager().getPlugin("Utilities").getDataFolder(), name);
    }

    /** What the console received since the last call, without colour codes. */
    List<String> consoleSaid() {
        List<String> lines = new ArrayList<>();
        // ChatColor.stripColor removes the section-sign colour codes, so assertions compare plain
        // text.
        for (String s : server.getConsoleSender().getReceivedMessages()) lines.add(ChatColor.stripColor(s));
        // Clearing the live list afterwards makes the next call return only messages that arrived
        // after this one.
        server.getConsoleSender().getReceivedMessages().clear();
        return lines;
    }

    /** What the player received since the last call, with colour codes. */
    static List<String> raw(Player p) {
        // The copy is taken before clearing, otherwise the returned list would be emptied along
        // with the player's.
        List<String> lines = new ArrayList<>(p.getReceivedMessages());
        p.getReceivedMessages().clear();
        return lines;
    }

    Location at(Player p, double x, double y, double z) {
        // Only builds a Location in the player's world facing yaw 90; it moves nobody, and callers
        // pass it to teleport or compare it.
        return new Location(p.getWorld(), x, y, z, 90, 0);
    }

    // U59 /createhome, /home, /deletehome, /homes

    @Test
    void homesAreMadeListedVisitedAndDeletedAndSurviveAReload() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        bob.addPermission("utilities.homelist");
        alice.teleport(at(alice, 10, 64, 10));
        assertEquals(List.of("Home base has been created"), run(alice, "/createhome base"));
        alice.teleport(at(alice, -20, 64, 5));
        run(alice, "/createhome mine");
        assertEquals(List.of("Homes: base, mine"), run(alice, "/homes"));
        // Bob's list is empty although Alice has two homes, so homes are kept per player.
        assertEquals(List.of("Homes: "), run(bob, "/homes"));

        // Reloading between creating and visiting the home shows that homes are read back from
        // storage.
        assertEquals(List.of("Succesfully reloaded"), run(alice, "/utilities reload"));
        assertEquals(List.of("You have been teleported to home base"), run(alice, "/home base"));
        // Equality includes the yaw 90 from at, so the facing stored with the home is restored
        // too.
        assertEquals(at(alice, 10, 64, 10), alice.getLocation());

        assertEquals(List.of("Home base has been removed"), run(alice, "/deletehome base"));
        // A second reload confirms the deletion was saved and not just made in memory.
        run(alice, "/utilities reload");
        assertEquals(List.of("Homes: mine"), run(alice, "/homes"));
        assertEquals(List.of("Home base doesn't exist"), run(alice, "/home base"));
    }

    @Test
    void homeCommandsRefuseDoublesUnknownNamesWrongArgumentCountsAndTheConsole() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        run(alice, "/createhome base");
        assertEquals(List.of("You already have a home with that name"), run(alice, "/createhome base"));
        assertEquals(List.of("Home nowhere doesn't exist"), run(alice, "/deletehome nowhere"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/home"));
        // A home name with a space splits into two arguments and is refused.
        assertEquals(List.of("You gave too many arguments"), run(alice, "/createhome my base"));
        assertEquals(List.of("You gave too many arguments"), run(alice, "/homes all"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/createhome base"));
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/home base"));
        assertEquals(List.of("You must be a player to perform this command"), console("createhome base"));
        assertEquals(List.of("You must be a player to perform this command"), console("home base"));
        // After all the refusals Alice still has her single home.
        assertEquals(List.of("Homes: base"), run(alice, "/homes"));
    }

    // U61 /birthday

    @Test
    void birthdayIsStoredWithTwoDigitDayAndMonthAndCheckedByPlayersAndTheConsole() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // Each single-digit day and month is padded to two digits, so 5-8-1999 becomes 05-08-1999
        // and the year stays as typed.
        assertEquals(List.of("Birthday has been set to: 05-08-1999"), run(alice, "/birthday 5-8-1999"));
        assertEquals(List.of("Alice's birthday is at: 05-08-1999"), run(bob, "/birthday check Alice"));
        // The console looks a birthday up with "birthday <name>", without the check word that
        // players use.
        assertEquals(List.of("Alice's birthday is at: 05-08-1999"), console("birthday Alice"));
        server.quit(alice);
        // The lookup still works after Alice has left, so it does not need the player online.
        assertEquals(List.of("Alice's birthday is at: 05-08-1999"), run(bob, "/birthday check Alice"));
    }

    @Test
    void birthdayPadsOnlyThePartThatLacksAZero() {
        Player alice = op("Alice");
        assertEquals(List.of("Birthday has been set to: 15-08-1999"), run(alice, "/birthday 15-8-1999"));
        assertEquals(List.of("Birthday has been set to: 05-10-1999"), run(alice, "/birthday 5-10-1999"));
        // A part that already has two digits is kept as it is.
        assertEquals(List.of("Birthday has been set to: 05-08-1999"), run(alice, "/birthday 05-8-1999"));
        assertEquals(List.of("Birthday has been set to: 15-10-1999"), run(alice, "/birthday 15-10-1999"));
    }

    @Test
    void birthdayChecksTheDayAgainstTheMonthsTrueLengthAndTheYear() {
        Player alice = op("Alice");
        // Taking next year from today's date keeps the future-date case valid whenever the test
        // runs.
        int nextYear = LocalDate.now().getYear() + 1;
        assertEquals(List.of("That month has 30 days only!"), run(alice, "/birthday 31-4-1999"));
        assertEquals(List.of("That month has 30 days only!"), run(alice, "/birthday 31-9-1999"));
        assertEquals(List.of("That month has 31 days only!"), run(alice, "/birthday 32-5-1999"));
        // 1999 is not a leap year, so February allows 28 days, and 29 is refused below.
        assertEquals(List.of("That month has 28 days only!"), run(alice, "/birthday 30-2-1999"));
        assertEquals(List.of("That month has 28 days only!"), run(alice, "/birthday 29-2-1999"));
        assertEquals(List.of("Birthday has been set to: 31-08-1999"), run(alice, "/birthday 31-8-1999"));
        // 2000 is a leap year, so 29-02-2000 is accepted.
        assertEquals(List.of("Birthday has been set to: 29-02-2000"), run(alice, "/birthday 29-2-2000"));
        assertEquals(List.of("That month has at least 1 day!"), run(alice, "/birthday 0-5-1999"));
        assertEquals(List.of("Months go only from 1-12! Not lower or greater!"), run(alice, "/birthday 1-13-1999"));
        assertEquals(List.of("Months go only from 1-12! Not lower or greater!"), run(alice, "/birthday 1-0-1999"));
        assertEquals(List.of("You can't be born in the future! I'm really sorry for ya!"), run(alice, "/birthday 1-1-" + nextYear));
        // Input needs three dash-separated numeric parts; a missing separator, a missing year and
        // a month written as text are all refused.
        assertEquals(List.of("Incorrect usage! Example: 15-08-1999"), run(alice, "/birthday 15081999"));
        assertEquals(List.of("Incorrect usage! Example: 15-08-1999"), run(alice, "/birthday 15-08"));
        assertEquals(List.of("Incorrect usage! Example: 15-08-1999"), run(alice, "/birthday 15-aug-1999"));
        // Only the last accepted date remains stored; every refused input left it unchanged.
        assertEquals(List.of("Alice's birthday is at: 29-02-2000"), run(alice, "/birthday check Alice"));
    }

    @Test
    void birthdayCheckNeedsANameAndAStoredBirthday() {
        Player alice = op("Alice");
        join("Bob");
        assertEquals(List.of("You must give more arguments"), run(alice, "/birthday"));
        assertEquals(List.of("You must give more arguments"), run(alice, "/birthday check"));
        // An unknown name such as Nobody gets the same answer as a player who has not set a
        // birthday.
        assertEquals(List.of("That player haven't set his birthday yet"), run(alice, "/birthday check Bob"));
        assertEquals(List.of("That player haven't set his birthday yet"), run(alice, "/birthday check Nobody"));
        assertEquals(List.of("You must specify a player"), console("birthday"));
        // The console's answer uses "hasn't" where the players' uses "haven't", so the two
        // messages are compared separately.
        assertEquals(List.of("That player hasn't set his birthday yet"), console("birthday Bob"));
        // For the console, "check Bob" counts as too many arguments, because it takes the name
        // directly.
        assertEquals(List.of("You gave too many arguments"), console("birthday check Bob"));
    }

    /** Writes the birthday actions into config.yml and reloads the plug-in's files. */
    void birthdayActions(String... lines) throws IOException {
        // Loads the data-folder config.yml from disk and replaces only settings.birthdayActions,
        // so every other setting is saved back unchanged.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
        config.set("settings.birthdayActions", List.of(lines));
        config.save(file("config.yml"));
        // The reload makes the plugin read the edited file; without it the actions would not
        // change.
        console("utilities reload");
    }

    /** Bob sets his birthday to the given day and month (as d-M) of 2000, leaves and joins again. */
    Player bobRejoinsWithBirthday(LocalDate day) {
        Player bob = join("Bob");
        // The pattern d-M writes no leading zeros, for example 5-8, and the fixed year 2000 keeps
        // the date from ever counting as in the future.
        run(bob, "/birthday " + day.format(DateTimeFormatter.ofPattern("d-M")) + "-2000");
        // Bob leaves and joins again because the birthday actions run on join, and the console is
        // drained in between so later checks see only what the rejoin caused.
        server.quit(bob);
        consoleSaid();
        return join("Bob");
    }

    @Test
    void birthdayActionsRunWithPlaceholdersWhenThePlayerJoinsOnTheirBirthday() throws IOException {
        Player alice = op("Alice");
        // The four prefixes send one action each: as a console command, as a command of the
        // player, as a message to the player and as a broadcast.
        birthdayActions("[console] ip %utilities_name%", "[player] balance", "[message] &dHappy birthday, %utilities_name%!",
                "[broadcast] &dIt is %utilities_name%'s birthday!");
        Player bob = bobRejoinsWithBirthday(LocalDate.now());
        said(alice);
        // Bob receives, in order, the output of his own balance command, the message and the
        // broadcast, with %utilities_name% replaced by his name.
        assertEquals(List.of("Your balance: $0", "Happy birthday, Bob!", "It is Bob's birthday!"), said(bob));
        // The console action ran "ip Bob", so its answer, containing Bob's address, went to the
        // console.
        assertTrue(consoleSaid().contains("Bob's IP is " + bob.getAddress().getAddress().getHostAddress()));
        server.tick(1);
        // Heart particles appear after one tick.
        assertNotNull(bob.getSpawnedParticles().get(Particle.HEART));
        server.quit(bob);
        bob.getSpawnedParticles().clear();
        server.tick(1);
        // Once Bob has quit, a further tick spawns no more hearts for him.
        assertNull(bob.getSpawnedParticles().get(Particle.HEART));
    }

    @Test
    void birthdayActionsRunAsWrittenWithoutPlaceholderApi() throws IOException {
        // With PlaceholderAPI disabled, placeholders are sent as written.
        server.getPluginManager().disablePlugin(server.getPluginManager().getPlugin("PlaceholderAPI"));
        Player alice = op("Alice");
        birthdayActions("[console] ip %utilities_name%", "[message] &dHappy birthday, %utilities_name%!",
                "[broadcast] &dA birthday today!");
        Player bob = bobRejoinsWithBirthday(LocalDate.now());
        // The message keeps %utilities_name% literally.
        assertEquals(List.of("Happy birthday, %utilities_name%!", "A birthday today!"), said(bob));
        // Alice gets only the broadcast, not the personal message.
        assertEquals(List.of("A birthday today!"), said(alice));
        // The console command looked up the literal placeholder as a name, which is not an online
        // player.
        assertTrue(consoleSaid().contains("That player is not online!"));
    }

    @Test
    void birthdayActionsWaitForTheBirthday() throws IOException {
        birthdayActions("[message] Happy birthday!");
        // A birthday set for tomorrow triggers neither the message nor the hearts on join.
        Player bob = bobRejoinsWithBirthday(LocalDate.now().plusDays(1));
        assertEquals(List.of(), said(bob));
        server.tick(1);
        assertNull(bob.getSpawnedParticles().get(Particle.HEART));
    }

    // U63 /chatcolor

    String storedColour(Player p) {
        // Reads data.yml from disk on every call under the key <uuid>.chatcolor, so it checks what
        // was saved and not what the plugin holds in memory.
        return YamlConfiguration.loadConfiguration(file("data.yml")).getString(p.getUniqueId() + ".chatcolor");
    }

    @Test
    void aColourPickedInTheMenuIsStoredAndColoursThatPlayersChatForEveryReader() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        Player carol = join("Carol");
        // /chatcolor opens a menu and sends no text.
        assertEquals(List.of(), run(alice, "/chatcolor"));
        assertEquals("§4Dark Red", alice.getOpenInventory().getTopInventory().getItem(3).getItemMeta().getDisplayName());
        server.click(alice, 3);
        // A click on a colour closes the menu and leaves nothing on the cursor.
        assertNull(alice.getOpenInventory());
        assertNull(alice.getItemOnCursor());
        assertEquals("dark_red", storedColour(alice));
        raw(alice);
        raw(bob);
        raw(carol);

        alice.chat("hello Bob");
        assertEquals(List.of("Alice: §4hello Bob"), raw(alice));
        // Each reader gets a separately formatted line: Bob, who is named in the message, sees his
        // own name highlighted and then reset, while Alice and Carol see it plain.
        assertEquals(List.of("Alice: §4hello §b§nBob§r"), raw(bob));
        assertEquals(List.of("Alice: §4hello Bob"), raw(carol));

        // Chatting a line that starts with a slash runs it as a command, so Bob opens the menu
        // this way.
        bob.chat("/chatcolor");
        server.click(bob, 5);
        // The line is coloured for readers other than the sender too.
        bob.chat("hi all");
        assertEquals(List.of("Bob: §6hi all"), raw(alice));
        assertEquals(List.of("Bob: §6hi all"), raw(carol));
    }

    @Test
    void theChatColourIsReadAgainFromDataYmlOnReload() throws IOException {
        Player alice = op("Alice");
        Player bob = join("Bob");
        run(alice, "/chatcolor");
        server.click(alice, 3);
        YamlConfiguration data = YamlConfiguration.loadConfiguration(file("data.yml"));
        // data.yml is edited behind the plugin's back to hold green instead of the picked colour.
        data.set(alice.getUniqueId() + ".chatcolor", "green");
        data.save(file("data.yml"));

        run(alice, "/utilities reload");
        raw(bob);
        alice.chat("after the reload");
        // After the reload the new colour is used, so reloading reads colours again from data.yml.
        assertEquals(List.of("Alice: §aafter the reload"), raw(bob));
    }

    @Test
    void namesThatContainOthersStoreTheirOwnColour() {
        Player alice = op("Alice");
        // The colour names contain one another (blue in dark_blue, aqua in dark_aqua, gray in
        // dark_gray), so each slot must store exactly its own name. Map.of has no fixed order, and
        // since each click overwrites the stored value, the loop does not depend on it.
        Map<Integer, String> picks = Map.of(0, "dark_blue", 2, "dark_aqua", 6, "gray", 7, "dark_gray", 8, "blue",
                11, "aqua", 12, "red");
        picks.forEach((slot, colour) -> {
            run(alice, "/chatcolor");
            server.click(alice, slot);
            assertEquals(colour, storedColour(alice), "slot " + slot);
        });
    }

    @Test
    void chatcolorOpensNoMenuForTheConsoleAndAnEmptySlotOrAnUnnamedItemPicksNothing() {
        Player alice = op("Alice");
        // The console gets a usage message instead of a menu.
        assertEquals(List.of("You must specify a color and a player to give the color to"), console("chatcolor"));
        run(alice, "/chatcolor");
        // Clicking empty slot 17 picks nothing and leaves the menu open.
        server.click(alice, 17);
        assertNotNull(alice.getOpenInventory());
        // A plain stone item with no display name is put in Alice's own inventory for the click on
        // slot 18.
        alice.getInventory().setItem(0, new ItemStack(Material.STONE));
        server.click(alice, 18);
        // The click must not log any SEVERE entry.
        assertEquals(List.of(), server.getLog().stream().filter(l -> l.startsWith("SEVERE")).toList());
        assertNull(alice.getItemOnCursor());
        // No colour name was stored by either click.
        assertEquals("", storedColour(alice));
    }
}
