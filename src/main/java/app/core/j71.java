package app.core;

import androidx.compose.animation.core.EasingKt;

/** Compose's standard easings (EasingKt) in its order: a FastOutSlowIn, b LinearOutSlowIn, c FastOutLinearIn, d Linear. */
public final class j71 {
    private j71() {
    }

    public static final BezierEasing a = new BezierEasing(EasingKt.getFastOutSlowInEasing());
    public static final BezierEasing b = new BezierEasing(EasingKt.getLinearOutSlowInEasing());
    public static final BezierEasing c = new BezierEasing(EasingKt.getFastOutLinearInEasing());
    public static final h71 d = EasingKt.getLinearEasing()::transform;
}
