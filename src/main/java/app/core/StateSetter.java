/*
 * A single Function1 that writes its argument into one mutable state holder and returns Unit, with
 * index choosing how the argument is read. Indices 0 to 12, 14, 15, 20, 22 to 25 and 27 treat it
 * as a non-null String. Indices 13, 16 to 19, 21, 26, 28 and any index not listed treat it as a
 * Boolean. Every branch ends in the same setValue call, so the index only selects the cast and the
 * null check.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
    /**
     * Fixed at construction; it decides which argument type invoke expects.
     */
    public final int index;
    public final MutableStateHolder state;

    /**
     * The holder comes before the index in this parameter list.
     */
    public StateSetter(MutableStateHolder mutableStateHolder, int i) {
        this.index = i;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit, so callers get no result beyond the state change.
        Unit unit = Unit.INSTANCE;
        MutableStateHolder mutableStateHolder = this.state;
        switch (this.index) {
            case 0: {
                // The cast throws ClassCastException for a non-String argument; a null passes the
                // cast but getClass then throws NullPointerException, so null never reaches the
                // holder.
                String text = (String) obj;
                text.getClass();
                // The same String instance is stored, without trimming or conversion.
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 1: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 2: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 3: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 4: {
                // Passing a Boolean to any String index fails at this cast, before the holder
                // changes.
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 5: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 6: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 7: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 8: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 9: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 10: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 11: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 12: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 13: {
                // Unboxing throws NullPointerException for null, and the cast fails for
                // non-Boolean input; Boolean.valueOf then gives the holder the shared TRUE or
                // FALSE instance.
                boolean flag = ((Boolean) obj).booleanValue();
                mutableStateHolder.setValue(Boolean.valueOf(flag));
                return unit;
            }
            case 14: {
                // Indices 14 and 15 return to the String handling of 0 to 12.
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 15: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 16: {
                // Indices 16 to 19 repeat the Boolean handling of 13.
                boolean flag = ((Boolean) obj).booleanValue();
                mutableStateHolder.setValue(Boolean.valueOf(flag));
                return unit;
            }
            case 17: {
                boolean flag = ((Boolean) obj).booleanValue();
                mutableStateHolder.setValue(Boolean.valueOf(flag));
                return unit;
            }
            case 18: {
                boolean flag = ((Boolean) obj).booleanValue();
                mutableStateHolder.setValue(Boolean.valueOf(flag));
                return unit;
            }
            case 19: {
                boolean flag = ((Boolean) obj).booleanValue();
                mutableStateHolder.setValue(Boolean.valueOf(flag));
                return unit;
            }
            case 20: {
                // Index 20 is a String case between Boolean ones, so passing a Boolean here throws
                // ClassCastException.
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 21: {
                // Index 21 goes back to Boolean input.
                boolean flag = ((Boolean) obj).booleanValue();
                mutableStateHolder.setValue(Boolean.valueOf(flag));
                return unit;
            }
            case 22: {
                // Indices 22 to 25 accept Strings.
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 23: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 24: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 25: {
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 26: {
                // Index 26 expects a Boolean.
                boolean flag = ((Boolean) obj).booleanValue();
                mutableStateHolder.setValue(Boolean.valueOf(flag));
                return unit;
            }
            case 27: {
                // Index 27 expects a non-null String.
                String text = (String) obj;
                text.getClass();
                mutableStateHolder.setValue(text);
                return unit;
            }
            case 28: {
                // Index 28 expects a Boolean.
                boolean flag = ((Boolean) obj).booleanValue();
                mutableStateHolder.setValue(Boolean.valueOf(flag));
                return unit;
            }
            default: {
                // Any index outside 0 to 28, including negative ones, lands here and expects a
                // Boolean; for example, index 29 given a String throws ClassCastException.
                boolean flag = ((Boolean) obj).booleanValue();
                mutableStateHolder.setValue(Boolean.valueOf(flag));
                return unit;
            }
        }
    }
}
