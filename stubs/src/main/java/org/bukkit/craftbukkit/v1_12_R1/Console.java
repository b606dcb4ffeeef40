// The stand-in server's console: starts the server with the plug-in jars named on the command line, reads lines
// that play the players and the console, and prints every message each player and the console receives.
//
//   java -jar standin-server.jar [--version 1.8.8] [--latest <resource>=<version>]... <plugin jar>...
//
// Lines: join <name> | quit <name> | op <name> | perm <name> <permission> | lang <name> <code>
//        | click <name> <slot> | move <name> <x> <y> <z> | <name>: /<command> <args> | <name>: <chat text>
//        | /<command> <args> (the console) | stop
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.smessie.MultiLanguage.bukkit.AdvancedMultiLanguageAPI;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import standin.UpdateApi;

public final class Console {
    private Console() {
    }

    public static void main(String[] args) throws Exception {
        String version = "1.12.2";
        UpdateApi updateApi = new UpdateApi();
        System.setProperty(UpdateApi.PROPERTY, updateApi.getAddress());
        List<File> jars = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--version")) version = args[++i];
            else if (args[i].equals("--latest")) {
                String[] resource = args[++i].split("=", 2);
                updateApi.setLatest(Integer.parseInt(resource[0]), resource[1]);
            } else jars.add(new File(args[i]));
        }
        CraftServer server = new CraftServer(new File("server"), version);
        server.setOutput(System.out);
        server.loadPlugins(jars);
        System.out.println("Stand-in server " + server.getVersion() + " started. Type stop to stop.");

        ScheduledExecutorService ticker = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "ticker");
            t.setDaemon(true);
            return t;
        });
        ticker.scheduleAtFixedRate(() -> {
            synchronized (server) {
                server.tick(1);
            }
        }, 50, 50, TimeUnit.MILLISECONDS);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            synchronized (server) {
                try {
                    run(server, line.trim());
                } catch (RuntimeException e) {
                    System.out.println("Could not run '" + line + "': " + e);
                }
            }
        }
        ticker.shutdownNow();
        synchronized (server) {
            server.shutdown();
        }
        updateApi.stop();
    }

    private static void run(CraftServer server, String line) {
        if (line.isEmpty()) return;
        if (line.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(1));
            return;
        }
        int colon = line.indexOf(": ");
        if (colon > 0 && !line.substring(0, colon).contains(" ")) {
            player(server, line.substring(0, colon)).chat(line.substring(colon + 2));
            return;
        }
        String[] w = line.split(" ");
        switch (w[0]) {
            case "join":
                server.join(w[1]);
                break;
            case "quit":
                server.quit(player(server, w[1]));
                break;
            case "op":
                player(server, w[1]).setOp(true);
                break;
            case "perm":
                player(server, w[1]).addPermission(w[2]);
                break;
            case "lang":
                AdvancedMultiLanguageAPI.setLanguageOfUuid(player(server, w[1]).getUniqueId().toString(), w[2]);
                break;
            case "click":
                if (!server.click(player(server, w[1]), Integer.parseInt(w[2]))) System.out.println(w[1] + " has no inventory open");
                break;
            case "move":
                Player p = player(server, w[1]);
                p.move(new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                break;
            default:
                System.out.println("Unknown line. Try: join, quit, op, perm, lang, click, move, <name>: <text or /command>, /<command>, stop");
        }
    }

    private static Player player(CraftServer server, String name) {
        Player p = server.getPlayerExact(name);
        if (p == null) throw new IllegalArgumentException(name + " is not online");
        return p;
    }
}
