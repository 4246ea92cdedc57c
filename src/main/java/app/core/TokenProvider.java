/*
 * Single-method interface that exposes a TokenSource.
 */
package app.core;

public interface TokenProvider {
    TokenSource getTokenSource();
}
