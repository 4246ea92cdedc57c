/*
 * Composable lambda body that renders an image node. When the composer does not skip, it wraps
 * overlay and config in an OverlayContent composable and resolves a color from the composition. It
 * then passes everything, with both input lambdas, the layout and the four long values, to
 * ImageNodeRenderer.render.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageNodeContent implements Function2 {
    public final Function2 inputA;
    public final Function2 inputB;
    public final LayoutSpec layout;
    public final long timeoutA;
    public final long timeoutB;
    public final long delayA;
    public final long delayB;
    public final Function2 overlay;
    public final Content config;

    public ImageNodeContent(Function2 inputA, Function2 inputB, LayoutSpec layout, long timeoutA, long timeoutB, long delayA, long delayB, Function2 overlay, Content config) {
        this.inputA = inputA;
        this.inputB = inputB;
        this.layout = layout;
        this.timeoutA = timeoutA;
        this.timeoutB = timeoutB;
        this.delayA = delayA;
        this.delayB = delayB;
        this.overlay = overlay;
        this.config = config;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer com = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // shouldSkip gets bit 0 of changed and whether bits 0–1 differ from 2. For example,
        // changed = 2 passes 0 and false.
        if (com.shouldSkip(changed & 1, (changed & 3) != 2)) {
            Content content = ArrayUtils.composableLambda(1367541877, new OverlayContent(this.overlay, this.config, 1), com);
            long color = ColorUtils.resolveColor(CoroutineScopes.color, com);
            long delayB = this.delayB;
            // The argument order differs from the fields: color sits between timeoutA and
            // timeoutB, and the constant 6 is render's last argument.
            ImageNodeRenderer.render(content, null, this.inputA, this.inputB, this.layout, this.timeoutA, color, this.timeoutB, this.delayA, delayB, com, 6);
        } else {
            com.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
