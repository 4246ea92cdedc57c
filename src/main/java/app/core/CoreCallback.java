package app.core;

import libv2ray.CoreCallbackHandler;

/**
 * Callbacks of a proxy core the app starts for its own use. Kind 2 is the speed test's core
 * (TaskCoroutine kind 15), which reads the core's running flag instead of its status lines.
 */
public final class CoreCallback implements CoreCallbackHandler {
    public final int kind;
    public volatile String status = "";

    public CoreCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public long startup() {
        return 0L;
    }

    @Override
    public long shutdown() {
        return 0L;
    }

    @Override
    public long onEmitStatus(long code, String status) {
        this.status = status;
        return 0L;
    }
}
