/*
 * Drives the DutchRadio plug-in through a test server the way players use it, and checks what
 * comes back: the saved messages and listeners after start, /radio with its permissions and
 * arguments, clicks in the radio list and in each station menu, the address handed to the browser,
 * and the update notice on join. Each test gets a freshly started server from RadioPluginTest, and
 * players get explicit permissions or op. run and click clear the player's received messages
 * before acting, so only the replies to that action are compared. Station cases are rows of a
 * string table, so one loop checks every station.
 */
package me.sydedex.plugin.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.sydedex.plugin.commands.Radio;
import me.sydedex.plugin.menus.MainMenu;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

import standin.UpdateApi;

class RadioJobsTest extends RadioPluginTest {
    /**
     * The warning without its &c colour code: chat replies are compared after said strips colours,
     * and "&c" is added back when checking the saved config.
     */
    static final String WARN = "Note: the radio plays in a browser on the server machine, not in your game";

    /**
     * Looked up by the name the server registered the plug-in under, so this needs the current
     * server to be running.
     */
    JavaPlugin dutchRadio() {
        return (JavaPlugin) server.getPluginManager().getPlugin("DutchRadio");
    }

    /** The names of the items in the player's open menu, slot by slot, without colour codes. */
    static List<String> entries(Player p) {
        List<String> names = new ArrayList<>();
        // Empty slots are skipped, so an index into the result counts filled slots only and
        // matches a slot number only while no slot before it is empty.
        for (ItemStack item : p.getOpenInventory().getTopInventory().getContents()) {
            if (item != null) names.add(ChatColor.stripColor(item.getItemMeta().getDisplayName()));
        }
        return names;
    }

    // R0

    @Test
    void startWritesTheMessagesIntoConfigAndRegistersRadioAndTheFiveMenus() {
        JavaPlugin plugin = dutchRadio();
        assertTrue(plugin.isEnabled());
        // The whole log is the failure message, so any SEVERE line from enabling shows up in the
        // test report.
        assertTrue(server.getLog().stream().noneMatch(line -> line.startsWith("SEVERE")), server.getLog().toString());
        // The executor itself is checked: with none set, Bukkit would hand /radio to the plug-in's
        // own onCommand instead of Radio.
        assertInstanceOf(Radio.class, plugin.getCommand("radio").getExecutor());
        List<String> listeners = new ArrayList<>();
        for (Listener listener : server.getPluginManager().getListeners(plugin)) {
            listeners.add(listener.getClass().getSimpleName());
        }
        // List equality makes the order returned by getListeners count as well as the names.
        assertEquals(List.of("Main", "MainMenu", "Radio538", "SkyRadio", "Veronica", "HundredNL"), listeners);

        // Read from the file on disk rather than the plug-in's loaded config, which proves the
        // messages were saved during enabling.
        YamlConfiguration saved = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml"));
        assertEquals("&7Opening the Dutch Radio menu", saved.getString("openMainMenu"));
        assertEquals("&cYou don't have permission to do this", saved.getString("noPermission"));
        assertEquals("&c" + WARN, saved.getString("warnMessage"));
    }

    @Test
    void aRestartKeepsAnEditedWarnMessageAndRestoresTheTwoForcedMessages() throws Exception {
        // The file is found before shutdown, because dutchRadio() needs the running server.
        File config = new File(dutchRadio().getDataFolder(), "config.yml");
        // Stopping first means the edits are written while the plug-in is not running, so the next
        // start reads them; the @AfterEach stop later shuts down the second server.
        server.shutdown();
        YamlConfiguration edited = YamlConfiguration.loadConfiguration(config);
        edited.set("openMainMenu", "&7Hallo");
        edited.set("warnMessage", "&eListen on the server");
        edited.save(config);
        // start() builds a new server in the same temporary root and resets the browser-log
        // starting point, so browsed(1) below counts from this restart.
        start();

        Player alice = op("Alice");
        // The edited "&7Hallo" is not shown: the default opening message is written back on start,
        // while the edited warning below is kept.
        assertEquals(List.of("Opening the Dutch Radio menu"), run(alice, "/radio"));
        run(alice, "/radio 100NL");
        // Slot 0 of the 100% NL menu is its normal stream, and the edited warning takes the place
        // of WARN.
        assertEquals(List.of("Now playing: 100% NL (normal)", "Listen on the server"), click(alice, 0));
        assertEquals(List.of("https://live.100p.nl/100p-live/"), browsed(1));
    }

