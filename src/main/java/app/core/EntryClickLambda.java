package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A configs list row's tap: while any config is picked for a bulk action it toggles this one
 * (onToggle), else it selects it (onSelect). Both get the config's guid.
 */
public final class EntryClickLambda implements ValueSupplier {
    public final UpdateUiState state;
    public final Function1 onToggle;
    public final ServerEntry entry;
    public final Function1 onSelect;
    public final int kind;

    public EntryClickLambda(UpdateUiState state, Function1 onToggle, ServerEntry entry, Function1 onSelect, int kind) {
        this.state = state;
        this.onToggle = onToggle;
        this.entry = entry;
        this.onSelect = onSelect;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (!state.bulkSelectedGuids.isEmpty()) {
            onToggle.invoke(entry.guid);
        } else {
            onSelect.invoke(entry.guid);
        }
        return Unit.INSTANCE;
    }
}
