package me.sydedex.plugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the update API for the latest version of a resource and compares it with the plugin's own version. The
 * API's address is the system property spigotUpdater.api (the resource id is appended to it).
 */
public class SpigotUpdater {

    private final JavaPlugin plugin;
    private final int resourceId;
    // Null until a check has read the latest one.
    private String latestVersion;

    public SpigotUpdater(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    /**
     * Reads the latest version from the update API. Returns true when it differs from the running version; a
     * failed request throws.
     */
    public boolean checkForUpdates() throws IOException {
        // With the default address and resource id 12345, the request goes to
        // "...update.php?resource=12345".
        String api = System.getProperty("spigotUpdater.api", "https://api.spigotmc.org/legacy/update.php?resource=");
        HttpURLConnection connection = (HttpURLConnection) new URL(api + resourceId).openConnection();
        // Each limit is 5000 ms, so a stalled connect or read ends in an exception rather than
        // hanging.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            // Only the first line of the reply counts, with surrounding spaces trimmed.
            String version = reader.readLine();
            if (version == null || version.trim().isEmpty()) throw new IOException("The update API gave no version");
            latestVersion = version.trim();
        }
        // This is a plain string comparison, so any difference counts as an update, including an
        // older remote version.
        return !plugin.getDescription().getVersion().equals(latestVersion);
    }

    /**
     * The version the last check read. Without one it checks now (Main.fillConfig asks for it without a check or a
     * try): a failed request gives the plugin's own version.
     */
    public String getLatestVersion() {
        if (latestVersion == null) {
            try {
                checkForUpdates();
            } catch (IOException e) {
                // Storing the plugin's own version means later calls return it without asking the
                // API again.
                latestVersion = plugin.getDescription().getVersion();
            }
        }
        return latestVersion;
    }

    public String getResourceURL() {
        return "https://www.spigotmc.org/resources/" + resourceId;
    }
}
