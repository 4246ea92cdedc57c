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

    public TypedItem(String ip, ProviderStatus status, long latency, long upload, long download) {
        this.ip = ip;
        this.status = status;
        this.latency = latency;
        this.upload = upload;
        this.download = download;
    }
}
