/*
 * Exposes the owner's lifecycleScope, a coroutine scope cancelled when the owner's lifecycle is
 * destroyed, to Java callers as a static method.
 */
package app.core;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

/** lifecycle-runtime's {@code LifecycleOwner.lifecycleScope} under the callers' name. */
public final class LifecycleKt {
    private LifecycleKt() {
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
