/*
 * Immutable value holding eighteen fields of a flow's progress: current step, active entry and
 * pipeline, switch reason and notice, origin domain and detected provider, ping results, scan
 * counts, best result and error text. States are built by the full constructor, by copy, which
 * takes each field from a base state or from an argument according to a bit mask, or by the
 * two-argument constructor, which fills in starting values. equals, hashCode and toString cover
 * every field in declaration order, so two states are equal only when all eighteen fields match.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.Objects;

/** Immutable snapshot of the smart flow. */
public final class SmartFlowState {

    public final boolean          busy;
    /**
     * Required: the constructor rejects null with NullPointerException, and hashCode also
     * dereferences it.
     */
    public final VpnState         step;
    @Nullable public final String activeGuid;
    @Nullable public final String activeRemarks;
    /**
     * Not marked nullable, and hashCode calls its hashCode, so it must not be null; the
     * two-argument constructor starts it at DownloadSource.CDN.
     */
    public final DownloadSource   activePipeline;
    @Nullable public final String activeTransportBadge;
    /**
     * Also dereferenced by hashCode, so it must be non-null; it starts at FailureReason.NONE.
     */
    public final FailureReason    switchReason;
    @Nullable public final String switchNoticeText;
    /**
     * The two-argument constructor leaves it null, and copy has no argument for it.
     */
    @Nullable public final String originDomain;
    /**
     * Dereferenced by hashCode like step; it starts at CdnProvider.UNKNOWN.
     */
    public final CdnProvider      detectedCdn;
    @Nullable public final String domainPingIp;
    /**
     * Boxed so it can be null, unlike bestLatencyMs; equals compares it by value through
     * Objects.equals, not by reference.
     */
    @Nullable public final Long   domainPingRttMs;
    /**
     * The two-argument constructor starts it at 0 with scanTotal at 30; no range check ties
     * scanDone to scanTotal.
     */
    public final int              scanDone;
    public final int              scanTotal;
    @Nullable public final String bestIp;
    public final long             bestUploadKBps;
    /**
     * Starts at -1 in the two-argument constructor, while bestUploadKBps starts at 0.
     */
    public final long             bestLatencyMs;
    @Nullable public final String errorMessage;

    public SmartFlowState(boolean busy,
                          VpnState step,
                          @Nullable String activeGuid,
                          @Nullable String activeRemarks,
                          DownloadSource activePipeline,
                          @Nullable String activeTransportBadge,
                          FailureReason switchReason,
                          @Nullable String switchNoticeText,
                          @Nullable String originDomain,
                          CdnProvider detectedCdn,
                          @Nullable String domainPingIp,
                          @Nullable Long domainPingRttMs,
                          int scanDone,
                          int scanTotal,
                          @Nullable String bestIp,
                          long bestUploadKBps,
                          long bestLatencyMs,
                          @Nullable String errorMessage) {
        this.busy = busy;
        // Only step is null-checked; every other argument is stored as given.
        this.step = Objects.requireNonNull(step);
        this.activeGuid = activeGuid;
        this.activeRemarks = activeRemarks;
        this.activePipeline = activePipeline;
        this.activeTransportBadge = activeTransportBadge;
        this.switchReason = switchReason;
        this.switchNoticeText = switchNoticeText;
        this.originDomain = originDomain;
        this.detectedCdn = detectedCdn;
        this.domainPingIp = domainPingIp;
        this.domainPingRttMs = domainPingRttMs;
        this.scanDone = scanDone;
        this.scanTotal = scanTotal;
        this.bestIp = bestIp;
        this.bestUploadKBps = bestUploadKBps;
        this.bestLatencyMs = bestLatencyMs;
        this.errorMessage = errorMessage;
    }

