package app.core;

/** Traffic report from the service: current up/down speeds and the totals, in bytes. */
public final class TrafficStats extends ServiceEvent {
    public final long up;
    public final long down;
    public final long uploadTotal;
    public final long downloadTotal;

    public TrafficStats(long up, long down, long uploadTotal, long downloadTotal) {
        this.up = up;
        this.down = down;
        this.uploadTotal = uploadTotal;
        this.downloadTotal = downloadTotal;
    }
}
