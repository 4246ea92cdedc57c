/*
 * Mutable single-value box; toString gives String.valueOf(value), so an unset value prints "null".
 */
package app.core;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object value;

    public final String toString() {
        Object obj = this.value;
        return String.valueOf(obj);
    }
}
