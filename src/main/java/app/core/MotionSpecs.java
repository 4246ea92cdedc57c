/*
 * Builds enter and exit animations. One kind is a vertical expand or shrink driven by a spring
 * spec. The other is a fade that takes a caller's spec or falls back to a default spring. Spring
 * specs are also created once and kept as shared static fields.
 */
package app.core;

import java.util.Map;

public abstract class MotionSpecs {
    public static EnterMotion expandEnter() {
        Map map = SizeDefaults.thresholds;
        // expandEnter and shrinkExit build the same spring and alignment. They differ only in the
        // SizeTransform second argument (20 versus 21) and in wrapping the data as EnterMotion or
        // ExitMotion.
        SpringMotionSpec b = UiHelpers.springSpec(0.0f, 400.0f, new SizeProvider(4294967297L), 1);
        AlignmentKey key = CoroutineKeys.verticalKey;
        AlignmentValue alignment = key.equals(CoroutineKeys.topKey) ? CoroutineKeys.topAlignment : key.equals(key) ? CoroutineKeys.centerAlignment : CoroutineKeys.bottomAlignment;
        SizeTransform sizeTransform = new SizeTransform(1, 20);
        return new EnterMotion(new MotionData(null, new SizeChangeMotion(alignment, sizeTransform, b), null, 123));
    }

    public static ExitMotion shrinkExit() {
        Map map = SizeDefaults.thresholds;
        SpringMotionSpec b = UiHelpers.springSpec(0.0f, 400.0f, new SizeProvider(4294967297L), 1);
        AlignmentKey key = CoroutineKeys.verticalKey;
        AlignmentValue alignment = key.equals(CoroutineKeys.topKey) ? CoroutineKeys.topAlignment : key.equals(key) ? CoroutineKeys.centerAlignment : CoroutineKeys.bottomAlignment;
        SizeTransform sizeTransform = new SizeTransform(1, 21);
        return new ExitMotion(new MotionData(null, new SizeChangeMotion(alignment, sizeTransform, b), null, 123));
    }

    /**
     * Static fields initialize in textual order, so defaultSpec exists before the static block
     * below runs.
     */
    public static final SpringMotionSpec defaultSpec = UiHelpers.springSpec(0.0f, 400.0f, null, 5);
    public static final SpringMotionSpec enterSpec;
    public static final SpringMotionSpec exitSpec;

    static {
        UiHelpers.springSpec(0.0f, 400.0f, null, 5);
        Map map = SizeDefaults.thresholds;
        enterSpec = UiHelpers.springSpec(0.0f, 400.0f, new SizeUtils(4294967297L), 1);
        exitSpec = UiHelpers.springSpec(0.0f, 400.0f, new SizeProvider(4294967297L), 1);
    }

    public static EnterMotion fadeEnter(BoundedMotionSpec spec, int i) {
        // Bit 0 of i replaces spec with a default spring (0, 400, no size, 5). For example, i = 1
        // ignores the passed spec, so it may be null, while i = 0 uses it as given.
        MotionSpecBase motionSpec = (i & 1) != 0 ? UiHelpers.springSpec(0.0f, 400.0f, null, 5) : spec;
        return new EnterMotion(new MotionData(new FadeMotion(motionSpec), null, null, 126));
    }

    public static ExitMotion fadeExit(BoundedMotionSpec spec, int i) {
        MotionSpecBase motionSpec = (i & 1) != 0 ? UiHelpers.springSpec(0.0f, 400.0f, null, 5) : spec;
        return new ExitMotion(new MotionData(new FadeMotion(motionSpec), null, null, 126));
    }
}
