/*
 * Function over an ArrayList, keyed by a kind tag, that looks up the element at a Number index.
 */
package app.core;

import java.util.ArrayList;

public final class ListIndexAccessor implements SingleArgFunction {
    public final int kind;
    public final ArrayList items;

    public ListIndexAccessor(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ArrayList arrayList = this.items;
        // All three kinds do the same thing: read the element at the index and discard it. invoke
        // therefore returns null, and its only effect is an exception for a non-Number argument or
        // an out-of-range index.
        switch (i) {
            case 0:
                arrayList.get(((Number) obj).intValue());
                return null;
            case 1:
                arrayList.get(((Number) obj).intValue());
                return null;
            default:
                arrayList.get(((Number) obj).intValue());
                return null;
        }
    }
}
