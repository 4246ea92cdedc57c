/*
 * Replays ScanPanels.drawLabeledValue when Compose restarts its scope. It uses the captured label,
 * value and colour, plus the changed flags of the first call.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/** The restart block of ScanPanels.drawLabeledValue: redraws with the same arguments and the caller's flags. */
public final class LabeledValueBlock implements Function2 {
    public final String label;
    public final String value;
    /**
     * This is a packed colour passed through unchanged.
     */
    public final long valueColor;
    public final int flags;
    public final int variant;

    public LabeledValueBlock(String label, String value, long valueColor, int flags, int variant) {
        this.label = label;
        this.value = value;
        this.valueColor = valueColor;
        this.flags = flags;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // variant is not passed on. Bit 0 is ORed into the stored flags, and the changed argument
        // of invoke is ignored.
        ScanPanels.drawLabeledValue(label, value, valueColor, Composer.of((androidx.compose.runtime.Composer) composer), ChangedFlags.update(flags | 1));
        return Unit.INSTANCE;
    }
}
