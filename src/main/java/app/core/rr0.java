package app.core;

import kotlinx.coroutines.CoroutineStart;

/** kotlinx.coroutines' {@code CoroutineStart} constants under their callers' name. */
public final class rr0 {
    public static final CoroutineStart UNDISPATCHED = CoroutineStart.UNDISPATCHED;

    private rr0() {
    }
}
