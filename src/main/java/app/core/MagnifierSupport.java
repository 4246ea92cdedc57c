package app.core;

import android.os.Build;
import kotlin.jvm.functions.Function1;

/**
 * Magnifier helpers; the platform magnifier is only used from API 28 on.
 */
public abstract class MagnifierSupport {

    // Key for tracking the magnifier position in root coordinates.
    public static final SemanticsKey magnifierPositionInRootKey = new SemanticsKey("MagnifierPositionInRoot");

    /**
     * API 28 (Android 9) is the first level with the platform Magnifier widget.
     */
    public static boolean isMagnifierSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }

    // Returns the magnifier modifier, or the empty modifier where the magnifier is unsupported.
    public static UiModifier createMagnifierModifier(Function1 sizeSetter, Function1 positionSetter, MagnifierConfig config) {
        // Below API 28 no magnifier element is created, and the setters go nowhere.
        if (isMagnifierSupported()) {
            return new MagnifierElement(sizeSetter, positionSetter, config);
        }
        return EmptyModifier.INSTANCE;
    }
}