    // R1

    @Test
    void radioOpensTheRadioListForAHolderOfOpenmenu() {
        Player alice = join("Alice");
        // Only the list permission, not op, so this shows that permission alone is enough.
        alice.addPermission("dutchradio.openmenu");
        assertEquals(List.of("Opening the Dutch Radio menu"), run(alice, "/radio"));
        assertEquals("Radio List", openMenu(alice));
        assertEquals(List.of("Radio 538", "SkyRadio", "Radio Veronica", "100% NL"), entries(alice));
    }

    @Test
    void radioWithoutOpenmenuTellsNoPermissionAndOpensNothing() {
        Player bob = join("Bob");
        // A station permission does not grant the list menu.
        bob.addPermission("dutchradio.openmenu.skyradio");
        assertEquals(List.of("You don't have permission to do this"), run(bob, "/radio"));
        assertNull(openMenu(bob));
    }

    @Test
    void radioFromTheConsoleOrWithTwoArgumentsShowsTheUsage() {
        // Earlier console output is cleared, so only the usage line is compared.
        server.getConsoleSender().getReceivedMessages().clear();
        // No leading slash here: dispatchCommand takes the bare command line, while chat needs the
        // slash.
        server.dispatchCommand(server.getConsoleSender(), "radio");
        assertEquals(List.of("/radio [skyradio|radio538|veronica|100NL]"), server.getConsoleSender().getReceivedMessages());
        Player alice = op("Alice");
        // Even an operator gets the usage for two arguments, and no menu opens.
        assertEquals(List.of("/radio [skyradio|radio538|veronica|100NL]"), run(alice, "/radio skyradio hits"));
        assertNull(openMenu(alice));
    }

    // R2

    @Test
    void radioStationOpensThatStationMenuBehindItsOwnPermission() {
        // Each row holds the argument, the permission it needs, the expected menu title and the
        // expected reply; veronica and 100NL each appear under two spellings that share one
        // permission and menu.
        String[][] stations = {
                {"skyradio", "dutchradio.openmenu.skyradio", "SkyRadio", "Opening the SkyRadio stations menu"},
                {"radio538", "dutchradio.openmenu.radio538", "Radio 538", "Opening the Radio538 stations menu"},
                {"veronica", "dutchradio.openmenu.veronica", "Radio Veronica", "Opening the Radio Veronica stations menu"},
                {"radioveronica", "dutchradio.openmenu.veronica", "Radio Veronica", "Opening the Radio Veronica stations menu"},
                {"100NL", "dutchradio.openmenu.100NL", "100% NL", "Opening the 100% NL stations menu"},
                {"100%NL", "dutchradio.openmenu.100NL", "100% NL", "Opening the 100% NL stations menu"}};
        Player bob = join("Bob");
        // Bob holds only the list permission, so every station command must be refused to him.
        bob.addPermission("dutchradio.openmenu");
        for (String[] station : stations) {
            // A new player for each row, so a permission granted in an earlier row cannot pass the
            // next one.
            Player alice = join("Alice_" + station[0]);
            alice.addPermission(station[1]);
            assertEquals(List.of(station[3]), run(alice, "/radio " + station[0]), station[0]);
            assertEquals(station[2], openMenu(alice), station[0]);
            // The first item of every station menu is an entry whose stripped name ends in "|
            // Main".
            assertTrue(entries(alice).get(0).endsWith("| Main"), station[0]);

            assertEquals(List.of("You don't have permission to do this"), run(bob, "/radio " + station[0]), station[0]);
            assertNull(openMenu(bob), station[0]);
        }
    }

    @Test
    void radioWithAnUnknownStationListsTheChoices() {
        Player alice = op("Alice");
        // Even an operator gets only the list of choices for an unknown station.
        assertEquals(List.of("You must choose a radio of the following stations: skyradio, radio538, veronica, 100NL"),
                run(alice, "/radio qmusic"));
        assertNull(openMenu(alice));
    }

