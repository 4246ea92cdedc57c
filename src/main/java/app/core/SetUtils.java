package app.core;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Kotlin stdlib set arithmetic ({@code kotlin.collections.SetsKt}) under its callers' name. */
public final class SetUtils {
    private SetUtils() {
    }

    public static Set plus(Set items, Object element) {
        return SetsKt.plus(items, element);
    }

    public static Set minus(Set items, Object element) {
        return SetsKt.minus(items, element);
    }
}
