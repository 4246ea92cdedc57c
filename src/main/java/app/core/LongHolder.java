package app.core;

/** A mutable long cell (Kotlin's Ref.LongRef), as PromoDefaults fills it. */
public final class LongHolder {
    public long value;
}
