package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Locale;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for a CDN edge (Cloudflare/CloudFront), which can't be reached here: a TLS endpoint on
 * 127.0.0.1 that takes the probes of ScanProbes.kt (a handshake, then an HTTP POST upload that it
 * reads whole and answers with 200). Its key and self-signed certificate are made by the JDK's
 * keytool; start installs a default SSLContext that trusts that certificate beside the JVM's own
 * roots, so the probes' default socket factory accepts the handshake. The scan reaches it through
 * the system property app.scan.cidr (for example 127.0.0.1/32) and a profile on its port.
 */
public final class EdgeStandIn implements AutoCloseable {
    public final int port;
    private final SSLServerSocket server;
    private final Thread thread;
    /** Bytes of upload bodies taken so far. */
    public volatile long uploaded;

    private EdgeStandIn(SSLServerSocket server) {
        this.server = server;
        this.port = server.getLocalPort();
        this.thread = new Thread(this::acceptLoop, "edge-stand-in");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /** Starts the endpoint on 127.0.0.1:port (0 picks a free port). */
    public static EdgeStandIn start(int port) throws Exception {
        char[] pass = "edge-stand-in".toCharArray();
        File dir = java.nio.file.Files.createTempDirectory("edge").toFile();
        File store = new File(dir, "edge.p12");
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "edge", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=edge.local", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", new String(pass), "-keypass", new String(pass)).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, pass);
        }
        store.delete();
        dir.delete();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pass);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        trust((X509Certificate) keys.getCertificate("edge"));
        SSLServerSocket socket = (SSLServerSocket) serverContext.getServerSocketFactory()
                .createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        return new EdgeStandIn(socket);
    }

    /** Makes the default SSLContext trust cert as well as the JVM's default roots. */
    private static void trust(X509Certificate cert) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init((KeyStore) null);
        X509TrustManager roots = (X509TrustManager) tmf.getTrustManagers()[0];
        X509TrustManager both = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                roots.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain.length > 0 && chain[0].equals(cert)) return;
                roots.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return roots.getAcceptedIssuers();
            }
        };
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, new TrustManager[]{both}, null);
        SSLContext.setDefault(client);
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "edge-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (Exception e) {
                // closed
            }
        }
    }

    /** Reads one HTTP request and its body (Content-Length bytes), then answers 200. */
    private void serve(Socket s) {
        try (Socket socket = s) {
            socket.setSoTimeout(10000);
            InputStream in = socket.getInputStream();
            StringBuilder head = new StringBuilder();
            int b;
            while ((b = in.read()) != -1) {
                head.append((char) b);
                if (head.length() >= 4 && head.substring(head.length() - 4).equals("\r\n\r\n")) break;
            }
            if (b == -1) return;
            long length = 0;
            for (String line : head.toString().split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) length = Long.parseLong(line.substring(15).trim());
            }
            byte[] buf = new byte[8192];
            long left = length;
            while (left > 0) {
                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) break;
                left -= n;
                uploaded += n;
            }
            OutputStream out = socket.getOutputStream();
            out.write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
        } catch (Exception e) {
            // a probe that hangs up early
        }
    }

    @Override
    public void close() throws Exception {
        server.close();
    }

    /** Runs the endpoint in its own JVM: java app.core.EdgeStandIn PORT. */
    public static void main(String[] args) throws Exception {
        EdgeStandIn edge = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("edge stand-in on 127.0.0.1:" + edge.port);
        edge.thread.join();
    }
}
