package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

/** androidx's SavedStateRegistryOwner under the names its implementers give its two parts. */
public interface SavedStateOwner extends SavedStateRegistryOwner {
    /** The owner's SavedStateRegistry. */
    SavedStateRegistry getOptions();

    /** The owner's Lifecycle. */
    TokenSource getTokenSource();

    @Override
    default SavedStateRegistry getSavedStateRegistry() {
        return getOptions();
    }

    @Override
    default Lifecycle getLifecycle() {
        return getTokenSource();
    }
}
