package app.core;

import androidx.compose.animation.core.EasingKt;

/** Compose's standard easings (EasingKt) in its order: a FastOutSlowIn, b LinearOutSlowIn, c FastOutLinearIn, d Linear. */
public final class j71 {
    private j71() {
    }

    public static final ls0 a = new ls0(EasingKt.getFastOutSlowInEasing());
    public static final ls0 b = new ls0(EasingKt.getLinearOutSlowInEasing());
    public static final ls0 c = new ls0(EasingKt.getFastOutLinearInEasing());
    public static final h71 d = EasingKt.getLinearEasing()::transform;
}
