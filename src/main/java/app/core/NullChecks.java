package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Null and lateinit failure helpers, forwarding to the Kotlin stdlib's {@code Intrinsics}. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void throwNull(String message) {
        throw new NullPointerException(message);
    }

    /** Fails for a lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
