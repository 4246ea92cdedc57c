/*
 * Used as a no-argument callback: each call writes one fixed value into the shared state, so
 * clicking again leaves the same result.
 */
package app.core;

import kotlin.Unit;

/** A click that sets one state: 24 opens the menu, 25 closes it, 27 clears the search text. */
public final class ClickBlock implements ValueSupplier {
    public final StateSource state;
    public final int kind;

    public ClickBlock(StateSource state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 24:
                state.setValue(Boolean.TRUE);
                break;
            case 25:
                state.setValue(Boolean.FALSE);
                break;
            case 27:
                state.setValue("");
                break;
            default:
                // Any kind other than 24, 25 or 27 is accepted when built but fails here on the
                // first click.
                throw new IllegalArgumentException("ClickBlock kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