    // R3

    @Test
    void aClickInTheRadioListOpensThatStationMenu() {
        Player alice = join("Alice");
        alice.addPermission("dutchradio.openmenu");
        String[] menus = {"Radio 538", "SkyRadio", "Radio Veronica", "100% NL"};
        for (int slot = 0; slot < menus.length; slot++) {
            // The list is reopened each round, because a click leaves the chosen station menu
            // open.
            run(alice, "/radio");
            assertEquals(List.of(), click(alice, slot));
            // MainMenu.radios is the shared list inventory; its item must still be in place after
            // the click.
            assertNotNull(MainMenu.radios.getItem(slot), menus[slot]);
            assertEquals(menus[slot], openMenu(alice));
            assertTrue(entries(alice).get(0).endsWith("| Main"), menus[slot]);
        }
        run(alice, "/radio");
        // Slot 4 is past the four stations, so the list must stay open and nothing may be logged
        // as SEVERE.
        click(alice, 4);
        assertEquals("Radio List", openMenu(alice));
        assertTrue(server.getLog().stream().noneMatch(line -> line.startsWith("SEVERE")), server.getLog().toString());
    }

    // R4

    @Test
    void aClickOnAStationOpensItsStreamAndTellsNowPlaying() throws Exception {
        Player alice = op("Alice");
        // Each row holds the argument, the slot clicked in that station menu, the expected
        // now-playing name and the expected address; for example, slot 1 of SkyRadio is its Hits
        // stream.
        String[][] stations = {
                {"skyradio", "1", "SkyRadio (Hits)", "https://player.talparadio.nl/brand/sky-radio/sky-radio-hits"},
                {"radio538", "0", "Radio 538 (normal)", "https://player.talparadio.nl/brand/radio-538/radio-538"},
                {"veronica", "3", "Radio Veronica (RockRadio)", "http://www.radioveronica.nl/luister/stations/veronica-rockradio"},
                {"100NL", "4", "100% NL (Klassiekers)", "https://live.100p.nl/100p-klassiekers/"}};
        List<String> addresses = new ArrayList<>();
        for (String[] station : stations) {
            run(alice, "/radio " + station[0]);
            // Kept before the click closes the menu, so the clicked item can be checked
            // afterwards.
            Inventory menu = alice.getOpenInventory().getTopInventory();
            List<String> told = click(alice, Integer.parseInt(station[1]));
            assertEquals(List.of("Now playing: " + station[2], WARN), told, station[0]);
            assertNull(openMenu(alice), station[0]);
            assertNotNull(menu.getItem(Integer.parseInt(station[1])), station[0]);
            addresses.add(station[3]);
            // The expected list grows by one each round and browsed counts from the test start, so
            // the addresses must arrive in click order with none extra.
            assertEquals(addresses, browsed(addresses.size()), station[0]);
        }
    }

    @Test
    void aClickOnAnEmptySlotOfAStationMenuDoesNothing() throws Exception {
        Player alice = op("Alice");
        // SkyRadio fills all 18 slots of its menu, so its empty slot is one of the player's own (raw slot 20).
        String[][] clicks = {{"skyradio", "20"}, {"radio538", "17"}, {"veronica", "17"}, {"100NL", "17"}};
        for (String[] station : clicks) {
            run(alice, "/radio " + station[0]);
            String menu = openMenu(alice);
            // Slot 17 is the last slot of the 18-slot menu, which is empty for the three stations
            // other than SkyRadio.
            assertEquals(List.of(), click(alice, Integer.parseInt(station[1])), station[0]);
            // An unchanged title means the menu stayed open.
            assertEquals(menu, openMenu(alice), station[0]);
        }
        // browsed(0) returns on its first read, because any count meets zero, so an address
        // written later would not be caught.
        assertEquals(List.of(), browsed(0));
        assertTrue(server.getLog().stream().noneMatch(line -> line.startsWith("SEVERE")), server.getLog().toString());
    }

