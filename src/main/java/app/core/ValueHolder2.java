/*
 * Wraps a ProvidedValue fixed at construction and returns that same instance from every getValue
 * call.
 */
package app.core;

public final class ValueHolder2 implements ValueProvider {
    public final ProvidedValue current;

    public ValueHolder2(ProvidedValue current) {
        this.current = current;
    }

    @Override
    public ProvidedValue getValue() {
        return current;
    }
}
