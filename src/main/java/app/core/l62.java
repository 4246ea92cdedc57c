package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Obfuscated name of Kotlin's Intrinsics as the state classes call it: q is areEqual. */
public final class l62 {
    private l62() {
    }

    public static boolean q(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
