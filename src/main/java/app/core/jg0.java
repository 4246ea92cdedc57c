package app.core;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/** Kotlin's CollectionsKt under its short name, as the screens and editors call it. */
public final class jg0 extends ListUtils {
    private jg0() {
    }

    /** joinToString; see {@link ListUtils#joinToString} for the mask. */
    public static String v0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    /** toList. */
    public static List E0(Iterable items) {
        return toList(items);
    }

    /** firstOrNull. */
    public static Object p0(Iterable items) {
        return firstOrNull(items);
    }

    /** getOrNull. */
    public static Object q0(int index, List items) {
        return getOrNull(index, items);
    }

    /** toSet. */
    public static Set N0(Iterable items) {
        return toSet(items);
    }
}
