/*
 * Holds a shared Spec built once at class load from 0 and DefaultSpec.INSTANCE.
 */
package app.core;

public abstract class DefaultConfig3 {
    public static final Spec DEFAULT_CONFIG;

    static {
        DefaultSpec defaultPolicyEditor = DefaultSpec.INSTANCE;
        DEFAULT_CONFIG = new Spec(0, defaultPolicyEditor);
    }
}
