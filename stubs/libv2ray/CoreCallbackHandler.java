package libv2ray;

/**
 * Stand-in for libv2ray's CoreCallbackHandler (the native proxy core's callback into the app; the
 * registry does not serve libv2ray). The core calls startup and shutdown when its loop starts and
 * stops, and onEmitStatus with status lines.
 */
public interface CoreCallbackHandler {
    long startup();

    long shutdown();

    long onEmitStatus(long code, String status);
}
