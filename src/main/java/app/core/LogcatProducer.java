package app.core;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * The producers of an activity's viewModels() lazy: kind 0 its default factory, kind 1 its
 * ViewModelStore, kind 2 its default creation extras.
 */
public class LogcatProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public LogcatProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
