package app.core;

import androidx.activity.ComponentActivity;

/** The check-update screen's viewModels() producers: the same kinds as {@link LogcatProducer}. */
public final class ViewModelFactoryBlock extends LogcatProducer {
    public ViewModelFactoryBlock(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
