package app.core;

/**
 * One scanned address of the edge scan (CfScanActivity): its rating, latency in ms, and upload and
 * download speed in KB/s.
 */
public final class TypedItem {
    public final String ip;
    public final ProviderStatus status;
    public final long latency;
    public final long upload;
    public final long download;
    /** The scan panels' names for ip and latency (a result card's title and its ping). */
    public final String name;
    public final long ping;

    public TypedItem(String ip, ProviderStatus status, long latency, long upload, long download) {
        this.ip = ip;
        this.status = status;
        this.latency = latency;
        this.upload = upload;
        this.download = download;
        this.name = ip;
        this.ping = latency;
    }
}
