/*
 * Wraps a SavedStateHost and adds a lazily built saved-state registry and lifecycle tracker.
 * Construction looks for a Bundle stored under the SavedStateRegistry key, restores a registry
 * from it at once if found, then registers a provider under that same key with the host.
 * getOptions builds and restores an empty registry on first use when construction made none. The
 * remaining lookup and registration methods forward to the host unchanged.
 */
package app.core;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.Map;

public final class SavedStateOwnerImpl implements SavedStateOwner, ConfigProvider {
    public final SavedStateHost owner;
    public LifecycleTracker lifecycleRegistry;
    public RegistryController savedStateRegistry;

    public SavedStateOwnerImpl(SavedStateHost host) {
        Bundle bundle;
        this.owner = host;
        Object objE = host.get("androidx.savedstate.SavedStateRegistry");
        if (objE instanceof Bundle) {
            bundle = (Bundle) objE;
        } else {
            bundle = null;
        }
        // Only a Bundle value triggers a restore; a missing key or another type leaves the
        // registry for getOptions to create.
        if (bundle != null && this.savedStateRegistry == null) {
            TaskRunner taskRunner = new TaskRunner(14, this);
            SavedStateRegistryHelper savedStateRegistryHelper = new SavedStateRegistryHelper(this, taskRunner);
            this.savedStateRegistry = new RegistryController(savedStateRegistryHelper, 3);
            this.savedStateRegistry.performRestore(bundle);
        }
        host.registerProvider("androidx.savedstate.SavedStateRegistry", new TaskRunner(12, this));
    }

    @Override
    public final SavedStateRegistry getOptions() {
        RegistryController controller = this.savedStateRegistry;
        if (controller == null) {
            TaskRunner taskRunner = new TaskRunner(14, this);
            SavedStateRegistryHelper savedStateRegistryHelper = new SavedStateRegistryHelper(this, taskRunner);
            controller = new RegistryController(savedStateRegistryHelper, 3);
            this.savedStateRegistry = controller;
            // Restoring from null starts the registry with no saved values, and later calls reuse
            // this same controller.
            controller.performRestore(null);
        }
        return controller.registry;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return this.owner.containsKey(obj);
    }

    @Override
    public final Map getAll() {
        return this.owner.getAll();
    }

    @Override
    public final Object get(String str) {
        return this.owner.get(str);
    }

    @Override
    public final ProviderEntry registerProvider(String str, ValueSupplier valueSupplier) {
        return this.owner.registerProvider(str, valueSupplier);
    }

    @Override
    public final TokenSource getTokenSource() {
        // Creates one LifecycleTracker on first call and returns that same instance afterwards.
        LifecycleTracker lifecycleRegistry = this.lifecycleRegistry;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleTracker(this, false);
            this.lifecycleRegistry = lifecycleRegistry;
        }
        return lifecycleRegistry;
    }
}
