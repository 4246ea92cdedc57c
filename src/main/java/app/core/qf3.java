package app.core;

import androidx.compose.runtime.CompositionLocal;

/**
 * The real composer's current composition locals, passing under every name the screens declare
 * them by (qf3, LocalMap, CompositeScope, ...). Equal when the real maps are equal, so a layout
 * node's locals are set again only when they changed.
 */
public final class qf3 implements LocalMap, CompositionContext, CompositeScope, LocalsMap, LocalValueMap, CompositionLocalMap, PersistentCompositionLocalMap, CompositionScope, Composition {
    public final androidx.compose.runtime.CompositionLocalMap map;

    public qf3(androidx.compose.runtime.CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof qf3 && ((qf3) other).map.equals(map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
