package me.sydedex.plugin;

import java.io.File;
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
 * Starts the stand-in server with the Utilities plug-in as a server loads it, for each test.
 */
abstract class PluginTest {
    /**
     * Static so the UpdateApi is created once per JVM and its address set only once, shared by
     * every test class.
     */
    static UpdateApi updateApi;

    @TempDir
    Path root;
    CraftServer server;

    @BeforeAll
    static void startUpdateApi() throws Exception {
        if (updateApi == null) {
            updateApi = new UpdateApi();
            System.setProperty(UpdateApi.PROPERTY, updateApi.getAddress());
        }
        // Resets what it reports before each test class, as an earlier class may have changed it.
        updateApi.setLatest(55400, "1.0");
    }

    @BeforeEach
    void start() throws Exception {
        start("1.12.2");
    }

    /** A fresh server of that version, with its own folder. */
    void start(String version) throws Exception {
        // A test that calls start(version) again shuts the first server down, so only one runs at
        // a time.
        if (server != null) server.shutdown();
        // Each version gets its own folder under the per-test temporary directory.
        server = new CraftServer(root.resolve(version).toFile(), version);
        // Loads the plugin from wherever Main's classes were loaded from.
        server.loadPlugins(List.of(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI())));
    }

    @AfterEach
    void stop() {
        server.shutdown();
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
        // Clearing makes each call return only lines newer than the previous call.
        p.getReceivedMessages().clear();
        return lines;
    }

    /** The console runs a command and gets what came back, without colour codes. */
    List<String> console(String line) {
        // Cleared first so earlier console output is not returned. Unlike said(), the lines are
        // left in place afterwards.
        server.getConsoleSender().getReceivedMessages().clear();
        server.dispatchCommand(server.getConsoleSender(), line);
        List<String> lines = new ArrayList<>();
        for (String s : server.getConsoleSender().getReceivedMessages()) lines.add(ChatColor.stripColor(s));
        return lines;
    }

    /** The player types a command or a chat line and gets what came back. */
    static List<String> run(Player p, String line) {
        // Discards earlier messages so only the reply to this line is returned. A leading slash
        // makes the chat line run as a command.
        said(p);
        p.chat(line);
        return said(p);
    }
}
