package app.core;

import java.io.Reader;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.io.TextStreamsKt;

/** Kotlin stdlib reader functions ({@code kotlin.io.TextStreamsKt}) and {@code setOf}, under their callers' name. */
public final class TextReaders {
    private TextReaders() {
    }

    /** Reads the rest of the reader as lines; the reader is closed afterwards. */
    public static List readLinesList(Reader reader) {
        return TextStreamsKt.readLines(reader);
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    public static Set setOf(Object element) {
        return SetsKt.setOf(element);
    }

    /** A read-only view of the list (Kotlin's optimizeReadOnlyList). */
    public static List toImmutable(List list) {
        return java.util.Collections.unmodifiableList(list);
    }
}
