/*
 * Zero-argument action chosen by an int code. Codes 0 and 1 both launch the same ViewModelTask on
 * the view model; any other code sets loadingState to false. Every path returns Unit.INSTANCE.
 */
package app.core;

import kotlin.Unit;

public final class ActionRunner2 implements ValueSupplier {
    public final int action;
    public final ActionViewModel viewModel;

    public ActionRunner2(ActionViewModel actionViewModel, int i) {
        this.action = i;
        this.viewModel = actionViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        ActionViewModel actionViewModel = this.viewModel;
        switch (i) {
            case 0:
                actionViewModel.launch(new ViewModelTask(actionViewModel, null, 8));
                return unit;
            case 1:
                actionViewModel.launch(new ViewModelTask(actionViewModel, null, 8));
                return unit;
            // Example: action 2, or any other code above 1 or below 0, lands here.
            default:
                CoroutineFlow coroutineFlow = actionViewModel.loadingState;
                Boolean bool = Boolean.FALSE;
                coroutineFlow.updateState(null, bool);
                return unit;
        }
    }
}
