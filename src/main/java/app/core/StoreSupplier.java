package app.core;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

/** The view model producers of an activity: kind 0 its ViewModelStore, 1 its default CreationExtras. */
public final class StoreSupplier implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public StoreSupplier(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 0 ? activity.getViewModelStore() : activity.getDefaultViewModelCreationExtras();
    }
}
