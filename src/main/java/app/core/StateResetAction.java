/*
 * Zero-argument action over one MutableState, with a kind, fixed at construction, that picks what
 * invoke does. Most kinds store a fixed value (TRUE, FALSE, null or a FilterMode) and return Unit.
 * Kind 23 flips a Boolean. Kinds 9, 10 and 14 read the state and return its value instead of
 * writing.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateResetAction implements ValueSupplier {
    public final int kind;
    public final MutableState state;

    public StateResetAction(MutableState mutableValue, int i) {
        this.kind = i;
        this.state = mutableValue;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        StateTarget target = null;
        Unit unit = UnitValue.INSTANCE;
        MutableState mutableValue = this.state;
        switch (i) {
            case 0:
                // Kinds 0, 3, 4, 6, 8, 13, 16, 19, 20, 24, 25, 26 and 28 all store FALSE and
                // return Unit.
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 1:
                // Kinds 1 and 2 both clear the state to null.
                mutableValue.setValue(null);
                return unit;
            case 2:
                mutableValue.setValue(null);
                return unit;
            case 3:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 4:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 5:
                // Kinds 5, 7, 11, 12, 15, 21, 22 and 27 store TRUE and return Unit.
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            case 6:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 7:
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            case 8:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 9:
                Boolean value = (Boolean) mutableValue.getValue();
                // getClass makes a null value fail with NullPointerException instead of being
                // returned, and a non-Boolean value fails the cast.
                value.getClass();
                return value;
            case 10:
                // Returns the state as a String, null included; any other type fails the cast.
                return (String) mutableValue.getValue();
            case 11:
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            case 12:
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            case 13:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 14:
                StateTarget value2 = (StateTarget) mutableValue.getValue();
                if (value2 != null) {
                    target = value2;
                } else {
                    // On a null value the branch goes to Checks.illegalState and then
                    // Failures.unreachable rather than returning a value.
                    Checks.illegalState("Required value was null.");
                    Failures.unreachable();
                }
                return target;
            case 15:
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            case 16:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 17:
                // Kinds 17 and 18 switch the filter to UNREAD and ALL respectively.
                mutableValue.setValue(FilterMode.UNREAD);
                return unit;
            case 18:
                mutableValue.setValue(FilterMode.ALL);
                return unit;
            case 19:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 20:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 21:
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            case 22:
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            case 23:
                // Flips the stored Boolean; a null or non-Boolean value throws during unboxing or
                // the cast.
                mutableValue.setValue(!((Boolean) mutableValue.getValue()).booleanValue());
                return unit;
            case 24:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 25:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 26:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            case 27:
                mutableValue.setValue(Boolean.TRUE);
                return unit;
            case 28:
                mutableValue.setValue(Boolean.FALSE);
                return unit;
            // Any kind above 28, or below 0, lands here and stores TRUE.
            default:
                mutableValue.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
