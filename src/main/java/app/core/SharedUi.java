/*
 * Static constants hold the range editor's arrangements and composable contents, created once at
 * class load so every caller shares the same instances. Each content lambda draws a fixed string
 * through text, which passes the label and composer to iz4.b and returns Unit as the lambda's
 * result.
 */
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The range editor's arrangements and its fixed contents: the remove icon, the buttons' labels
 * and the range field's label.
 */
public final class SharedUi {
    public static final Arrangement.Vertical arrangeStartAligned = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal arrangeTop = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Horizontal arrangeCenter = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.Horizontal arrangeButtons = Arrangement.INSTANCE.getEnd();

    /**
     * These two-argument lambdas take (composer, changed), and each content gets its own key from
     * -1240101 to -1240105.
     */
    public static final Content defaultLabel = new Content(-1240101, (Function2<Object, Object, Object>) (c, changed) -> text("\u2715", c), false);
    public static final Content rangeInputLabel = new Content(-1240102, (Function2<Object, Object, Object>) (c, changed) -> text("CIDR", c), false);
    public static final Content defaultIcon = rowLabel(-1240103, "\u2193");
    public static final Content confirmAddContent = rowLabel(-1240104, "+");
    public static final Content showInputContent = rowLabel(-1240105, "+ CIDR");

    private SharedUi() {
    }

    /**
     * A three-argument form for row-scoped content: the scope argument is ignored, and only the
     * composer reaches text.
     */
    private static Content rowLabel(int key, String label) {
        return new Content(key, (Function3<Object, Object, Object, Object>) (scope, c, changed) -> text(label, c), false);
    }

    /**
     * The composer arrives untyped from the lambdas and must be a Composer, or the cast throws.
     */
    static Object text(String label, Object composer) {
        iz4.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 0x3FFFE);
        return Unit.INSTANCE;
    }
}
