package app.core;

/** Number helpers. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** True when the value is within 0.001 of zero. */
    public static boolean isNearZero(float value) {
        return Math.abs(value) < 0.001F;
    }

    /** Compose's updateChangedFlags under the name PipelineStep's restart block calls. */
    public static int updateChangedFlags(int flags) {
        return ChangedFlags.update(flags);
    }
}
