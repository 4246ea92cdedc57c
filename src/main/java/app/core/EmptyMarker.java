package app.core;

/**
 * Interface with no methods. It serves only as a type that classes can implement.
 */
public interface EmptyMarker {
    /** Compose's empty-slot sentinel (Composer.Empty), as PromoContentLambda reads it. */
    Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
}
