/*
 * Holds a copy of a string-keyed value map and compares two maps by content, with array values
 * compared element by element. Both constructors copy the source into a new HashMap, so later
 * changes to the source map do not show here. The shared EMPTY instance is built from an empty map
 * and passed to AppUtils.toByteArray once, during class initialization.
 */
package app.core;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DataMap {
    public static final DataMap EMPTY;
    public final HashMap values;

    static {
        DataMap map = new DataMap(new LinkedHashMap());
        AppUtils.toByteArray(map);
        EMPTY = map;
    }

    public DataMap(LinkedHashMap linkedHashMap) {
        // The copy is shallow: the maps are separate, but the value objects are shared with the
        // source.
        this.values = new HashMap(linkedHashMap);
    }

    public DataMap(DataMap dataMap) {
        // A null argument throws NullPointerException here, before any copy is made.
        dataMap.getClass();
        this.values = new HashMap(dataMap.values);
    }

    /**
     * Returns null both when the key is absent and when its value is not a String.
     */
    public final String getString(String str) {
        Object obj = this.values.get(str);
        if (obj instanceof String) {
            return (String) obj;
        }
        return null;
    }

    public final boolean containsString(String str) {
        Object obj = this.values.get(str);
        // True only for a non-null value whose runtime class is String or a subclass of it.
        return obj != null && String.class.isAssignableFrom(obj.getClass());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !DataMap.class.equals(obj.getClass())) {
            return false;
        }
        HashMap otherValues = ((DataMap) obj).values;
        HashMap ownValues = this.values;
        Set<String> keySet = ownValues.keySet();
        // Key sets are compared first, so a key mapped to null in one map and missing from the
        // other makes the maps unequal.
        if (!AppUtils.objectsEqual(keySet, otherValues.keySet())) {
            return false;
        }
        for (String str : keySet) {
            Object own = ownValues.get(str);
            Object other = otherValues.get(str);
            // Null matches only null.
            if (own == null || other == null) {
                if (own != other) {
                    return false;
                }
            } else if (own instanceof Object[]) {
                // Arrays match by contents, not by identity, and an array never matches a
                // non-array value.
                if (!(other instanceof Object[]) || !ArrayCopy.contentEquals((Object[]) own, (Object[]) other)) {
                    return false;
                }
            } else if (!own.equals(other)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            Object value = entry.getValue();
            // Array values are hashed with deepHashCode, so the hash agrees with the content-based
            // equals. Other values use the entry's own hash. Adding the terms makes the result
            // independent of iteration order.
            hash += value instanceof Object[] ? Objects.hashCode(entry.getKey()) ^ Arrays.deepHashCode((Object[]) value)
                    : entry.hashCode();
        }
        return hash * 31;
    }

    @Override
    public final String toString() {
        // The result has the shape "Data {" followed by the joined entries and then "}".
        return StringUtils.concat(new StringBuilder("Data {"),
                ListUtils.joinToString((Iterable) this.values.entrySet(), null, null, null, new Formatter(8), 31), "}");
    }
}
