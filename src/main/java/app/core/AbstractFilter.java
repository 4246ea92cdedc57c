/*
 * Base filter whose test passes a candidate only when accepts passes on it and matches passes on
 * the source's current value; subclasses also report a reason code.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;

public abstract class AbstractFilter implements Filter {
    public final Source source;

    public AbstractFilter(Source source) {
        this.source = source;
    }

    @Override
    public final boolean test(Candidate element) {
        // Short-circuit: source.get() is read only after accepts returns true, and again on every
        // call.
        return accepts(element) && matches(this.source.get());
    }

    @Override
    public final Flow toFlow(Sink downstream) {
        downstream.getClass();
        return CollectionSizes.createFlow(new FilterFlow(this, null, 9));
    }

    public abstract int getReason();

    public abstract boolean matches(Object value);
}
