/*
 * Singleton subclass of SessionStateBase that adds no members; use INSTANCE instead of
 * constructing new ones.
 */
package app.core;

public final class DefaultSessionState extends SessionStateBase {
    public static final DefaultSessionState INSTANCE = new DefaultSessionState();
}
