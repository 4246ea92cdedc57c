/*
 * Supplies a dimension of a SizeSource as a Float: kind 0 gives the width, and any other kind
 * gives the height.
 */
package app.core;

public final class FloatSizeSupplier implements ValueSupplier {
    public final int kind;

    public final SizeSource source;

    public FloatSizeSupplier(SizeSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        SizeSource source = this.source;
        int resultInt;
        switch (this.kind) {
            case 0:
                resultInt = source.source.width.intValue();
                break;
            default:
                resultInt = source.source.height.intValue();
                break;
        }
        // intValue truncates before the widening, so a width of 12.7 yields 12.0.
        return (float) resultInt;
    }
}
