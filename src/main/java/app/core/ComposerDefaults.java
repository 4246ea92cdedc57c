package app.core;

/**
 * Compose's empty-slot sentinel (Composer.Empty) under the name some screens read it by: a
 * remembered slot that was never written holds it.
 */
public final class ComposerDefaults {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerDefaults() {
    }
}
