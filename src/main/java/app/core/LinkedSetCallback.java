package app.core;

import java.util.LinkedHashSet;

/**
 * Callback that receives an insertion-ordered set of items.
 */
public interface LinkedSetCallback {
    void accept(LinkedHashSet items);
}
