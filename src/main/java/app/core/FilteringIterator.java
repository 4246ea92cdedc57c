package app.core;

/** FilteredIterator under the name CoreConfigBuilder uses. */
public final class FilteringIterator extends FilteredIterator {
    public FilteringIterator(FilteredIterable iterable) {
        super(iterable);
    }
}
