package app.core;

import libv2ray.CoreController;
import libv2ray.Libv2ray;

/** Measures a config's delay: a temporary core runs it and sends one request through it. */
public final class DelayTester {
    private DelayTester() {
    }

    /** measureDelay under the edge scan's name (CfScanCoroutine's SpeedTester). */
    public static long measureLatency(String config, String url) {
        return measureDelay(config, url);
    }

    /** The delay in ms of a request to url through a core running config; -1 when it fails. */
    public static long measureDelay(String config, String url) {
        CoreController core = Libv2ray.newCoreController(null);
        try {
            core.startLoop(config, 0);
            return core.measureDelay(url);
        } catch (Exception e) {
            return -1L;
        } finally {
            try {
                core.stopLoop();
            } catch (Exception ignored) {
            }
        }
    }
}
