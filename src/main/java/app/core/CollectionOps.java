/*
 * Static pass-throughs to Kotlin stdlib list functions that keep no state, next to the statics
 * inherited from ListUtils.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin stdlib collection functions ({@code CollectionsKt}) under their callers' names. */
public final class CollectionOps extends ListUtils {
    private CollectionOps() {
    }

    public static List listOf(Object item) {
        // Returns an immutable single-element list.
        return CollectionsKt.listOf(item);
    }

    public static List toMutableList(Iterable items) {
        // Always builds a new ArrayList, so changes to it do not reach items.
        return CollectionsKt.toMutableList(items);
    }

    /** Mask as in {@link ListUtils#joinToString}. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
