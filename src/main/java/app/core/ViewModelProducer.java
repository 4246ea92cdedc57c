package app.core;

import androidx.activity.ComponentActivity;

/** The backup screen's viewModels() producers: the same kinds as {@link LogcatProducer}. */
public final class ViewModelProducer extends LogcatProducer {
    public ViewModelProducer(ComponentActivity activity, int kind) {
        super(activity, kind);
    }
}
