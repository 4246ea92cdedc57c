package app.core;

import kotlin.ResultKt;

/** Kotlin stdlib result helpers under their short names: {@link #G0} is {@code throwOnFailure}. */
public final class zz1 {
    private zz1() {
    }

    public static void G0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
