package app.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

/** kotlinx.coroutines {@code Dispatchers} under its callers' names: the Default and IO dispatchers. */
public final class DispatcherHolder {
    public static final DefaultScheduler defaultDispatcher = DefaultScheduler.INSTANCE;
    public static final CoroutineDispatcher DEFAULT = Dispatchers.getDefault();
    /** The IO dispatcher. */
    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();

    private DispatcherHolder() {
    }
}
