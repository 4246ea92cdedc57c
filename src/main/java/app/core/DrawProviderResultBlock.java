/*
 * Holds a provider result row's arguments so that Compose can call back into drawProviderResult
 * when that row must recompose.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The restart block of ScanPanels.drawProviderResult: redraws with the same arguments and the caller's flags. */
public final class DrawProviderResultBlock implements Function2 {
    public final TypedItem item;
    public final boolean isSelected;
    public final ValueSupplier onSelect;
    public final int flags;
    public final int variant;

    public DrawProviderResultBlock(TypedItem item, boolean isSelected, ValueSupplier onSelect, int flags, int variant) {
        this.item = item;
        this.isSelected = isSelected;
        this.onSelect = onSelect;
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The raw Compose composer goes through Composer.of, and the stored flags with bit 0 set
        // go through ChangedFlags.update; the changed argument given to invoke is not used.
        ScanPanels.drawProviderResult(item, isSelected, onSelect, Composer.of((androidx.compose.runtime.Composer) composer), ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}
