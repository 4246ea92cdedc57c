package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin stdlib {@code listOf} under its callers' name. */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }
}
