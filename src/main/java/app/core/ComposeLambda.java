/*
 * Two-argument callback that renders the stored content, scope and factory through
 * ComposableFunctions.renderContent with the composer it receives, then returns the shared unit
 * result.
 */
package app.core;

public final class ComposeLambda extends MeasurePolicyBase implements TwoArgFunction {
    public final ValueSupplier content;
    public final ContentSpec scope;
    public final Content factory;
    public final int count;
    public final int flags;

    public ComposeLambda(ValueSupplier content, ContentSpec scope, Content factory, int count, int flags) {
        super(2);
        this.content = content;
        this.scope = scope;
        this.factory = factory;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = ((Number) changed).intValue();
        // Sets the low bit of count before updating; for example, count 4 becomes 5 before
        // FlagUtils.updateFlags runs.
        int i2 = FlagUtils.updateFlags(this.count | 1);
        int i3 = this.flags;
        ComposableFunctions.renderContent(content, scope, factory, (UiComposer) composer, i2, i3);
        return UnitResult.INSTANCE;
    }
}
