package app.core;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the release API the update check falls back to (a GitHub-style releases API, which
 * cannot be reached here). It listens on 127.0.0.1 and serves what it is given: the releases
 * published through {@link #publish}, newest first, as the list at {@code /releases} and the
 * newest at {@code /releases/latest}. Anything else answers 404. Point the app at it through
 * {@link ReleaseEndpoint#PROPERTY}.
 */
public final class UpdateServerStandIn implements AutoCloseable {
    private final HttpServer server;
    private final List<String> releases = Collections.synchronizedList(new ArrayList<>());

    private UpdateServerStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of 127.0.0.1. */
    public static UpdateServerStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        UpdateServerStandIn standIn = new UpdateServerStandIn(server);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            if (path.equals("/releases")) {
                body = ("[" + String.join(",", standIn.releases) + "]").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/releases/latest") && !standIn.releases.isEmpty()) {
                body = standIn.releases.get(0).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return standIn;
    }

    /** Publishes a release document (GitHubRelease JSON) as the newest. */
    public void publish(String releaseJson) {
        releases.add(0, releaseJson);
    }

    /** The release API base to set as ReleaseEndpoint.PROPERTY. */
    public String releasesUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/releases";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
