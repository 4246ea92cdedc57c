package app.core;

/**
 * An unidentified library value holding one colour (a packed Compose Color), made by
 * ProviderFactory(8) for Presets.fastSpec.
 */
public final class yi4 {
    public final long color;

    public yi4(long color) {
        this.color = color;
    }
}
