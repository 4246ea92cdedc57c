package app.core;

import java.util.List;

import androidx.collection.internal.ContainerHelpersKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Array helpers under the names their callers use: androidx.collection's container helpers
 * (empty arrays, binary search over the used part of a sorted array) and Kotlin stdlib
 * {@code ArraysKt} functions.
 */
public class ArrayUtils {
    public static final long[] EMPTY_LONGS = ContainerHelpersKt.EMPTY_LONGS;
    public static final Object[] EMPTY_OBJECTS = ContainerHelpersKt.EMPTY_OBJECTS;

    ArrayUtils() {
    }

    /** Index of {@code value} in {@code array[0, size)}, or the bitwise inverse of its insertion point. */
    public static int binarySearch(long[] array, int size, long value) {
        return ContainerHelpersKt.binarySearch(array, size, value);
    }

    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }

    /** Mask bits 2 prefix, 4 postfix (and limit, truncation) take their defaults. */
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }

    /** Compose's rememberComposableLambda ({@link Content#remember}). */
    public static qj0 rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }

    /** Same as rememberLambda. */
    public static qj0 composableLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return Content.remember(key, block, composer);
    }

    /** Modifier.border(width dp, color, shape) under the promo card's name. */
    public static ModifierChain border(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return Materialize.border(modifier, width, color, shape);
    }
}
