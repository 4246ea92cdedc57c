package app.core;

/** Throughput measured through a proxy core (TaskCoroutine kind 15), in bytes per second. */
public final class SpeedInfo {
    public final long uploadBytesPerSecond;
    public final long downloadBytesPerSecond;

    public SpeedInfo(long uploadBytesPerSecond, long downloadBytesPerSecond) {
        this.uploadBytesPerSecond = uploadBytesPerSecond;
        this.downloadBytesPerSecond = downloadBytesPerSecond;
    }

    @Override
    public String toString() {
        return "SpeedInfo(uploadBytesPerSecond=" + uploadBytesPerSecond + ", downloadBytesPerSecond=" + downloadBytesPerSecond + ")";
    }
}
