/*
 * Restart lambda that calls PrivacyComposables.bottomSheetContext again with the nine values
 * captured at construction, so the composer can recompose that call by itself. The incoming
 * changed argument is unboxed and then discarded; the flags come from the captured $$changed
 * instead.
 */
package app.core;

public final class PrivacyBottomSheetContent implements ComposeFunction2 {
    public final MainUiState2 $config;
    public final ValueSupplier $heading;
    public final ValueSupplier $subheading;
    public final ValueSupplier $icon;
    public final ValueSupplier $primaryAction;
    public final ValueSupplier $secondaryAction;
    public final ValueSupplier $dismissAction;
    public final ValueSupplier $content;
    public final ValueSupplier $footer;
    /**
     * Changed flags captured from the original call; invoke reuses them in place of its own
     * argument.
     */
    public final int $$changed;

    public PrivacyBottomSheetContent(MainUiState2 ui2, ValueSupplier supplier, ValueSupplier supplier2, ValueSupplier supplier3, ValueSupplier supplier4, ValueSupplier supplier5, ValueSupplier supplier6, ValueSupplier supplier7, ValueSupplier supplier8, int i) {
        this.$config = ui2;
        this.$heading = supplier;
        this.$subheading = supplier2;
        this.$icon = supplier3;
        this.$primaryAction = supplier4;
        this.$secondaryAction = supplier5;
        this.$dismissAction = supplier6;
        this.$content = supplier7;
        this.$footer = supplier8;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the captured flags, then passes them through updateChangedFlags; the
        // result is forwarded as the callee's changed parameter.
        int flags = RuntimeHelpers.updateChangedFlags(this.$$changed | 1);
        PrivacyComposables.bottomSheetContext(this.$config, this.$heading, this.$subheading, this.$icon, this.$primaryAction, this.$secondaryAction, this.$dismissAction, this.$content, this.$footer, composer, flags);
        return VoidResult.INSTANCE;
    }
}
