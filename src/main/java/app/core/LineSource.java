package app.core;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/**
 * A sequence over a source, by kind (Kotlin's asSequence): 1 an Iterable, 3 an Iterator (one pass),
 * 4 the lines of a CharSequence.
 */
public final class LineSource implements LazySequence {
    public final int kind;
    public final Object source;

    public LineSource(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 1:
                return ((Iterable) source).iterator();
            case 3:
                return (Iterator) source;
            default:
                return StringsKt.lineSequence((CharSequence) source).iterator();
        }
    }
}
