package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Hands out the iterator of the sequence it wraps. */
public final class SingleUseSequence implements Sequence {
    public final Sequence sequence;

    public SingleUseSequence(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
