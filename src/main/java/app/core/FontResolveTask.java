/*
 * Checks that a FontState has its font resolution state set and reads that state's value, then
 * returns UnitResult.INSTANCE. When the state is missing, it throws an error built by
 * ProfileTextUtil with a fixed message.
 */
package app.core;

import kotlin.Unit;

public final class FontResolveTask implements ValueFunction {
    public final int kind;
    public final FontState state;

    public FontResolveTask(FontState fontState, int i) {
        this.kind = i;
        this.state = fontState;
    }

    @Override
    public final Object invoke() {
        Unit unit = UnitResult.INSTANCE;
        FontState fontState = this.state;
        // Case 0 and the default branch run identical steps, so the value of kind never changes
        // the outcome.
        switch (this.kind) {
            case 0:
                FontResolveState fontResolveState = fontState.resolution;
                if (fontResolveState != null) {
                    fontResolveState.getValue();
                    return unit;
                }
                throw ProfileTextUtil.createChecked("Font resolution state is not set.");
            default:
                FontResolveState fontResolveState2 = fontState.resolution;
                if (fontResolveState2 != null) {
                    fontResolveState2.getValue();
                    return unit;
                }
                throw ProfileTextUtil.createChecked("Font resolution state is not set.");
        }
    }
}
