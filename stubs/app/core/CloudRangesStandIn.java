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
 * Stands in for AWS's published address-range document (ip-ranges.json), which the CloudFront
 * sync fetches and no run may reach. It listens on 127.0.0.1 and serves, at any path, an
 * ip-ranges document built from the prefixes it is started with: each as a "CLOUDFRONT" entry,
 * followed by one "AMAZON" entry so that the service filter has work to do. Point the app at it
 * through the system property CloudRangeProvider.RANGES_URL_PROPERTY (see README).
 */
public final class CloudRangesStandIn implements AutoCloseable {
    private final HttpServer server;
    /** Each request path, in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private CloudRangesStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of 127.0.0.1, serving the given CloudFront prefixes. */
    public static CloudRangesStandIn start(List<String> cloudFrontPrefixes) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CloudRangesStandIn standIn = new CloudRangesStandIn(server);
        StringBuilder json = new StringBuilder("{\"syncToken\":\"").append(System.currentTimeMillis() / 1000)
                .append("\",\"prefixes\":[");
        for (String prefix : cloudFrontPrefixes) {
            json.append(entry(prefix, "CLOUDFRONT")).append(',');
        }
        json.append(entry("3.5.140.0/22", "AMAZON")).append("]}");
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            standIn.requests.add(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return standIn;
    }

    private static String entry(String prefix, String service) {
        return "{\"ip_prefix\":\"" + prefix + "\",\"region\":\"GLOBAL\",\"service\":\"" + service
                + "\",\"network_border_group\":\"GLOBAL\"}";
    }

    /** The document's URL, to set as CloudRangeProvider.RANGES_URL_PROPERTY. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ip-ranges.json";
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