    /**
     * Copies base; every field whose bit is set in defaults is taken from base instead of the argument.
     * originDomain has no argument and becomes null unless its bit (0x100) is set.
     */
    public static SmartFlowState copy(SmartFlowState base,
                                    boolean busy,
                                    VpnState step,
                                    @Nullable String activeGuid,
                                    @Nullable String activeRemarks,
                                    DownloadSource activePipeline,
                                    @Nullable String activeTransportBadge,
                                    FailureReason switchReason,
                                    @Nullable String switchNoticeText,
                                    CdnProvider detectedCdn,
                                    @Nullable String domainPingIp,
                                    @Nullable Long domainPingRttMs,
                                    int scanDone,
                                    int scanTotal,
                                    @Nullable String bestIp,
                                    long bestUploadKBps,
                                    long bestLatencyMs,
                                    @Nullable String errorMessage,
                                    int defaults) {
        // Each ternary evaluates only its chosen side, so with defaults 0 base is never read and
        // the result depends on the arguments alone. Example: defaults 0x3 takes busy and step
        // from base and the other fifteen arguments as passed, with originDomain null; defaults
        // 0x3FFFF, all eighteen bits, gives a state equal to base. Bits above 0x20000 are ignored.
        return new SmartFlowState(
                (defaults & 0x1) != 0 ? base.busy : busy,
                (defaults & 0x2) != 0 ? base.step : step,
                (defaults & 0x4) != 0 ? base.activeGuid : activeGuid,
                (defaults & 0x8) != 0 ? base.activeRemarks : activeRemarks,
                (defaults & 0x10) != 0 ? base.activePipeline : activePipeline,
                (defaults & 0x20) != 0 ? base.activeTransportBadge : activeTransportBadge,
                (defaults & 0x40) != 0 ? base.switchReason : switchReason,
                (defaults & 0x80) != 0 ? base.switchNoticeText : switchNoticeText,
                (defaults & 0x100) != 0 ? base.originDomain : null,
                (defaults & 0x200) != 0 ? base.detectedCdn : detectedCdn,
                (defaults & 0x400) != 0 ? base.domainPingIp : domainPingIp,
                (defaults & 0x800) != 0 ? base.domainPingRttMs : domainPingRttMs,
                (defaults & 0x1000) != 0 ? base.scanDone : scanDone,
                (defaults & 0x2000) != 0 ? base.scanTotal : scanTotal,
                (defaults & 0x4000) != 0 ? base.bestIp : bestIp,
                (defaults & 0x8000) != 0 ? base.bestUploadKBps : bestUploadKBps,
                (defaults & 0x10000) != 0 ? base.bestLatencyMs : bestLatencyMs,
                (defaults & 0x20000) != 0 ? base.errorMessage : errorMessage);
    }

