package app.core;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Base64;

/**
 * Stands in for a WebDAV server (the backup's remote folder, which cannot be reached here). It
 * listens on 127.0.0.1 and keeps what it is sent as files under a local folder: PUT stores a file,
 * GET returns it, MKCOL makes a folder, PROPFIND (depth 0) tells whether a path exists. Given a
 * user, it answers 401 to any request without that user's Basic credentials. The backup reaches it
 * through the WebDAV settings' URL ({@link #url}).
 */
public final class WebDavStandIn implements AutoCloseable {
    private final HttpServer server;
    public final Path root;

    private WebDavStandIn(HttpServer server, Path root) {
        this.server = server;
        this.root = root.toAbsolutePath().normalize();
    }

    /** Starts on port (0: a free one) of 127.0.0.1, keeping files under root; user null takes anyone. */
    public static WebDavStandIn start(int port, Path root, String user, String password) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WebDavStandIn standIn = new WebDavStandIn(server, root);
        String expected = user == null ? null
                : "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        server.createContext("/", exchange -> {
            try {
                if (expected != null && !expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"webdav\"");
                    reply(exchange, 401, null);
                } else {
                    standIn.handle(exchange);
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return standIn;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Path target = root.resolve(exchange.getRequestURI().getPath().replaceAll("^/+", "")).normalize();
        if (!target.startsWith(root)) {
            reply(exchange, 403, null);
            return;
        }
        try (InputStream in = exchange.getRequestBody()) {
            switch (exchange.getRequestMethod()) {
                case "PUT":
                    if (!Files.isDirectory(target.getParent()) || Files.isDirectory(target)) {
                        reply(exchange, 409, null);
                        return;
                    }
                    boolean existed = Files.exists(target);
                    Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                    reply(exchange, existed ? 204 : 201, null);
                    return;
                case "GET":
                    reply(exchange, Files.isRegularFile(target) ? 200 : 404, Files.isRegularFile(target) ? Files.readAllBytes(target) : null);
                    return;
                case "MKCOL":
                    if (Files.exists(target)) {
                        reply(exchange, 405, null);
                    } else if (!Files.isDirectory(target.getParent())) {
                        reply(exchange, 409, null);
                    } else {
                        Files.createDirectory(target);
                        reply(exchange, 201, null);
                    }
                    return;
                case "PROPFIND":
                    if (!Files.exists(target)) {
                        reply(exchange, 404, null);
                        return;
                    }
                    String type = Files.isDirectory(target) ? "<d:collection/>" : "";
                    String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><d:multistatus xmlns:d=\"DAV:\"><d:response><d:href>"
                            + exchange.getRequestURI().getPath() + "</d:href><d:propstat><d:prop><d:resourcetype>" + type
                            + "</d:resourcetype></d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response></d:multistatus>";
                    exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
                    reply(exchange, 207, body.getBytes(StandardCharsets.UTF_8));
                    return;
                default:
                    reply(exchange, 405, null);
            }
        }
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** The server's URL, to enter as the WebDAV settings' URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs alone: {@code java -cp target/classes app.core.WebDavStandIn PORT DIR [USER PASSWORD]}. */
    public static void main(String[] args) throws IOException {
        Path dir = Files.createDirectories(Path.of(args[1]).toAbsolutePath());
        WebDavStandIn standIn = start(Integer.parseInt(args[0]), dir, args.length > 3 ? args[2] : null, args.length > 3 ? args[3] : null);
        System.out.println("WebDAV stand-in at " + standIn.url() + ", files under " + dir);
    }
}
