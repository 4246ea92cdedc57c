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
