/*
 * Holds one observable boolean flag, which starts false, and reads it back as a primitive.
 */
package app.core;

public final class BooleanStateHolder implements StateHolder {
    public final MutableState enabled = StateFactory.mutableStateOf(Boolean.FALSE);

    public final boolean isEnabled() {
        return ((Boolean) enabled.getValue()).booleanValue();
    }
}
