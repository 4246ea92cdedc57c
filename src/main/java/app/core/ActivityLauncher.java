/*
 * Wraps an androidx ActivityResultLauncher so callers can keep one type; launch, unregister and
 * getContract forward straight to the wrapped launcher, so its registration decides what a launch
 * starts and where the result goes.
 */
package app.core;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/** An androidx ActivityResultLauncher under the callers' name: it hands every call on. */
public final class ActivityLauncher extends ActivityResultLauncher<Object> {
    /**
     * Set once here and never registered or replaced by this class, so the wrapped launcher's
     * lifecycle is the caller's.
     */
    public final ActivityResultLauncher<Object> launcher;

    public ActivityLauncher(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return launcher.getContract();
    }
}
