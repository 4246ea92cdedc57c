package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Coroutine intrinsics under their callers' names: interception and the parallelism check. */
public final class CoroutineIntrinsics {
    private CoroutineIntrinsics() {
    }

    /** The continuation wrapped by its context's dispatcher (itself when there is none). */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** Rejects a parallelism level below one, as kotlinx.coroutines does. */
    public static void validateParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /** The content that ProfileActionFunction kind 0 restarts: in no file and built by nothing, so this only throws. */
    public static void showContent(EventCallback callback, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("CoroutineIntrinsics.showContent is in no file");
    }

    /** The content that ProfileActionFunction kind 1 restarts: in no file and built by nothing, so this only throws. */
    public static void showAlternateContent(EventCallback callback, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("CoroutineIntrinsics.showAlternateContent is in no file");
    }
}
