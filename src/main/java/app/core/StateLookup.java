package app.core;

/** Reads a state's current value. */
public final class StateLookup {
    private StateLookup() {
    }

    public static Object resolve(ComposeState state) {
        return state.getValue();
    }
}
