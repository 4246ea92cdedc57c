package app.core;

import java.util.List;

/**
 * Hands the ranges of a CloudFront scan to the waiter of DiscoveryManager.awaitDiscovery: kind 0
 * the merged ranges of a finished scan, kind 1 the ranges found before it was cancelled.
 */
public final class ScanResultNotifier implements Runnable {
    public final ResumeCallback callback;
    public final List<String> ranges;
    public final int kind;

    public ScanResultNotifier(ResumeCallback callback, List<String> ranges, int kind) {
        this.callback = callback;
        this.ranges = ranges;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback != null) callback.resume(ranges);
    }
}
