package app.core;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the release API the update check falls back to (a GitHub-style releases API, which
 * cannot be reached here). It listens on 127.0.0.1 and serves what it is given: the releases
 * published through {@link #publish}, newest first, as the list at {@code /releases} and the
 * newest at {@code /releases/latest}, and the files published through {@link #publishFile} at
 * {@code /files/NAME} (an APK for the update download). Anything else answers 404. Point the app
 * at it through {@link ReleaseEndpoint#PROPERTY}. {@link #startHttps} serves the same over TLS with
 * a self-signed certificate for 127.0.0.1 made by the JDK's keytool; {@link #trustStore} holds that
 * certificate, for a client's javax.net.ssl.trustStore.
 */
public final class UpdateServerStandIn implements AutoCloseable {
    private final HttpServer server;
    private final List<String> releases = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final String scheme;
    private File trustStore;

    private UpdateServerStandIn(HttpServer server, String scheme) {
        this.server = server;
        this.scheme = scheme;
    }

    /** Starts on a free port of 127.0.0.1. */
    public static UpdateServerStandIn start() throws IOException {
        return serve(new UpdateServerStandIn(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0), "http"));
    }

    /** Starts over TLS on a free port of 127.0.0.1, with a new self-signed certificate. */
    public static UpdateServerStandIn startHttps() throws Exception {
        char[] pass = "update-stand-in".toCharArray();
        File dir = Files.createTempDirectory("update").toFile();
        File keys = new File(dir, "keys.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "update", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", keys.getPath(), "-storepass", new String(pass), "-keypass", new String(pass)).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, pass);
        }
        keys.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, pass);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        UpdateServerStandIn standIn = new UpdateServerStandIn(server, "https");
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("update", keyStore.getCertificate("update"));
        standIn.trustStore = new File(dir, "trust.p12");
        try (OutputStream out = new FileOutputStream(standIn.trustStore)) {
            trusted.store(out, pass);
        }
        return serve(standIn);
    }

    private static UpdateServerStandIn serve(UpdateServerStandIn standIn) {
        HttpServer server = standIn.server;
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            if (path.startsWith("/files/")) {
                body = standIn.files.get(path.substring("/files/".length()));
            } else if (path.equals("/releases")) {
                body = ("[" + String.join(",", standIn.releases) + "]").getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/releases/latest") && !standIn.releases.isEmpty()) {
                body = standIn.releases.get(0).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", path.startsWith("/files/") ? "application/vnd.android.package-archive" : "application/json");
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

    /** Serves bytes at /files/NAME. */
    public void publishFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    /** The release API base to set as ReleaseEndpoint.PROPERTY. */
    public String releasesUrl() {
        return scheme + "://127.0.0.1:" + server.getAddress().getPort() + "/releases";
    }

    /** The address of a published file. */
    public String fileUrl(String name) {
        return scheme + "://127.0.0.1:" + server.getAddress().getPort() + "/files/" + name;
    }

    /** A PKCS12 trust store (password "update-stand-in") holding the HTTPS certificate; null over HTTP. */
    public File trustStore() {
        return trustStore;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
