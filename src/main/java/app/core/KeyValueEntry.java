/*
 * A map entry with a fixed comparable key and a mutable value, where every value write first
 * passes the owner's mutability check. Equality and hashing follow the Map.Entry contract, so an
 * instance equals any other entry with an equal key and value. Ordering compares keys only.
 */
package app.core;

import java.util.Map;

public final class KeyValueEntry implements Map.Entry, Comparable {
    public final Comparable key;
    public Object value;
    public final Owner owner;

    public KeyValueEntry(Owner editor, Comparable key, Object value) {
        this.owner = editor;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object newValue) {
        // The owner's check runs before any change, so the value is only replaced after the check
        // returns.
        this.owner.checkMutable();
        Object obj = this.value;
        this.value = newValue;
        return obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) other;
        Comparable comparable = this.key;
        Object key = entry.getKey();
        // A null key matches only a null key; otherwise the key's equals decides.
        if (comparable == null ? key != null : !comparable.equals(key)) {
            return false;
        }
        Object obj = this.value;
        Object value = entry.getValue();
        return obj == null ? value == null : obj.equals(value);
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int keyHash = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        // XOR of the key and value hashes, with null counted as 0, as Map.Entry specifies, so the
        // hash agrees with other entry types.
        return keyHash ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    @Override
    public final int compareTo(Object other) {
        // Orders by key alone, so entries with equal keys and different values compare as 0. The
        // argument must be a KeyValueEntry and this key non-null, or the cast or the call throws.
        return this.key.compareTo(((KeyValueEntry) other).key);
    }
}
