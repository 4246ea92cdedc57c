/*
 * Immutable value type describing which camera features a session wants, from mode and bit depth
 * to fps range and stabilization. The constructor rejects a null stabilization or fps range. The
 * copy method derives a variant with a new feature-combo query flag and possibly a new fps range.
 * Equals, hashCode and toString all cover the same ten fields, so a copy with identical values
 * compares equal to its source.
 */
package app.core;

import android.util.Range;

import java.util.Objects;

/**
 * Holds the set of camera features selected for a session.
 */
public final class FeatureSettings {
    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean hasVideoCapture;
    public final VideoStabilization videoStabilization;
    public final boolean isUltraHdrOn;
    public final boolean isHighSpeedOn;
    public final boolean isFeatureComboInvocation;
    public final boolean requiresFeatureComboQuery;
    public final Range targetFpsRange;
    public final boolean isStrictFpsRequired;

    /**
     * Only the two reference fields are null-checked; every other field is a primitive, so a built
     * instance never holds a null.
     */
    public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean hasVideoCapture, VideoStabilization videoStabilization, boolean isUltraHdrOn, boolean isHighSpeedOn, boolean isFeatureComboInvocation, boolean requiresFeatureComboQuery, Range targetFpsRange, boolean isStrictFpsRequired) {
        Objects.requireNonNull(videoStabilization);
        Objects.requireNonNull(targetFpsRange);
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.hasVideoCapture = hasVideoCapture;
        this.videoStabilization = videoStabilization;
        this.isUltraHdrOn = isUltraHdrOn;
        this.isHighSpeedOn = isHighSpeedOn;
        this.isFeatureComboInvocation = isFeatureComboInvocation;
        this.requiresFeatureComboQuery = requiresFeatureComboQuery;
        this.targetFpsRange = targetFpsRange;
        this.isStrictFpsRequired = isStrictFpsRequired;
    }

    /**
     * Copies the settings with a new feature-combo query flag; the original fps range is kept
     * when bit 0x100 of the mask is set.
     */
    public static FeatureSettings copy(FeatureSettings settings, boolean requiresFeatureComboQuery, Range targetFpsRange, int mask) {
        int cameraMode = settings.cameraMode;
        int requiredMaxBitDepth = settings.requiredMaxBitDepth;
        boolean hasVideoCapture = settings.hasVideoCapture;
        VideoStabilization videoStabilization = settings.videoStabilization;
        boolean isUltraHdrOn = settings.isUltraHdrOn;
        boolean isHighSpeedOn = settings.isHighSpeedOn;
        boolean isFeatureComboInvocation = settings.isFeatureComboInvocation;
        // Bit 0x100 picks the source of the fps range: mask 0x100 keeps settings.targetFpsRange
        // and ignores the argument, while mask 0 or 0xFF uses the passed range. No other bit is
        // read, and requiresFeatureComboQuery always comes from the argument.
        Range range = (mask & 0x100) != 0 ? settings.targetFpsRange : targetFpsRange;
        boolean isStrictFpsRequired = settings.isStrictFpsRequired;
        // These checks make a null range from either source fail before construction; the
        // constructor would reject it as well.
        Objects.requireNonNull(videoStabilization);
        Objects.requireNonNull(range);
        return new FeatureSettings(cameraMode, requiredMaxBitDepth, hasVideoCapture, videoStabilization, isUltraHdrOn, isHighSpeedOn, isFeatureComboInvocation, requiresFeatureComboQuery, range, isStrictFpsRequired);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FeatureSettings) {
                FeatureSettings other = (FeatureSettings) o;
                // videoStabilization is compared by identity and the fps range through
                // ComposeKit.areEqual, while every other field uses primitive equality; any
                // difference in the ten fields makes the result false.
                if (cameraMode == other.cameraMode && requiredMaxBitDepth == other.requiredMaxBitDepth
                        && hasVideoCapture == other.hasVideoCapture && videoStabilization == other.videoStabilization
                        && isUltraHdrOn == other.isUltraHdrOn && isHighSpeedOn == other.isHighSpeedOn
                        && isFeatureComboInvocation == other.isFeatureComboInvocation
                        && requiresFeatureComboQuery == other.requiresFeatureComboQuery
                        && ComposeKit.areEqual(targetFpsRange, other.targetFpsRange)
                        && isStrictFpsRequired == other.isStrictFpsRequired) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the same ten fields that equals compares, in declaration order, passing 31 as the
        // factor at each step, so equal settings give the same hash.
        int result = Integer.hashCode(cameraMode) * 31;
        int hash = ProfileTextUtil.mixBoolean(ProfileTextUtil.mixInt(requiredMaxBitDepth, result, 31), 31, hasVideoCapture);
        int hash1 = ProfileTextUtil.mixBoolean(ProfileTextUtil.mixBoolean(ProfileTextUtil.mixBoolean(ProfileTextUtil.mixBoolean((videoStabilization.hashCode() + hash) * 31, 31, isUltraHdrOn), 31, isHighSpeedOn), 31, isFeatureComboInvocation), 31, requiresFeatureComboQuery);
        int hash2 = (targetFpsRange.hashCode() + hash1) * 31;
        return Boolean.hashCode(isStrictFpsRequired) + hash2;
    }

    @Override
    public final String toString() {
        // Lists all ten fields in declaration order.
        return "FeatureSettings(cameraMode=" + cameraMode + ", requiredMaxBitDepth=" + requiredMaxBitDepth + ", hasVideoCapture=" + hasVideoCapture
                + ", videoStabilization=" + videoStabilization + ", isUltraHdrOn=" + isUltraHdrOn + ", isHighSpeedOn=" + isHighSpeedOn
                + ", isFeatureComboInvocation=" + isFeatureComboInvocation + ", requiresFeatureComboQuery=" + requiresFeatureComboQuery + ", targetFpsRange=" + targetFpsRange
                + ", isStrictFpsRequired=" + isStrictFpsRequired + ")";
    }
}
