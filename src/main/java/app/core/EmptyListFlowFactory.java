package app.core;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlowKt;

/** Kind 14: the list flow a subscription id gets when it has none yet (an empty list). */
public final class EmptyListFlowFactory implements hp1 {
    public final int kind;

    public EmptyListFlowFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object j(Object key) {
        return StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    }
}
