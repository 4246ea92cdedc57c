/*
 * Renders an ISP's detected ranges as a column body: one bulleted 11 sp line in the good colour
 * per entry of info.detectedRanges, in list order.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The detected ranges of an ISP, one text line each (a column's content). */
public final class BodyBlock implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final IspInfo info;

    public BodyBlock(int kind, IspInfo info) {
        this.kind = kind;
        this.info = info;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // An empty detectedRanges draws nothing; each line is given the composer with changed
        // flags 0.
        for (String range : info.detectedRanges) {
            iz4.b("\u2022 " + range, null, Palette.colorGood, TextSizes.sp(11), null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    (androidx.compose.runtime.Composer) composer, 0, 0, 0x3FFEA);
        }
        return Unit.INSTANCE;
    }
}
