package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A configs list row's long press: picks (or unpicks) the config for a bulk action. */
public final class EntryLongClickLambda implements ValueSupplier {
    public final Function1 onToggle;
    public final ServerEntry entry;
    public final int kind;

    public EntryLongClickLambda(Function1 onToggle, ServerEntry entry, int kind) {
        this.onToggle = onToggle;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        onToggle.invoke(entry.guid);
        return Unit.INSTANCE;
    }
}
