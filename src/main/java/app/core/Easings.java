/*
 * Exposes Compose's linear and fast-out-slow-in easing curves as static constants that animations
 * share.
 */
package app.core;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Compose's easing curves under the animations' names. */
public final class Easings {
    public static final Easing LINEAR = EasingKt.getLinearEasing();
    /**
     * Same instance as LINEAR, so either name gives identical timing.
     */
    public static final Easing linear = LINEAR;
    public static final Easing standard = EasingKt.getFastOutSlowInEasing();

    private Easings() {
    }
}
