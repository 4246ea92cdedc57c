package np.core;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the licence server, which cannot be had. It listens on 127.0.0.1 and always
 * refuses: /api/v1/license/challenge answers with a fresh random nonce (so that a redeem can be
 * sent at all); every other call answers 404 with status "invalid_license" and no message. It
 * makes no key and opens no session. Point ServerConfig at it through its system property.
 */
public final class LicenseServerStandIn implements AutoCloseable {
    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    /** Each request as "METHOD path body", in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private LicenseServerStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of 127.0.0.1. */
    public static LicenseServerStandIn start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LicenseServerStandIn standIn = new LicenseServerStandIn(server);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            String path = exchange.getRequestURI().getPath();
            standIn.requests.add(exchange.getRequestMethod() + " " + path + " " + body);
            int code;
            String answer;
            if (path.equals("/api/v1/license/challenge")) {
                byte[] nonce = new byte[16];
                standIn.random.nextBytes(nonce);
                code = 200;
                answer = "{\"nonce\":\"" + java.util.HexFormat.of().formatHex(nonce) + "\"}";
            } else {
                code = 404;
                answer = "{\"status\":\"invalid_license\"}";
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return standIn;
    }

    /** The base URL to set as ServerConfig.PROPERTY. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
