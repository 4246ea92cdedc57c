/*
 * Resolver type that maps a context, expected type and ChildSpec to another resolver.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface ChildResolver extends ResolverBase {
    ResolverBase resolve(CoroutineContext childSpec, int expectedType, ChildSpec state);
}
