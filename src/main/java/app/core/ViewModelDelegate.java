package app.core;

import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** An activity's view model, made on first use: androidx ViewModelLazy under the callers' name. */
public final class ViewModelDelegate implements Lazy<Object> {
    public final ViewModelLazy lazy;

    /** The producers give the ViewModelStore, the factory and the CreationExtras. */
    @SuppressWarnings("unchecked")
    public ViewModelDelegate(KClass viewModelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        this.lazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
