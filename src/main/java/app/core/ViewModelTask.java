package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The task that ActionRunner2 launches on its view model (kind 8 of a merged suspend lambda). Its
 * body is in no file of the first commit and nothing builds ActionRunner2, so it only throws.
 */
public final class ViewModelTask implements Function2 {
    public final ActionViewModel viewModel;
    public final int kind;

    public ViewModelTask(ActionViewModel viewModel, Continuation continuation, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException("ViewModelTask kind " + kind + " is in no file");
    }
}
