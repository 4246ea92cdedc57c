/*
 * Replaces one string in a list held by a MutableState. It converts the current list with
 * toMutableList, sets the element at the fixed index, and writes the result back; an index outside
 * the list makes ArrayList.set throw.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListItemUpdater implements Function1 {
    public final int index;
    public final MutableState stateHolder;

    public ListItemUpdater(MutableState mutableState, int i) {
        this.stateHolder = mutableState;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        MutableState mutableState = this.stateHolder;
        ArrayList list = ListUtils.toMutableList((List) mutableState.getValue());
        list.set(this.index, str);
        mutableState.setValue(list);
        return Unit.INSTANCE;
    }
}
