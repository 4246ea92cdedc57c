/*
 * Unchecked exception that keeps the ConfigContext passed with its message in a public field.
 */
package app.core;

public class ConfigException extends RuntimeException {
    public final ConfigContext context;

    public ConfigException(ConfigContext context, String message) {
        super(message);
        this.context = context;
    }
}
