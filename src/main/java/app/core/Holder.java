package app.core;

import kotlin.coroutines.CoroutineContext;

/** A select clause's instance, as the channel's cancellation handler reads it: its context. */
public final class Holder {
    public final CoroutineContext kind;

    public Holder(CoroutineContext kind) {
        this.kind = kind;
    }
}
