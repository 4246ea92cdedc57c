package app.core;

import java.util.Iterator;

/** Kotlin's FilteringSequence iterator: the items of a FilteredIterable's source whose predicate gives sendPrefix. */
public class FilteredIterator implements Iterator {
    public final Iterator delegate;

    public FilteredIterator(FilteredIterable iterable) {
        this.delegate = new kotlin.sequences.FilteringSequence(iterable.source, iterable.sendPrefix, iterable.predicate).iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
