/*
 * Stores the suspended state of Fetcher.fetch. On resume it records the result, sets the sign bit
 * of label and re-enters fetch with itself as the continuation.
 */
package app.core;

public final class FetchContinuation extends Continuation2 {
    public final Fetcher owner;
    public Object value;
    public int label;

    public FetchContinuation(Fetcher owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(null, 0.0f, null, this);
    }
}
