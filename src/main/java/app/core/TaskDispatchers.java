package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines {@code Dispatchers.IO} under its callers' name (the same as {@link IoContext}). */
public final class TaskDispatchers {
    public static final CoroutineDispatcher IO = IoContext.dispatcher;

    private TaskDispatchers() {
    }
}
