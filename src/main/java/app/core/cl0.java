package app.core;

/**
 * Compose's empty-slot sentinel (Composer.Empty) under the name some screens read it by: a
 * remembered slot that was never written holds it.
 */
public final class cl0 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private cl0() {
    }
}
