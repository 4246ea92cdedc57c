package app.core;

import kotlin.jvm.functions.Function1;

/** An observer's block and the changed values waiting to be handed to it. */
public final class ScopeEntry {
    public final PendingSet table = new PendingSet();
    public final Function1 block;

    public ScopeEntry(Function1 block) {
        this.block = block;
    }
}
