package libv2ray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for libv2ray's CoreController (the native proxy core). It runs no proxy: startLoop
 * keeps the config it was given and marks the loop running, stopLoop marks it stopped; the
 * callbacks report startup and shutdown. measureDelay times a TCP connect to the config's first
 * outbound server (no request passes through a core). No traffic passes, so the stats counters
 * stay at zero.
 */
public final class CoreController {
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private final CoreCallbackHandler handler;
    private volatile boolean running;
    private volatile String config;
    private volatile int tunFd;

    CoreController(CoreCallbackHandler handler) {
        this.handler = handler;
    }

    public synchronized void startLoop(String config, int tunFd) throws Exception {
        if (running) return;
        this.config = config;
        this.tunFd = tunFd;
        running = true;
        if (handler != null) handler.startup();
    }

    public synchronized void stopLoop() throws Exception {
        if (!running) return;
        running = false;
        if (handler != null) handler.shutdown();
    }

    public boolean getIsRunning() {
        return running;
    }

    /** The config the loop was last started with (null before the first start). */
    public String getConfig() {
        return config;
    }

    /** The tunnel descriptor the loop was last started with (0 without a tunnel). */
    public int getTunFd() {
        return tunFd;
    }

    /** Bytes counted for an outbound tag and link ("uplink"/"downlink") since the last query. */
    public long queryStats(String tag, String link) {
        return 0L;
    }

    /**
     * The time in ms to open a TCP connection to the first outbound's server of the running config;
     * -1 when the connection is refused or times out. The url is not fetched.
     */
    public long measureDelay(String url) throws Exception {
        if (!running || config == null) throw new Exception("core not running");
        JsonObject server = firstServer(config);
        if (server == null) throw new Exception("no outbound server in config");
        String address = server.get("address").getAsString();
        int port = server.get("port").getAsInt();
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
            return Math.max(1L, (System.nanoTime() - start) / 1_000_000L);
        } catch (java.io.IOException e) {
            return -1L;
        }
    }

    /** outbounds[0].settings.vnext[0] or .servers[0] (address and port), else null. */
    static JsonObject firstServer(String config) {
        JsonElement root = JsonParser.parseString(config);
        if (!root.isJsonObject()) return null;
        JsonArray outbounds = root.getAsJsonObject().getAsJsonArray("outbounds");
        if (outbounds == null || outbounds.size() == 0) return null;
        JsonObject settings = outbounds.get(0).getAsJsonObject().getAsJsonObject("settings");
        if (settings == null) return null;
        for (String list : new String[]{"vnext", "servers"}) {
            JsonArray servers = settings.getAsJsonArray(list);
            if (servers != null && servers.size() > 0) {
                JsonObject server = servers.get(0).getAsJsonObject();
                if (server.has("address") && server.has("port")) return server;
            }
        }
        return null;
    }
}
