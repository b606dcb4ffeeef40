/*
 * Tests the plugin's enable and disable cycle and its join and quit listeners on a test
 * CraftServer. Start-up tests check the files written to the data folder, the PlaceholderAPI hook,
 * the optional barrier recipe and the update check. loadWithoutEnabling restarts the server with
 * Utilities loaded but not enabled, so a test can change plugins or write a config before
 * enablePlugin runs. Join tests cover the announcement, MOTD, title, first-join data defaults and
 * the operator-only update notice, while quit tests cover the leave message. The after-each hook
 * resets the update API so one test's newer version does not leak into the next.
 */
package me.sydedex.plugin;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;
import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.UpdateApi;

/** U0 start and stop, U64 join, U65 quit. */
class JobsStartAndListenersTest extends PluginTest {

    /**
     * Runs after every test because some tests set a newer latest version or point the system
     * property elsewhere. Restoring 1.0 and the address keeps the next start from seeing an
     * update.
     */
    @AfterEach
    void latestVersionIsTheRunningOneAgain() {
        updateApi.setLatest(55400, "1.0");
        System.setProperty(UpdateApi.PROPERTY, updateApi.getAddress());
    }

    /** Restarts as a server that has loaded Utilities but not enabled it yet, so a test can prepare first. */
    private JavaPlugin loadWithoutEnabling() throws Exception {
        // Shuts the running server down before replacing the field, so the old instance is stopped
        // before the new one starts. The new server uses its own prepared folder under root, which
        // gives it a fresh data folder.
        server.shutdown();
        server = new CraftServer(root.resolve("prepared").toFile(), "1.12.2");
        // Loads the plugin from the location that holds Main, found through its code source. The
        // returned plugin is loaded, but enablePlugin has not been called on it yet.
        return server.getPluginManager().loadPlugin(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
    }

    private JavaPlugin utilities() {
        // Looks the plugin up by name on the current server each time, so it keeps working after
        // loadWithoutEnabling or start swaps the server.
        return (JavaPlugin) server.getPluginManager().getPlugin("Utilities");
    }

    private String read(String file) throws Exception {
        // Reads the file from the data folder of whichever Utilities instance is current.
        return Files.readString(new File(utilities().getDataFolder(), file).toPath());
    }

    private static List<String> console(CraftServer server) {
        List<String> lines = new ArrayList<>();
        // Colour codes are stripped so the assertions can compare plain text.
        for (String line : server.getConsoleSender().getReceivedMessages()) lines.add(ChatColor.stripColor(line));
        return lines;
    }

    // U0 start and stop

    @Test
    void startWritesConfigDataWarpsAndHomesAndStopSavesThem() throws Exception {
        assertTrue(read("config.yml").startsWith("# Utilities version 1.0\n# Plugin developed by Northwind!\n"), read("config.yml"));
        // All three data files must exist right after start, before anything has been saved in
        // them.
        for (String file : List.of("data.yml", "warps.yml", "homes.yml")) assertTrue(new File(utilities().getDataFolder(), file).isFile(), file);

        utilities().getConfig().set("settings.motd", false);
        SettingsManager.getInstance().getData().set("note", "kept");
        SettingsManager.getInstance().getWarps().set("shop.World", "world");
        SettingsManager.getInstance().getHomes().set("someone.base.World", "world");
        // Shutting down disables the plugin, which writes the changed config and the three data
        // files back; the reads below check that.
        server.shutdown();

        assertTrue(read("config.yml").startsWith("# Utilities version 1.0\n"), read("config.yml"));
        assertTrue(read("config.yml").contains("motd: false"), read("config.yml"));
        // data.yml holds exactly the note, since no player joined in this test.
        assertEquals("note: kept\n", read("data.yml"));
        assertTrue(read("warps.yml").contains("shop:"));
        assertTrue(read("homes.yml").contains("base:"));
    }

    @Test
    void placeholderApiIsHookedWhenEnabledAndTheConsoleToldWhenItIsNot() throws Exception {
        assertTrue(console(server).contains("[Utilities] Succesfull hooked into PlaceholderAPI! We're now registering the PlaceholderTalk option and our Placeholders!"));
        assertEquals("Alice", PlaceholderAPI.setPlaceholders(join("Alice"), "%utilities_name%"));

        JavaPlugin plugin = loadWithoutEnabling();
        PluginManager manager = server.getPluginManager();
        // PlaceholderAPI is disabled before Utilities is enabled, so the hook check at enable time
        // finds it missing. The plugin must still enable, just without the PlaceholderTalk
        // listener.
        manager.disablePlugin(manager.getPlugin("PlaceholderAPI"));
        manager.enablePlugin(plugin);

        assertTrue(plugin.isEnabled());
        assertTrue(console(server).contains("[Utilities] Couldn't find the PlaceholderAPI plugin! We're now disabling the PlaceholderTlk option!"));
        List<String> listeners = new ArrayList<>();
        for (Listener listener : manager.getListeners(plugin)) listeners.add(listener.getClass().getSimpleName());
        assertFalse(listeners.contains("PlaceholderTalk"));
        // With no hook registered on this server, the placeholder comes back unchanged.
        assertEquals("%utilities_name%", PlaceholderAPI.setPlaceholders(join("Bob"), "%utilities_name%"));
    }

    @Test
    void theBarrierRecipeIsAddedOnlyWhenBarrierCraftIsOn() throws Exception {
        // The default config has barrierCraft off, so a normal start adds no barrier recipe.
        assertTrue(server.getRecipesFor(new ItemStack(Material.BARRIER)).isEmpty());

        JavaPlugin plugin = loadWithoutEnabling();
        plugin.getDataFolder().mkdirs();
        // The config is written before enabling so the plugin reads barrierCraft as true at
        // start-up.
        Files.writeString(new File(plugin.getDataFolder(), "config.yml").toPath(), "settings:\n  barrierCraft: true\n");
        server.getPluginManager().enablePlugin(plugin);

        List<Recipe> recipes = server.getRecipesFor(new ItemStack(Material.BARRIER));
        assertEquals(1, recipes.size());
        ShapedRecipe recipe = (ShapedRecipe) recipes.get(0);
        // Eight obsidian surround one glass, and the recipe yields three barriers named in dark
        // red.
        assertArrayEquals(new String[]{"OOO", "OGO", "OOO"}, recipe.getShape());
        assertEquals(Material.OBSIDIAN, recipe.getIngredientMap().get('O'));
        assertEquals(Material.GLASS, recipe.getIngredientMap().get('G'));
        assertEquals(3, recipe.getResult().getAmount());
        assertEquals(ChatColor.DARK_RED + "Barrier", recipe.getResult().getItemMeta().getDisplayName());
        assertTrue(console(server).contains("[Utilities] Succesful registered the Barrier recipe"));
    }

    @Test
    void theConfigHeaderTellsOfAnUpdateOnlyWhenTheUpdateApiReportsANewerVersion() throws Exception {
        String update = "# An update has found for Utilities (v2.0)\n# You can install it here: https://www.spigotmc.org/resources/55400\n";
        assertFalse(read("config.yml").contains("An update"), read("config.yml"));

        updateApi.setLatest(55400, "2.0");
        // start restarts with the update API now reporting 2.0, which is newer than the running
        // 1.0. The header therefore gains the two update lines right after the developer line.
        start();

        assertTrue(read("config.yml").startsWith("# Utilities version 1.0\n# Plugin developed by Northwind!\n" + update), read("config.yml"));
    }

    @Test
    void anUpdateApiOutOfReachIsOnlyLogged() throws Exception {
        // Points the update check at an address where the request fails. The test then expects the
        // plugin to stay enabled and keep working.
        System.setProperty(UpdateApi.PROPERTY, "http://127.0.0.1:9/legacy/update.php?resource=");
        start();
        Player alice = op("Alice");

        assertTrue(utilities().isEnabled());
        assertTrue(console(server).contains("[Utilities] Succesful loaded all Events, Commands and files"));
        // The failed check must show up as exactly two warnings in the log rather than stopping
        // the plugin.
        assertEquals(2, server.getLog().stream().filter(l -> l.equals("WARNING: [Utilities] Could not check for updates! Stacktrace:")).count(),
                String.join("\n", server.getLog()));
        // A command still works afterwards, which shows the failure did not stop command
        // registration.
        assertEquals(List.of("You have been healed"), run(alice, "/heal"));
    }

    // U64 join

    @Test
    void aJoiningPlayerIsAnnouncedToEveryoneAndGreetedWithTheMotdAndTitle() {
        Player alice = op("Alice");
        Player bob = op("Bob");
        // Bob quits and said drains Alice's earlier messages, so the next assertion sees only the
        // join announcement.
        server.quit(bob);
        said(alice);

        bob = join("Bob");

        assertEquals(List.of("[+] Bob"), said(alice));
        // The joining operator gets the announcement first and then both MOTD lines of the English
        // default.
        assertEquals(List.of("[+] Bob", "Welcome to the server!", "Type /plugin help for help"), said(bob));
        assertEquals(ChatColor.AQUA + "Welcome", bob.getShownTitle());
        assertEquals(ChatColor.GRAY + "Bob", bob.getShownSubtitle());
        // No component messages reached Alice, because the update notice is only sent when a newer
        // version is reported.
        assertTrue(alice.getReceivedComponents().isEmpty());
    }

    @Test
    void noJoinMessageWithoutPermissionOrForAVanishJoinPlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        // Bob joined without operator rights, so neither player saw a join line and he got no
        // title.
        assertEquals(List.of(), said(alice));
        assertEquals(List.of(), said(bob));
        assertNull(bob.getShownTitle());

        Player carol = op("Carol");
        // Setting vanishJoin in the data before Carol rejoins silences her join announcement, even
        // though she is an operator.
        SettingsManager.getInstance().getData().set(carol.getUniqueId() + ".vanishJoin", true);
        server.quit(carol);
        said(alice);
        join("Carol");
        assertEquals(List.of(), said(alice));
    }

