package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The routine the upstream monitor (re)launches when its upstream network changes (kind 27 of a
 * merged suspend lambda). Its body is in no file of the first commit, so it throws.
 */
public final class UpstreamRoutine implements Function2 {
    public final UpstreamState state;
    public final int kind;

    public UpstreamRoutine(UpstreamState state, Continuation continuation, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("UpstreamRoutine " + kind + ": its body is in no file");
    }
}
