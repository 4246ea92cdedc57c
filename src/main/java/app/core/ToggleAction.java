package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kinds 0 and 1 launch a ResultAction when a pending result exists, run the callback only if the
 * flag was true, then clear the flag. Any other kind forwards to the ToggleHandler.
 */
public final class ToggleAction extends MeasurePolicyBase implements ValueSupplier {
    public final int kind;
    public final Object target;
    public final ValueSupplier callback;
    public final Object state;
    public final Object scope;

    /**
     * This constructor always sets kind 2.
     */
    public ToggleAction(ToggleHandler target, ValueSupplier callback, ToggleState state,
            LayoutDirectionEnum scope) {
        super(0);
        this.kind = 2;
        this.target = target;
        this.callback = callback;
        this.state = state;
        this.scope = scope;
    }

    /**
     * Only kinds 0 and 1 match what this constructor stores. Any other value takes the default
     * branch, which expects a ToggleHandler target.
     */
    public ToggleAction(ValueSupplier callback, MutableState target, CoroutineScope scope,
            MutableState state, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.target = target;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object scope = this.scope;
        Object state = this.state;
        ValueSupplier callback = this.callback;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MutableState mut = (MutableState) state;
                Result request = (Result) ((MutableState) target).getValue();
                if (request != null) {
                    // The two dismissal branches differ only in the third ResultAction argument, 2
                    // here and 3 below.
                    RuntimeHelpers.launch((CoroutineScope) scope, null, null, new ResultAction(request, null, 2), 3);
                }
                // The flag is read before it is reset, so the callback runs at most once per true
                // value. The flag is cleared even when the callback is skipped.
                if (((Boolean) mut.getValue()).booleanValue()) {
                    callback.getValue2();
                }
                mut.setValue(Boolean.FALSE);
                return unit;
            } case 1: {
                MutableState mut = (MutableState) state;
                Result request = (Result) ((MutableState) target).getValue();
                if (request != null) {
                    RuntimeHelpers.launch((CoroutineScope) scope, null, null, new ResultAction(request, null, 3), 3);
                }
                if (((Boolean) mut.getValue()).booleanValue()) {
                    callback.getValue2();
                }
                mut.setValue(Boolean.FALSE);
                return unit;
            } default: {
                ((ToggleHandler) target).apply(callback, (ToggleState) state, (LayoutDirectionEnum) scope);
                return unit;
            }
        }
    }
}
