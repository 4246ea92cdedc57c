package app.core;

/**
 * Holds one fragment reference, set once. The constructor does not reject null.
 * It is also a remembered state ({@link MutableValue}): the policy group editor's states
 * ({@link PolicyGroupContent}) are StateHolders holding their values.
 */
public final class StateHolder extends MutableValue {
    public final BaseFragment state;

    public StateHolder(BaseFragment fragment) {
        super(fragment);
        this.state = fragment;
    }

    /** A state holding value (no fragment). */
    public StateHolder(Object value) {
        super(value);
        this.state = null;
    }
}
