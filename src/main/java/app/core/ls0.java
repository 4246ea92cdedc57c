package app.core;

import androidx.compose.animation.core.Easing;

/** Compose's CubicBezierEasing under its short name (a final class, so carried): the curves {@link j71} holds. */
public final class ls0 implements h71 {
    public final Easing easing;

    public ls0(Easing easing) {
        this.easing = easing;
    }

    @Override
    public float transform(float fraction) {
        return easing.transform(fraction);
    }
}
