/*
 * Holds a source handle, yet getValue returns the single shared EMPTY_VALUE key on every call
 * without reading the source.
 */
package app.core;

public final class SourceBackedSupplier extends CameraSession implements ValueProvider
{
    public static final NodeKey EMPTY_VALUE;
    public final SourceHandle source;

    static
    {
        EMPTY_VALUE = new NodeKey();
    }

    public SourceBackedSupplier(SourceHandle source)
    {
        this.source = source;
    }

    @Override
    public final Object getValue()
    {
        return EMPTY_VALUE;
    }
}
