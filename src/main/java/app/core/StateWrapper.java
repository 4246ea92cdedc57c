/*
 * Wraps a `StateDelegate` so it can be used as a `WrappedState`.
 */
package app.core;

public final class StateWrapper implements WrappedState {
    public final StateDelegate delegate;

    public StateWrapper(StateDelegate delegate) {
        this.delegate = delegate;
    }
}
