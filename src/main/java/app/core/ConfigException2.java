/*
 * Final ConfigException subtype that passes its container and message straight to the superclass.
 */
package app.core;

public final class ConfigException2 extends ConfigException
{
    public ConfigException2(ConfigContext container, String message)
    {
        super(container, message);
    }
}
