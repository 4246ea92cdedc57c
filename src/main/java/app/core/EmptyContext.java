package app.core;

import kotlin.coroutines.EmptyCoroutineContext;

/** The Kotlin stdlib's empty coroutine context under its callers' name. */
public final class EmptyContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}
