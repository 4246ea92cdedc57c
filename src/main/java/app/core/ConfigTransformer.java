/*
 * Wraps an incoming stream in a StreamWrapper whose adapter uses whatever configRef holds at call
 * time.
 */
package app.core;

public final class ConfigTransformer extends StreamTransformBase {
    public SourceConfig configRef;

    @Override
    public ValueStream transformStream(ValueStream inner) {
        SourceConfig config = configRef;
        ConfigSourceAdapter adapter = new ConfigSourceAdapter(config);
        return new StreamWrapper(inner, adapter);
    }
}
