/*
 * Continuation for a suspended FlowSource.collect call: it keeps the collector, the last result
 * and a label, and on resume it stores the result, sets the label's top bit and calls collect
 * again with itself.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public ValueHolder collector;
    public Object result;
    public int labelState;
    public final FlowSource source;

    public FlowContinuation(FlowSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        result = r;
        labelState = labelState | 0x80000000;
        return source.collect(this);
    }
}
