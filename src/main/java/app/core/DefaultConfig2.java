/*
 * Adds nothing to BaseConfig: each constructor only hands off to a BaseConfig constructor.
 */
package app.core;

public class DefaultConfig2 extends BaseConfig {
    public DefaultConfig2(ContextRef contextRef) {
        super(contextRef);
    }

    public DefaultConfig2() {
    }
}
