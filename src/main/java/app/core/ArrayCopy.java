package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

/**
 * Kotlin stdlib array functions ({@code kotlin.collections.ArraysKt}) under the names their callers
 * use. A trailing {@code mask} is the Kotlin default-argument mask.
 */
public final class ArrayCopy extends ArrayUtils {
    private ArrayCopy() {
    }

    public static ArrayList asArrayList(Object[] items) {
        return (ArrayList) ArraysKt.toCollection(items, new ArrayList(items.length));
    }

    public static List toList(Object[] items) {
        return ArraysKt.toList(items);
    }

    public static Set toSet(Object[] items) {
        return ArraysKt.toSet(items);
    }

    public static Set setOf(Object[] items) {
        return SetsKt.setOf(items);
    }

    public static Collection toCollection(Object[] items, Collection destination) {
        return ArraysKt.toCollection(items, destination);
    }

    public static int indexOf(Object[] items, Object element) {
        return ArraysKt.indexOf(items, element);
    }

    public static boolean arrayContains(Object[] items, Object element) {
        return ArraysKt.contains(items, element);
    }

    public static boolean contentEquals(Object[] first, Object[] second) {
        return Arrays.equals(first, second);
    }

    /** Copies {@code source[start, end)} into {@code destination} at {@code offset}. */
    public static long[] copyLongs(long[] source, long[] destination, int offset, int start, int end) {
        return ArraysKt.copyInto(source, destination, offset, start, end);
    }

    /** Copies {@code source[start, end)} into {@code destination} at {@code offset}. */
    public static Object[] copyObjects(Object[] source, Object[] destination, int offset, int start, int end) {
        return ArraysKt.copyInto(source, destination, offset, start, end);
    }
}
