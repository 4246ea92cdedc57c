package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The restart block of ScanPanels.drawRangeRow: redraws with the same arguments and the caller's flags. */
public final class RangeRowBlock implements Function2 {
    public final int flags;
    public final int variant;
    public final RangeRow row;

    public RangeRowBlock(int flags, int variant, RangeRow row) {
        this.flags = flags;
        this.variant = variant;
        this.row = row;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ScanPanels.drawRangeRow(row, Composer.of((androidx.compose.runtime.Composer) composer), ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}