    @Test
    void theMotdIsInThePlayersLanguageAndOnlyWhenTheSettingIsOn() {
        Player alice = op("Alice");
        server.quit(alice);
        AdvancedMultiLanguageAPI.setLanguageOfUuid(alice.getUniqueId().toString(), "NL");
        alice = join("Alice");
        // A Dutch player gets the Dutch MOTD. The DE case below shows only the announcement and no
        // MOTD lines.
        assertEquals(List.of("[+] Alice", "Welkom op de server!", "Typ /plugin help voor hulp"), said(alice));

        server.quit(alice);
        AdvancedMultiLanguageAPI.setLanguageOfUuid(alice.getUniqueId().toString(), "DE");
        alice = join("Alice");
        assertEquals(List.of("[+] Alice"), said(alice));

        server.quit(alice);
        // With settings.motd off, even an English player gets only the announcement.
        utilities().getConfig().set("settings.motd", false);
        AdvancedMultiLanguageAPI.setLanguageOfUuid(alice.getUniqueId().toString(), "EN");
        alice = join("Alice");
        assertEquals(List.of("[+] Alice"), said(alice));
    }

    @Test
    void theJoinTitleTakesTheFormOfTheServerVersion() throws Exception {
        for (String version : List.of("1.11.2", "1.10.2", "1.9.4", "1.8.8")) {
            start(version);
            Player alice = op("Alice");
            server.quit(alice);
            alice = join("Alice");
            // Each loop pass restarts the server at the given version. 1.8.8 shows no title, while
            // the other versions tested show the aqua Welcome title.
            assertEquals(version.equals("1.8.8") ? null : ChatColor.AQUA + "Welcome", alice.getShownTitle(), version);
        }
    }

