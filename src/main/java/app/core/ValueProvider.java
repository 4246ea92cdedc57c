/*
 * Declares a ProviderBase that hands out one value through getValue.
 */
package app.core;

public interface ValueProvider extends ProviderBase {
    Object getValue();
}
