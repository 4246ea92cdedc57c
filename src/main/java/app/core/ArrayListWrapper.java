/*
 * Presents a caller-supplied ArrayList through the MutableListBase API. The constructor keeps the
 * given list itself, not a copy, so changes made through either reference show in both.
 * Index-taking methods pass the index through a ListUtils check against this wrapper before
 * delegating, and every iterator is a ListWrapperIterator over the wrapper.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ArrayListWrapper extends MutableListBase {
    public final ArrayList list;

    public ArrayListWrapper(ArrayList arrayList) {
        super(0);
        this.list = arrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        // Insertion validates with checkPositionIndex, while get, set and removeAt use
        // checkElementIndex.
        this.list.add(ListUtils.checkPositionIndex(i, this), obj);
    }

    @Override
    public final int getSize() {
        return this.list.size();
    }

    @Override
    public final Iterator iterator() {
        return new ListWrapperIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ListWrapperIterator(this, 0);
    }

    @Override
    public final Object removeAt(int i) {
        return this.list.remove(ListUtils.checkElementIndex(i, this));
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final Object get(int i) {
        return this.list.get(ListUtils.checkElementIndex(i, this));
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.list.set(ListUtils.checkElementIndex(i, this), obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        // Starts the iterator at index i; the no-argument forms start at 0.
        return new ListWrapperIterator(this, i);
    }
}
