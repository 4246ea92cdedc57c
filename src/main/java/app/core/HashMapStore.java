package app.core;

import java.util.LinkedHashMap;

/**
 * Kotlin's map builder (buildMap) under the name its callers use: an insertion-ordered map whose
 * {@link #build} hands back the finished map.
 */
public final class HashMapStore<K, V> extends LinkedHashMap<K, V> {
    /** The finished map: this map itself. */
    public HashMapStore<K, V> build() {
        return this;
    }
}
