/*
 * Immutable value record with field-by-field equality, hashing and a readable toString.
 */
package app.core;

public final class SwitchBannerInfo {
    public final long epochMs;
    public final FailureReason reason;
    public final String transportBadge;
    public final long delayMs;

    public SwitchBannerInfo(long j, FailureReason failureReason, String str, long j2) {
        // getClass() throws NullPointerException for a null reason, so reason is never null.
        // transportBadge is not checked here, although equals calls a method on it.
        failureReason.getClass();
        this.epochMs = j;
        this.reason = failureReason;
        this.transportBadge = str;
        this.delayMs = j2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // reason is compared with ==, while transportBadge is compared with equals; both
            // timestamps must match exactly.
            return (obj instanceof SwitchBannerInfo) && this.epochMs == ((SwitchBannerInfo) obj).epochMs && this.reason == ((SwitchBannerInfo) obj).reason && this.transportBadge.equals(((SwitchBannerInfo) obj).transportBadge) && this.delayMs == ((SwitchBannerInfo) obj).delayMs;
        }
        return true;
    }

    public final int hashCode() {
        // Combines epochMs and reason with a 31 multiplier, folds in transportBadge through
        // HashUtils.accumulate, then adds the hash of delayMs.
        return Long.hashCode(this.delayMs) + HashUtils.accumulate(this.transportBadge, (this.reason.hashCode() + (Long.hashCode(this.epochMs) * 31)) * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SwitchBannerInfo(epochMs=");
        sb.append(this.epochMs);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", transportBadge=");
        sb.append(this.transportBadge);
        sb.append(", delayMs=");
        // appendLongAndText supplies the delayMs value and the closing parenthesis.
        return ProfileTextUtil.appendLongAndText(this.delayMs, ")", sb);
    }
}
