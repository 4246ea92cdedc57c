/*
 * Iterates an Owner's entries in two phases: first the entries held in owner.list by index, then
 * those of owner.map through an entry-set iterator created on first use. remove deletes the last
 * returned entry from whichever store it came from, after calling owner.ensureMutable.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator implements Iterator {
    public final Owner owner;
    public int index;
    public Iterator entryIterator;
    public boolean nextCalled;

    public MapEntryIterator(Owner owner) {
        this.owner = owner;
        // Starts before the first list slot, so the first next() reads index 0.
        this.index = -1;
    }

    public final Iterator getEntryIterator() {
        Iterator it = this.entryIterator;
        if (it == null) {
            it = this.owner.map.entrySet().iterator();
            this.entryIterator = it;
        }
        return it;
    }

    @Override
    public final boolean hasNext() {
        // The map phase is consulted only after every list index has been used, and it is skipped
        // entirely for an empty map.
        return this.index + 1 < this.owner.list.size() || (!this.owner.map.isEmpty() && getEntryIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        int i = this.index + 1;
        this.index = i;
        // Once index passes the list size, it keeps growing while entries come from the map
        // iterator.
        return i < this.owner.list.size() ? (Map.Entry) this.owner.list.get(this.index) : (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        // A second remove without a next() in between also fails, because the flag is cleared
        // below.
        if (!this.nextCalled) {
            Preconditions.fail("remove() was called before next()");
            return;
        }
        this.nextCalled = false;
        this.owner.ensureMutable();
        if (this.index < this.owner.list.size()) {
            int i = this.index;
            // Index moves back by one so the following next() uses the same position again after
            // removeAt.
            this.index = i - 1;
            this.owner.removeAt(i);
            return;
        }
        getEntryIterator().remove();
    }
}
