/*
 * Exposes coroutine launching as one static call.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx.coroutines' launch under the upstream monitor's name ({@link BuildersKt#launch}). */
public final class JobLauncher {
    private JobLauncher() {
    }

    /**
     * All five arguments, including the default-argument mask, go to BuildersKt.launch unchanged.
     * Its job is returned as is.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context, start, block, mask);
    }
}
