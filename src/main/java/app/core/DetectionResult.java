/*
 * Holds one detection outcome as immutable fields and gives it value equality, so two results
 * built from equal fields compare and hash alike.
 */
package app.core;

import java.util.Objects;

/** What CdnDetector found for one config: host, resolved address, ping, provider and why. */
public final class DetectionResult {
    public final String host;
    public final String resolvedIp;
    /**
     * A boxed Long that may be null; equals compares its value rather than the box.
     */
    public final Long pingMs;
    public final CdnProvider provider;
    public final String message;

    public DetectionResult(String host, String resolvedIp, Long pingMs, CdnProvider provider, String message) {
        this.host = host;
        this.resolvedIp = resolvedIp;
        this.pingMs = pingMs;
        this.provider = provider;
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DetectionResult)) return false;
        DetectionResult r = (DetectionResult) o;
        // The provider is compared by identity with ==, and the other four fields null-safely
        // through Objects.equals; hashCode hashes the same five fields, so equal results share a
        // hash.
        return Objects.equals(host, r.host) && Objects.equals(resolvedIp, r.resolvedIp) && Objects.equals(pingMs, r.pingMs)
                && provider == r.provider && Objects.equals(message, r.message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, resolvedIp, pingMs, provider, message);
    }
}
