/*
 * ContextChain element that exposes the ContextKey identifying it through getKey.
 */
package app.core;

public interface KeyedElement extends ContextChain {
    ContextKey getKey();
}
