package app.core;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin stdlib's null-safe equality, {@code Intrinsics.areEqual}, under its callers' name. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
