package libv2ray;

/**
 * Stand-in for libv2ray's entry point (the native proxy core): makes core controllers. It reaches
 * no server, so the certificate fetches fail.
 */
public final class Libv2ray {
    private Libv2ray() {
    }

    public static CoreController newCoreController(CoreCallbackHandler handler) {
        return new CoreController(handler);
    }

    public static String fetchTlsCertSha256(String address) {
        throw new IllegalStateException("core stand-in: no TLS certificate fetched from " + address);
    }

    public static String fetchQuicCertSha256(String address) {
        throw new IllegalStateException("core stand-in: no QUIC certificate fetched from " + address);
    }
}
