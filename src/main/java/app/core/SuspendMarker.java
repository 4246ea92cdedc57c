package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The stdlib's {@code COROUTINE_SUSPENDED} marker under its callers' name. */
public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
