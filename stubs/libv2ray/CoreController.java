package libv2ray;

/**
 * Stand-in for libv2ray's CoreController (the native proxy core). It runs no proxy: startLoop
 * marks the loop running and reports startup, stopLoop marks it stopped and reports shutdown,
 * and measureDelay, which would send a request through the core, fails.
 */
public final class CoreController {
    private final CoreCallbackHandler handler;
    private volatile boolean running;

    CoreController(CoreCallbackHandler handler) {
        this.handler = handler;
    }

    public synchronized void startLoop(String config, int tunFd) throws Exception {
        if (running) return;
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

    public long measureDelay(String url) throws Exception {
        throw new Exception("core stand-in: no traffic passes");
    }
}
