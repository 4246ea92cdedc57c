package app.core;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/** Precondition failure helpers (Kotlin {@code require}/{@code check}) and the stdlib equality check. */
public final class Preconditions extends Checks {
    private Preconditions() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Reports a recoverable oddity without throwing. */
    public static void warn(String message) {
        Log.w("Preconditions", message);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
