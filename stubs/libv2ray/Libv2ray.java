package libv2ray;

/** Stand-in for libv2ray's entry point (the native proxy core): makes core controllers. */
public final class Libv2ray {
    private Libv2ray() {
    }

    public static CoreController newCoreController(CoreCallbackHandler handler) {
        return new CoreController(handler);
    }
}
