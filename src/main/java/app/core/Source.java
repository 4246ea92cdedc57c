/*
 * Describes an item with a size, attributes and a reset action. Its modifier defaults to null.
 */
package app.core;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface Source {
    default Function1 getModifier() {
        return null;
    }

    int getWidth();

    int getHeight();

    void reset();

    Map getAttributes();
}
