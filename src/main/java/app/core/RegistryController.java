package app.core;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;

/**
 * androidx's SavedStateRegistryController for the helper's owner; registry is the registry it
 * controls. The library's controller attaches the Recreator to the owner's lifecycle itself, the
 * step the helper's onAttach names. The int is the constructor's unused defaults mask.
 */
public final class RegistryController {
    public final SavedStateRegistryController controller;
    public final SavedStateRegistry registry;

    public RegistryController(SavedStateRegistryHelper helper, int defaults) {
        this.controller = SavedStateRegistryController.create(helper.owner);
        this.registry = controller.getSavedStateRegistry();
    }

    /** Attaches to the owner's lifecycle (first time only) and restores from savedState, which may be null. */
    public void performRestore(Bundle savedState) {
        controller.performRestore(savedState);
    }

    /** Writes the registered providers' state into outBundle. */
    public void performSave(Bundle outBundle) {
        controller.performSave(outBundle);
    }

    /** performSave under the name TaskRunner 12 calls. */
    public void writeTo(Bundle outBundle) {
        performSave(outBundle);
    }
}
