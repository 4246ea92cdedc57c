/*
 * Lazily filters a source sequence by building the stdlib FilteringSequence from its fields
 * whenever it is iterated.
 */
package app.core;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Kotlin's FilteringSequence: the items for which the predicate gives sendWhen. */
public final class FilteringSequence implements Sequence {
    public final Sequence sequence;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilteringSequence(Sequence sequence, boolean sendWhen, Function1 predicate) {
        this.sequence = sequence;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        // Each call re-walks the source; with sendWhen false, the items the predicate rejects are
        // the ones kept.
        return new kotlin.sequences.FilteringSequence(sequence, sendWhen, predicate).iterator();
    }
}
