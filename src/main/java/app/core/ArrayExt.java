package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Kotlin stdlib {@code filterNotNull} on arrays under its callers' name. */
public final class ArrayExt {
    private ArrayExt() {
    }

    public static List filterNotNull(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }
}
