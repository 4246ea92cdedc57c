/*
 * Holds the single shared DefaultFactory instance, created once during class initialization.
 */
package app.core;

public final class DefaultFactory implements ObjectFactory
{
    public static final DefaultFactory INSTANCE;

    static
    {
        INSTANCE = new DefaultFactory();
    }
}
