/*
 * Reads size and elements from the shared IntSource.DEFAULT, so every instance shows the same data
 * and holds none itself.
 */
package app.core;

import java.io.Serializable;

public final class SerializableView extends IntSource implements Serializable {
    @Override
    public final int get(int i) {
        return IntSource.DEFAULT.get(i);
    }

    @Override
    public final int size() {
        return IntSource.DEFAULT.size();
    }

    @Override
    public final int subList(int fromIndex, int toIndex) {
        throw null;
    }
}
