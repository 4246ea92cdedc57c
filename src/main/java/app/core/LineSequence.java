package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's {@code constrainOnce()}: the given sequence, which may be iterated only once. */
public final class LineSequence implements Sequence {
    public final Sequence sequence;

    public LineSequence(Sequence source) {
        this.sequence = SequencesKt.constrainOnce(source);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
