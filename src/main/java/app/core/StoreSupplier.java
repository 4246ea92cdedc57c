package app.core;

import androidx.activity.ComponentActivity;

/**
 * The view model producers of an activity: kind 0 its ViewModelStore, 1 its default CreationExtras
 * (LogcatProducer's kinds 1 and 2).
 */
public final class StoreSupplier extends LogcatProducer {
    public StoreSupplier(ComponentActivity activity, int kind) {
        super(activity, kind + 1);
    }
}
