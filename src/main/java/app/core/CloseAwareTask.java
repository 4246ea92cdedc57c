/*
 * Runs one of two deferred actions on a state holder, chosen by index. Index 0, set by the
 * scope-first constructor, launches a StateAction with code 1 in the scope. Index 1, set by the
 * state-first constructor, launches a StateAction with code 3, but only when the holder's
 * lifecycle matches Closed.
 */
package app.core;

public final class CloseAwareTask implements ValueSupplier {
    /**
     * Fixed by whichever constructor was used; any value other than 0 takes the default branch.
     */
    public final int index;
    public final StateHolder state;
    public final TaskScope scope;

    public CloseAwareTask(TaskScope scope, StateHolder state) {
        this.index = 0;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return getValue2();
    }

    @Override
    public final Object getValue2() {
        switch (this.index) {
            case 0:
                ScopeUtil.launch(this.scope, null, null, new StateAction(this.state, null, 1), 3);
                return NoResult.INSTANCE;
            default:
                // The launch happens only in the Closed state, yet the method returns TRUE either
                // way.
                if (((Boolean) this.state.lifecycle.matches(CameraLifecycle.Closed)).booleanValue()) {
                    ScopeUtil.launch(this.scope, null, null, new StateAction(this.state, null, 3), 3);
                }
                return Boolean.TRUE;
        }
    }

    public CloseAwareTask(StateHolder state, TaskScope scope) {
        this.index = 1;
        this.state = state;
        this.scope = scope;
    }

    /** The (scope, state) form as the top bar (PlansScreenLambda case 0) makes it: its scope and its {@link Listener}. */
    public CloseAwareTask(kotlinx.coroutines.CoroutineScope scope, Listener state) {
        this(new TaskScope(scope), (StateHolder) state);
    }
}
