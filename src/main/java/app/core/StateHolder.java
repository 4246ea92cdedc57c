package app.core;

/**
 * Holds one fragment reference, set once. The constructor does not reject null.
 */
public final class StateHolder {
    public final BaseFragment state;

    public StateHolder(BaseFragment fragment) {
        this.state = fragment;
    }
}
