package app.core;

import androidx.compose.animation.core.Easing;

/** Compose's CubicBezierEasing under the callers' name (a final class, so carried): the curves {@link j71} holds. */
public final class BezierEasing implements h71 {
    public final Easing easing;

    public BezierEasing(Easing easing) {
        this.easing = easing;
    }

    @Override
    public float transform(float fraction) {
        return easing.transform(fraction);
    }
}
