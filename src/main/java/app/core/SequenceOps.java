package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin stdlib sequence functions ({@code kotlin.sequences.SequencesKt}) under their callers' name. */
public final class SequenceOps {
    private SequenceOps() {
    }

    public static FilteringSequence filter(Sequence items, Function1 predicate) {
        return new FilteringSequence(items, true, predicate);
    }

    public static Sequence map(Sequence items, Function1 transform) {
        return SequencesKt.map(items, transform);
    }

    /** A lazy sequence's map keeps the LazySequence type that FilteredIterable takes. */
    public static LazySequence map(LazySequence items, Function1 transform) {
        return () -> SequencesKt.map(items, transform).iterator();
    }

    /** On a FilteredIterable, map is Kotlin's mapNotNull: the null results are left out. */
    public static FilteredIterable map(FilteredIterable items, Function1 transform) {
        return new FilteredIterable(map((LazySequence) items, transform), false, NOT_NULL);
    }

    /** On a FilteredIterable, CoreConfigBuilder's flatten is Kotlin's distinct. */
    public static FilteredIterable flatten(FilteredIterable items) {
        return new FilteredIterable(() -> SequencesKt.distinct(items).iterator(), false, NOT_NULL);
    }

    private static final Function1 NOT_NULL = item -> item == null;

    public static Sequence flatten(Sequence sequences) {
        return SequencesKt.flattenSequenceOfIterable(sequences);
    }

    public static Sequence distinct(Sequence items) {
        return SequencesKt.distinct(items);
    }

    public static List toList(Sequence items) {
        return SequencesKt.toList(items);
    }
}
