package app.core;

/** Kotlin's coerceIn under ApkDownloadTask's name. */
public final class RangeClamp {
    private RangeClamp() {
    }

    public static int clamp(int value, int min, int max) {
        return MathUtils.coerceIn(value, min, max);
    }

    /** {@link #clamp} under the server list's name. */
    public static int o(int value, int min, int max) {
        return clamp(value, min, max);
    }
}
