package app.core;

/** mutableStateOf(value) as the editor's field suppliers make their states ({@link ProfileFieldSupplier}). */
public final class ValueWrapper {
    private ValueWrapper() {
    }

    public static oy2 wrap(Object value) {
        return m02.F(value);
    }
}
