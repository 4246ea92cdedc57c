package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Kotlin's TransformingSequence (map) over a sequence; the kind only tells the callers apart. */
public final class MappingSequence implements Sequence {
    public final int kind;
    public final Sequence sequence;
    public final Function1 transformer;

    public MappingSequence(int kind, Sequence sequence, Function1 transformer) {
        this.kind = kind;
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        return new kotlin.sequences.TransformingSequence(sequence, transformer).iterator();
    }
}
