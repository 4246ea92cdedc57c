/*
 * A callback that subtracts each incoming float delta from an Offsetter's value, stores the result
 * back, and passes the new value to a wrapped callback, returning Unit. The variant selects a
 * switch branch, and both branches run the same update.
 */
package app.core;

import kotlin.Unit;

public final class OffsetSubtractor implements ValueFunction {
    public final int variant;
    public final ValueFunction callback;
    public final Offsetter offsetter;

    public OffsetSubtractor(Offsetter offsetter, ValueFunction callback, int variant) {
        this.variant = variant;
        this.offsetter = offsetter;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.variant;
        Unit unit = UnitValue.INSTANCE;
        ValueFunction function = this.callback;
        Offsetter offsetter = this.offsetter;
        // The input must be a Float or the cast throws. Example: a value of 10 and a delta of 3
        // store 7 and pass 7 on.
        float delta = ((Float) obj).floatValue();
        switch (kind) {
            case 0:
                float newValue = offsetter.value - delta;
                offsetter.value = newValue;
                function.invoke(Float.valueOf(newValue));
                break;
            default:
                float updatedValue = offsetter.value - delta;
                offsetter.value = updatedValue;
                function.invoke(Float.valueOf(updatedValue));
                break;
        }
        return unit;
    }
}
