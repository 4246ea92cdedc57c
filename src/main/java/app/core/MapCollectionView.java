/*
 * Live view over a HashMapStore that acts as its entry set when kind is 0 and as its key set for
 * any other kind. Reads and removals go straight to the store, so changes show in both directions.
 * Adding always throws UnsupportedOperationException. Removal calls the store's checkMutable
 * first, then finds the slot with indexOfKey and drops it with removeAt.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends AbstractCollection2 {

    public final int kind;
    public final HashMapStore map;

    public MapCollectionView(HashMapStore store, int i) {
        super(0);
        this.kind = i;
        this.map = store;
    }

    @Override
    public final int getSize() {
        // Both kinds report the store's length field, since there is one entry per key.
        switch (this.kind) {
            case 0:
                return this.map.length;
            default:
                return this.map.length;
        }
    }

    @Override
    public final boolean add(Object obj) {
        // For the entry view, a null argument fails with NullPointerException before the
        // unsupported-operation error is raised.
        switch (this.kind) {
            case 0:
                ((Map.Entry) obj).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                collection.getClass();
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Clearing either view empties the whole backing store.
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // An entry counts as present only if its key is found and the stored value matches
                // its value. With "a" mapped to 1, the entry ("a", 2) is reported absent. Objects
                // that are not entries always give false.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    HashMapStore hashMapStore = this.map;
                    int index = hashMapStore.indexOfKey(entry.getKey());
                    if (index >= 0) {
                        boolean found = false;
                        Object[] valueArray = hashMapStore.valueArray;
                        valueArray.getClass();
                        if (AppUtils.objectsEqual(valueArray[index], entry.getValue())) {
                            found = true;
                        }
                        return found;
                    }
                }
                return false;
            default:
                // In the key view, containment is a plain key lookup, and values are ignored.
                return this.map.containsKey(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // The entry view passes the bulk check to the store, while the key view uses the
                // inherited loop.
                return this.map.containsAllEntries(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Iterators run over the same store, with 0 passed for the entry view and 1 for
                // the key view.
                return new MapIterator(this.map, 0);
            default:
                return new MapIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    HashMapStore hashMapStore = this.map;
                    // checkMutable runs before the lookup, so it is reached even when nothing
                    // would be removed.
                    hashMapStore.checkMutable();
                    int index = hashMapStore.indexOfKey(entry.getKey());
                    if (index >= 0) {
                        Object[] valueArray = hashMapStore.valueArray;
                        valueArray.getClass();
                        if (AppUtils.objectsEqual(valueArray[index], entry.getValue())) {
                            // The entry is removed only when both its key and its value match.
                            hashMapStore.removeAt(index);
                            return true;
                        }
                    }
                }
                return false;
            default:
                HashMapStore store = this.map;
                store.checkMutable();
                // The key view removes by key, whatever the stored value is.
                int keyIndex = store.indexOfKey(obj);
                if (keyIndex < 0) {
                    return false;
                }
                store.removeAt(keyIndex);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // A null collection fails here, before the mutability check.
        collection.getClass();
        switch (this.kind) {
            case 0:
                // After the mutability check, the inherited implementation does the actual
                // removal.
                this.map.checkMutable();
                return super.removeAll(collection);
            default:
                this.map.checkMutable();
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        switch (this.kind) {
            case 0:
                this.map.checkMutable();
                return super.retainAll(collection);
            default:
                this.map.checkMutable();
                return super.retainAll(collection);
        }
    }
}