    @Test
    void aClickOnAnUnnamedItemOfThePlayersOwnInventoryDoesNothing() throws Exception {
        Player alice = op("Alice");
        // The empty entry is the plain /radio list; each other entry keeps its leading space so it
        // becomes the station argument.
        for (String menu : new String[] {"", " skyradio", " radio538", " veronica", " 100NL"}) {
            ItemStack stone = new ItemStack(Material.STONE);
            alice.getInventory().setItem(2, stone);
            run(alice, "/radio" + menu);
            // Raw slot 20 is slot 2 of the player's own inventory below the 18-slot menu.
            assertEquals(List.of(), click(alice, 20), menu);
            // The stone must still be in its slot after the click.
            assertEquals(stone, alice.getInventory().getItem(2), menu);
        }
        assertEquals(List.of(), browsed(0));
        assertTrue(server.getLog().stream().noneMatch(line -> line.startsWith("SEVERE")), server.getLog().toString());
    }

    // R5

    /** The DutchRadio update notices the player received: each as its text, then its link and hover text. */
    static List<String> updateNotices(Player p) {
        List<String> notices = new ArrayList<>();
        for (BaseComponent[] line : p.getReceivedComponents()) {
            String text = ChatColor.stripColor(TextComponent.toLegacyText(line));
            // Lines that do not mention DutchRadio are other chat and are left out.
            if (!text.contains("DutchRadio")) continue;
            notices.add(text);
            for (BaseComponent part : line) {
                // Each part's link and then its hover text follow the line text, so one notice
                // line with one linked, hovered part gives the three entries expected below.
                if (part.getClickEvent() != null) notices.add(part.getClickEvent().getValue());
                if (part.getHoverEvent() != null) {
                    notices.add(ChatColor.stripColor(TextComponent.toLegacyText(part.getHoverEvent().getValue())));
                }
            }
        }
        return notices;
    }

    @Test
    void anOperatorJoiningGetsTheClickableUpdateNoticeWhenANewerVersionIsOut() {
        // Resource 57317 now reports 2.0, newer than the 1.0 that the plug-in is shown as running.
        updateApi.setLatest(57317, "2.0");
        try {
            // Alice is made an operator on her first join, and the notice is checked on her second
            // join.
            server.quit(op("Alice"));
            List<String> notice = List.of(
                    "An update has found for the DutchRadio plugin! Click HERE to download the newest version!",
                    "https://www.spigotmc.org/resources/57317",
                    "Click here to download the newest version!\nYour version: 1.0 Latest: 2.0");
            assertEquals(notice, updateNotices(join("Alice")));

            Player bob = join("Bob");
            assertEquals(List.of(), updateNotices(bob));
            bob.addPermission("dutchradio.updatemessage");
            // A second join event for Bob, now holding dutchradio.updatemessage, shows that this
            // permission brings the notice without op.
            server.getPluginManager().callEvent(new PlayerJoinEvent(bob, "Bob joined the game"));
            assertEquals(notice, updateNotices(bob));
        } finally {
            // updateApi is static and shared with later tests, and @BeforeAll sets 1.0 only once
            // per class, so the version is put back here.
            updateApi.setLatest(57317, "1.0");
        }
    }

    @Test
    void noUpdateNoticeWhenTheVersionIsCurrentOrTheUpdateApiCannotBeReached() {
        server.quit(op("Alice"));
        // With the latest version still 1.0, no notice is sent.
        assertEquals(List.of(), updateNotices(join("Alice")));
        server.quit(server.getPlayerExact("Alice"));

        String api = System.getProperty(UpdateApi.PROPERTY);
        // Port 1 on localhost is used so that the update lookup fails; the old address is restored
        // in finally, so later tests reach the test API again.
        System.setProperty(UpdateApi.PROPERTY, "http://localhost:1/legacy/update.php?resource=");
        try {
            assertEquals(List.of(), updateNotices(join("Alice")));
        } finally {
            System.setProperty(UpdateApi.PROPERTY, api);
        }
        // A failed check is logged as a warning, and the join goes on without a notice.
        assertTrue(server.getLog().contains("WARNING: [DutchRadio] Could not check for updates! Stacktrace:"),
                server.getLog().toString());
    }
}
