package app.core;

/**
 * Compose's empty-slot sentinel (Composer.Empty) under the name some screens read it by: a
 * remembered slot that was never written holds it.
 */
public final class EmptySlot {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object MARKER = EMPTY;
    public static final Object VALUE = EMPTY;
    public static final Object INSTANCE = EMPTY;
    public static final Object Empty = EMPTY;
    public static final Object a = EMPTY;
    public static final Object slot = EMPTY;
    public static final Object value = EMPTY;

    private EmptySlot() {
    }
}
