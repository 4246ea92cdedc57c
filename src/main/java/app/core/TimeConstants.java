package app.core;

import androidx.compose.ui.graphics.TransformOriginKt;

/**
 * Compose's {@code TransformOrigin} under the name the layer code reads it by: value is the packed
 * pivot fractions (x in the high 32 bits, y in the low); the default is the centre (0.5, 0.5).
 */
public final class TimeConstants {
    /** The centre origin, packed. */
    public static final long DEFAULT = TransformOriginKt.TransformOrigin(0.5F, 0.5F);
    /** A fresh layer's origin (the centre). */
    public static final long defaultTimestamp = DEFAULT;
    /** Stability marker read with the default. */
    public static final int defaultMarker = 0;

    public final long value;

    public TimeConstants(long value) {
        this.value = value;
    }
}
