package app.core;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function0;

/**
 * The parts a saved-state registry is built from (the library's SavedStateRegistryImpl): its
 * owner, and the step run when it attaches to the owner's lifecycle (adding the Recreator).
 */
public final class SavedStateRegistryHelper {
    public final SavedStateRegistryOwner owner;
    public final Function0 onAttach;

    public SavedStateRegistryHelper(SavedStateRegistryOwner owner, Function0 onAttach) {
        this.owner = owner;
        this.onAttach = onAttach;
    }
}
