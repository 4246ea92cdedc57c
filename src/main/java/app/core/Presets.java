/*
 * Shares two Spec constants, both built with 0 but with different providers.
 */
package app.core;

public abstract class Presets {
    public static final Spec fastSpec = new Spec(0, new ProviderFactory(8));
    public static final Spec slowSpec = new Spec(0, DefaultSpec.INSTANCE);
}
