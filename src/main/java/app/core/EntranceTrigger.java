package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/**
 * The notice card's entrance effect: once launched it sets the visible flag, which starts the fade
 * and scale-in. kind only tells the call sites apart.
 */
public final class EntranceTrigger implements SuspendBlock {
    public final Object visible;
    public final Object unused;
    public final int kind;

    public EntranceTrigger(Object visible, Object unused, int kind) {
        this.visible = visible;
        this.unused = unused;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ((MutableState) visible).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
