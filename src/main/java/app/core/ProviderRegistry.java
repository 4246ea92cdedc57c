/*
 * Builds, once at class load, the list of coroutine exception handler providers from a single
 * ServiceProvider instance, and wraps any failure while creating it in a
 * ServiceConfigurationError.
 */
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class ProviderRegistry {
    public static final List providers;

    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new CoroutineExceptionHandler[]{new ServiceProvider()}).iterator();
        } catch (Throwable ex) {
            throw new ServiceConfigurationError(ex.getMessage(), ex);
        }
        iterator.getClass();
        LineSource source = new LineSource(3, iterator);
        providers = Sequences.toList(new LineSequence(source));
    }
}
