package app.core;

/**
 * App settings read by CloudflareScanner. No address is kept in the app: a run or test sets the
 * system property {@link #SCAN_CIDR_PROPERTY} (for example to 127.0.0.1/32). Unset means no range
 * is configured, and the scan finds nothing.
 */
public final class AppConfig {
    public static final String SCAN_CIDR_PROPERTY = "app.scan.cidr";

    /** The CIDR block that startScanAsync draws its addresses from. */
    public static final String SCAN_CIDR_ADDRESS = System.getProperty(SCAN_CIDR_PROPERTY, "");

    private AppConfig() {
    }
}
