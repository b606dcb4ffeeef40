// Stand-in for the update API that the plug-ins' SpigotUpdater asks: a small HTTP server on loopback that answers
// GET /legacy/update.php?resource=<id> with the latest version set for that resource (404 when none is set).
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.sun.net.httpserver.HttpServer;

public class UpdateApi {
    /** The system property SpigotUpdater reads its address from. */
    public static final String PROPERTY = "spigotUpdater.api";

    private final Map<String, String> latest = new ConcurrentHashMap<>();
    private final HttpServer http;

    public UpdateApi() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/legacy/update.php", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String version = query == null ? null : latest.get(query.replace("resource=", ""));
            byte[] body = (version == null ? "Invalid resource" : version).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
    }

    public void setLatest(int resource, String version) {
        latest.put(String.valueOf(resource), version);
    }

    /** The address to put in the spigotUpdater.api property: the resource id follows it. */
    public String getAddress() {
        return "http://localhost:" + http.getAddress().getPort() + "/legacy/update.php?resource=";
    }

    public void stop() {
        http.stop(0);
    }
}