    @Test
    void aFirstJoinWritesThePlayersDefaultsAndALaterOneKeepsThem() throws Exception {
        Player alice = join("Alice");
        String uuid = alice.getUniqueId().toString();
        // A first join writes these defaults under the player's uuid, with the nickname set to the
        // player's name and the balance set to 0.
        assertTrue(read("data.yml").contains(uuid + ":\n  chatcolor: ''\n  vanishJoin: false\n  vanishLeave: false\n  nickname: Alice\n  balance: 0\n"),
                read("data.yml"));

        SettingsManager.getInstance().getData().set(uuid + ".nickname", "&bAli");
        SettingsManager.getInstance().getData().set(uuid + ".balance", 25.0);
        server.quit(alice);
        // The rejoin must keep the changed nickname and balance rather than reset them to the
        // first-join defaults.
        join("Alice");
        assertEquals("&bAli", SettingsManager.getInstance().getData().getString(uuid + ".nickname"));
        assertEquals(25.0, SettingsManager.getInstance().getData().getDouble(uuid + ".balance"));
    }

    @Test
    void operatorsAloneAreToldOfANewerVersionWithALink() {
        updateApi.setLatest(55400, "9.9");
        Player alice = op("Alice");
        server.quit(alice);
        alice = join("Alice");
        Player bob = join("Bob");

        // Alice, an operator, gets one component message; Bob is not an operator and gets none.
        assertEquals(1, alice.getReceivedComponents().size());
        BaseComponent[] notice = alice.getReceivedComponents().get(0);
        assertEquals("An update has found for the Utilities plugin! Click HERE to download the newest version!",
                ChatColor.stripColor(TextComponent.toLegacyText(notice)));
        // The second component carries the click that opens the download page and the hover text
        // naming both versions.
        assertEquals(ClickEvent.Action.OPEN_URL, notice[1].getClickEvent().getAction());
        assertEquals("https://www.spigotmc.org/resources/55400", notice[1].getClickEvent().getValue());
        assertEquals("Click here to download the newest version!\nYour version: 1.0 Latest: 9.9",
                ChatColor.stripColor(TextComponent.toLegacyText(notice[1].getHoverEvent().getValue())));
        assertTrue(bob.getReceivedComponents().isEmpty());
    }

    // U65 quit

    @Test
    void aLeavingPlayerIsAnnouncedWithTheCustomMessageOnly() {
        Player alice = op("Alice");
        Player bob = op("Bob");
        said(alice);
        server.quit(bob);
        assertEquals(List.of("[-] Bob"), said(alice));
        // The vanilla leave line is replaced, so the console sees no "left the game" text.
        assertTrue(console(server).stream().noneMatch(l -> l.contains("left the game")));
    }

    @Test
    void noLeaveMessageWithoutPermissionOrForAVanishLeavePlayer() {
        Player alice = op("Alice");
        Player bob = join("Bob");
        Player carol = op("Carol");
        SettingsManager.getInstance().getData().set(carol.getUniqueId() + ".vanishLeave", true);
        said(alice);
        // Bob lacks the permission and Carol has vanishLeave set, so neither quit is announced.
        server.quit(bob);
        server.quit(carol);
        assertEquals(List.of(), said(alice));

        // Turning settings.leavemessage off silences even an operator's quit.
        utilities().getConfig().set("settings.leavemessage", false);
        Player dave = op("Dave");
        said(alice);
        server.quit(dave);
        assertEquals(List.of(), said(alice));
    }
}
