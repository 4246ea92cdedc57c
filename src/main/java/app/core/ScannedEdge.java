package app.core;

/**
 * A profile's scanned CDN edge, kept across a subscription re-import (VpnConnector): the fields a
 * re-imported profile is matched on, and the edge server and delay it takes back.
 */
public final class ScannedEdge {
    public final String remarks;
    public final String port;
    public final String password;
    public final String sni;
    public final String host;
    /** The origin domain the edge fronts; "" when unknown. */
    public final String origin;
    /** The edge IP that replaces the profile's server. */
    public final String server;
    public final long delayMillis;

    public ScannedEdge(String remarks, String port, String password, String sni, String host, String origin, String server, long delayMillis) {
        this.remarks = remarks;
        this.port = port;
        this.password = password;
        this.sni = sni;
        this.host = host;
        this.origin = origin;
        this.server = server;
        this.delayMillis = delayMillis;
    }
}
