/*
 * Single-method interface that produces a Composition from a CreationContext.
 */
package app.core;

public interface ComposeFactory2 {
    Composition create(CreationContext creationContext);
}
