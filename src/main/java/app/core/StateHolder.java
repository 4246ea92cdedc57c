package app.core;

/**
 * Holds one fragment reference, set once. The constructor does not reject null.
 * It is also a remembered state ({@link MutableValue}): the policy group editor's states
 * ({@link PolicyGroupContent}) are StateHolders holding their values.
 */
public class StateHolder extends MutableValue {
    public final BaseFragment state;
    /**
     * Whether the holder may change to a value (material3's drawer confirmStateChange, which
     * CloseAwareTask asks before closing): every change is allowed.
     */
    public final Confirm lifecycle = value -> Boolean.TRUE;

    /** The check {@link #lifecycle} makes. */
    public interface Confirm {
        Object matches(Object value);
    }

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
