package me.sydedex.plugin.main;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.UpdateApi;

/**
 * Starts the stand-in server with Utilities and then DutchRadio loaded as a server loads them, for each test.
 * Run under stubs/browser/with-browser, whose stand-in browser records the addresses a station click opens.
 */
abstract class RadioPluginTest {
    static UpdateApi updateApi;

    @TempDir
    Path root;
    CraftServer server;
    private int browsedBefore;

    @BeforeAll
    static void startUpdateApi() throws Exception {
        if (updateApi == null) {
            updateApi = new UpdateApi();
            System.setProperty(UpdateApi.PROPERTY, updateApi.getAddress());
        }
        // Both resource versions are reset before each test class, so every class starts with no
        // newer version out.
        updateApi.setLatest(55400, "1.0");
        updateApi.setLatest(57317, "1.0");
    }

    @BeforeEach
    void start() throws Exception {
        // The browser log is shared and grows across tests, and browsed() counts only the lines
        // after this mark.
        browsedBefore = browserLog().size();
        server = new CraftServer(root.toFile(), "1.12.2");
        // The plug-ins are loaded in this order, Utilities first and DutchRadio second.
        server.loadPlugins(List.of(codeSource(me.sydedex.plugin.Main.class), codeSource(Main.class)));
    }

    @AfterEach
    void stop() {
        server.shutdown();
    }

    /** The jar or classes folder a plug-in's main class was loaded from. */
    static File codeSource(Class<?> mainClass) throws Exception {
        return new File(mainClass.getProtectionDomain().getCodeSource().getLocation().toURI());
    }

    Player join(String name) {
        return server.join(name);
    }

    Player op(String name) {
        Player p = join(name);
        p.setOp(true);
        return p;
    }

    /** What the player received since the last call, without colour codes. */
    static List<String> said(Player p) {
        List<String> lines = new ArrayList<>();
        for (String line : p.getReceivedMessages()) lines.add(ChatColor.stripColor(line));
        // The messages are cleared so that the next call returns only newer lines.
        p.getReceivedMessages().clear();
        return lines;
    }

    /** The player types a command or a chat line and gets what came back. */
    static List<String> run(Player p, String line) {
        // Earlier messages are dropped, so only the reply to this line is returned.
        said(p);
        p.chat(line);
        return said(p);
    }

    /** The title of the menu the player has open, without colour codes, or null. */
    static String openMenu(Player p) {
        return p.getOpenInventory() == null ? null : ChatColor.stripColor(p.getOpenInventory().getTitle());
    }

    /** The player clicks a slot of their open menu and gets what came back. */
    List<String> click(Player p, int slot) {
        said(p);
        server.click(p, slot);
        return said(p);
    }

    /** The addresses the stand-in browser was given in this test, waiting up to 10 s for the count expected. */
    List<String> browsed(int expected) throws Exception {
        List<String> lines = List.of();
        // 100 reads taken 100 ms apart make up the 10 s. After that the method returns what there
        // is, which may be fewer or more lines than expected.
        for (int i = 0; i < 100; i++) {
            List<String> all = browserLog();
            lines = all.subList(browsedBefore, all.size());
            if (lines.size() >= expected) break;
            Thread.sleep(100);
        }
        return lines;
    }

    private static List<String> browserLog() throws Exception {
        String log = System.getenv("STANDIN_BROWSER_LOG");
        assertNotNull(log, "run the tests under stubs/browser/with-browser");
        Path path = Path.of(log);
        // No file yet means that no address has been opened.
        return Files.exists(path) ? new ArrayList<>(Files.readAllLines(path)) : List.of();
    }
}