    @Override
    public boolean equals(Object o) {
        // After the identity check, fields are compared in declaration order, and the first
        // mismatch returns false.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof SmartFlowState)) {
            return false;
        }
        SmartFlowState that = (SmartFlowState) o;
        if (busy != that.busy) {
            return false;
        }
        // step, activePipeline, switchReason and detectedCdn are compared by reference with !=,
        // while the nullable String and Long fields go through Objects.equals, where two nulls
        // count as equal.
        if (step != that.step) {
            return false;
        }
        if (!Objects.equals(activeGuid, that.activeGuid)) {
            return false;
        }
        if (!Objects.equals(activeRemarks, that.activeRemarks)) {
            return false;
        }
        if (activePipeline != that.activePipeline) {
            return false;
        }
        if (!Objects.equals(activeTransportBadge, that.activeTransportBadge)) {
            return false;
        }
        if (switchReason != that.switchReason) {
            return false;
        }
        if (!Objects.equals(switchNoticeText, that.switchNoticeText)) {
            return false;
        }
        if (!Objects.equals(originDomain, that.originDomain)) {
            return false;
        }
        if (detectedCdn != that.detectedCdn) {
            return false;
        }
        if (!Objects.equals(domainPingIp, that.domainPingIp)) {
            return false;
        }
        if (!Objects.equals(domainPingRttMs, that.domainPingRttMs)) {
            return false;
        }
        if (scanDone != that.scanDone) {
            return false;
        }
        if (scanTotal != that.scanTotal) {
            return false;
        }
        if (!Objects.equals(bestIp, that.bestIp)) {
            return false;
        }
        if (bestUploadKBps != that.bestUploadKBps) {
            return false;
        }
        if (bestLatencyMs != that.bestLatencyMs) {
            return false;
        }
        if (!Objects.equals(errorMessage, that.errorMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, and each later field is folded
        // in as 31 * result + fieldHash, with a null contributing 0. Example: busy true and a step
        // hash of 5 give 31 * 1231 + 5 = 38166 after two steps. The fields follow the same order
        // as equals, so equal states always hash alike.
        int result = Boolean.hashCode(busy);
        result = 31 * result + step.hashCode();
        result = 31 * result + (activeGuid != null ? activeGuid.hashCode() : 0);
        result = 31 * result + (activeRemarks != null ? activeRemarks.hashCode() : 0);
        result = 31 * result + activePipeline.hashCode();
        result = 31 * result + (activeTransportBadge != null ? activeTransportBadge.hashCode() : 0);
        result = 31 * result + switchReason.hashCode();
        result = 31 * result + (switchNoticeText != null ? switchNoticeText.hashCode() : 0);
        result = 31 * result + (originDomain != null ? originDomain.hashCode() : 0);
        result = 31 * result + detectedCdn.hashCode();
        result = 31 * result + (domainPingIp != null ? domainPingIp.hashCode() : 0);
        result = 31 * result + (domainPingRttMs != null ? domainPingRttMs.hashCode() : 0);
        result = 31 * result + scanDone;
        result = 31 * result + scanTotal;
        result = 31 * result + (bestIp != null ? bestIp.hashCode() : 0);
        // Long.hashCode XORs the two 32-bit halves, so a difference only in the high bits of the
        // long still changes the hash.
        result = 31 * result + Long.hashCode(bestUploadKBps);
        result = 31 * result + Long.hashCode(bestLatencyMs);
        result = 31 * result + (errorMessage != null ? errorMessage.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; a null field prints as the text null.
        return "SmartFlowState("
                + "busy="
                + busy
                + ", step="
                + step
                + ", activeGuid="
                + activeGuid
                + ", activeRemarks="
                + activeRemarks
                + ", activePipeline="
                + activePipeline
                + ", activeTransportBadge="
                + activeTransportBadge
                + ", switchReason="
                + switchReason
                + ", switchNoticeText="
                + switchNoticeText
                + ", originDomain="
                + originDomain
                + ", detectedCdn="
                + detectedCdn
                + ", domainPingIp="
                + domainPingIp
                + ", domainPingRttMs="
                + domainPingRttMs
                + ", scanDone="
                + scanDone
                + ", scanTotal="
                + scanTotal
                + ", bestIp="
                + bestIp
                + ", bestUploadKBps="
                + bestUploadKBps
                + ", bestLatencyMs="
                + bestLatencyMs
                + ", errorMessage="
                + errorMessage
                + ")";
    }

    // A clear bit 1 in defaults makes the state busy; bit 2 replaces step with VpnState.Idle.
    public SmartFlowState(VpnState step, int defaults) {
        // Example: defaults 0 gives busy true with the passed step, and defaults 3 gives busy
        // false with step Idle. With bit 2 set, a null step is accepted because Idle replaces it
        // before the null check. The other sixteen fields get the same starting values whatever
        // the bits, and bits above 2 are ignored.
        this((defaults & 1) == 0,
                (defaults & 2) != 0 ? VpnState.Idle : step,
                null,
                null,
                DownloadSource.CDN,
                null,
                FailureReason.NONE,
                null,
                null,
                CdnProvider.UNKNOWN,
                null,
                null,
                0,
                30,
                null,
                0L,
                -1L,
                null);
    }
}
