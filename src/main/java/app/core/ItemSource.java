/*
 * Contract for loading items after a given message id, plus a readiness check.
 */
package app.core;

import java.util.List;

public interface ItemSource {
    List fetchItems(Integer afterMessageId);

    boolean isReady();
}
