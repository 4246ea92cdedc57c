/*
 * Draws one frame of an animated scan indicator on a DrawTarget each time j is called. All
 * animated values are sampled first, and the view state's ordinal then selects one of three
 * layouts: 0, 1 or 2, and 3. Every layout ends with the same filled center disc and
 * vertical-gradient ring of radius glowExtra. Points and sizes are packed into longs with x or
 * width in the high bits. Each rotated arc is drawn between context.B().o() and a closing call
 * that receives the savedSize read just before.
 */
package app.core;

import java.util.List;

public final class ScanAnimationDrawer implements hp1 {
    public final AnimatedValue $accentColor;
    public final float $activeBorderWidth;
    public final AnimatedValue $activeColor;
    /**
     * Fraction that places and fades the two expanding rings of layouts 1 and 2.
     */
    public final AnimatedValue $alphaAnim;
    public final float $arcDotRadius;
    public final float $arcDotRingRadius;
    public final float $centerX;
    public final float $centerY;
    public final RadialBrush $circleGradient;
    /**
     * Rotation angle for the inner arc of layouts 1 and 2.
     */
    public final AnimatedValue $glowAnim;
    public final float $glowExtra;
    public final float $innerRadius;
    public final SweepBrush $inscriptionStroke;
    public final float $outerRadius;
    public final RadialBrush $outerRingGradient;
    /**
     * Sets the progress arc sweep as value × 360 degrees, so 0.25 draws a quarter circle.
     */
    public final AnimatedValue $radialGradientVisibility;
    /**
     * Its value only multiplies the factors passed to qg0.c in layouts 0 and 3; no rotate call
     * uses it.
     */
    public final AnimatedValue $rotateAnim;
    /**
     * Its value is the rotation in degrees applied around center to the arcs of layouts 1 to 3,
     * and it is also added to the dot angle by hand.
     */
    public final AnimatedValue $scaleAnim;
    /**
     * Only checked for null before the progress arc is drawn; its number is never read.
     */
    public final Float $scanAngle;
    public final PathShape $scanSolidBrush;
    public final ScanViewState $viewState;

    public ScanAnimationDrawer(AnimatedValue accentColor, AnimatedValue activeColor, AnimatedValue scaleAnim, AnimatedValue glowAnim, AnimatedValue rotateAnim, AnimatedValue alphaAnim, AnimatedValue radialGradientVisibility, ScanViewState viewState, float centerX, float centerY, float outerRadius, PathShape scanSolidBrush, float innerRadius, float glowExtra, float activeBorderWidth, Float scanAngle, float arcDotRingRadius, RadialBrush outerRingGradient, float arcDotRadius, RadialBrush circleGradient, SweepBrush inscriptionStroke) {
        this.$accentColor = accentColor;
        this.$activeColor = activeColor;
        this.$scaleAnim = scaleAnim;
        this.$glowAnim = glowAnim;
        this.$rotateAnim = rotateAnim;
        this.$alphaAnim = alphaAnim;
        this.$radialGradientVisibility = radialGradientVisibility;
        this.$viewState = viewState;
        this.$centerX = centerX;
        this.$centerY = centerY;
        this.$outerRadius = outerRadius;
        this.$scanSolidBrush = scanSolidBrush;
        this.$innerRadius = innerRadius;
        this.$glowExtra = glowExtra;
        this.$activeBorderWidth = activeBorderWidth;
        this.$scanAngle = scanAngle;
        this.$arcDotRingRadius = arcDotRingRadius;
        this.$outerRingGradient = outerRingGradient;
        this.$arcDotRadius = arcDotRadius;
        this.$circleGradient = circleGradient;
        this.$inscriptionStroke = inscriptionStroke;
    }

    @Override
    public final Object j(Object obj) {
        SweepBrush inscriptionStroke = this.$inscriptionStroke;
        DrawTarget scope = (DrawTarget) obj;
        long accent = ((qg0) this.$accentColor.getValue()).a;
        long active = ((qg0) this.$activeColor.getValue()).a;
        float scale = ((Number) this.$scaleAnim.getValue()).floatValue();
        float glow = ((Number) this.$glowAnim.getValue()).floatValue();
        float rotation = ((Number) this.$rotateAnim.getValue()).floatValue();
        float alpha = ((Number) this.$alphaAnim.getValue()).floatValue();
        float visibility = ((Number) this.$radialGradientVisibility.getValue()).floatValue();
        int ordinal = this.$viewState.ordinal();
        float f3 = this.$centerX;
        float f2 = this.$centerY;
        float f = this.$outerRadius;
        float innerRadius = this.$innerRadius;
        float glowExtra = this.$glowExtra;
        // x in the high 32 bits, y in the low 32 bits
        long center = ((long) Float.floatToRawIntBits(f3) << 32) | (Float.floatToRawIntBits(f2) & 0xffffffffL);
        // Ordinal 0 goes to the gradient-and-path layout in the else. Ordinals 1 and 2 share one
        // layout and 3 has its own. Any other ordinal returns null without drawing the common
        // ring.
        if (ordinal != 0) {
            float borderWidth = this.$activeBorderWidth;
            float ringRadius = this.$arcDotRingRadius;
            float dotRadius = this.$arcDotRadius;
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    BranchErrors.unreachable();
                    return null;
                }
                // Layout 3 draws a gradient disc at 98% of the outer radius, two stroked rings, a
                // short rotated arc and four dots.
                DrawTarget.drawCircleWithBrush(scope, this.$outerRingGradient, f * 0.98F, center, null, 120);
                DrawTarget.drawCircle(scope, qg0.c(0.18F * rotation + 0.28F, active), ringRadius, center,
                        new StrokeStyle(scope.toPx(1.6F), 0.0F, 0, 0, 30), 104);
                DrawTarget.drawCircle(scope, qg0.c(0.92F, accent), borderWidth, center,
                        new StrokeStyle(scope.toPx(0.6F) + dotRadius, 0.0F, 0, 0, 30), 104);
                el context = scope.getDrawContext();
                long savedSize = context.E();
                context.B().o();
                try {
                    ((CanvasTransform) context.X).rotate(scale, center);
                    // Arc bounds are the square around center with side 2 × borderWidth. With
                    // center (100, 100) and borderWidth 40, topLeft is (60, 60) and size is 80 ×
                    // 80. The arc spans 52 degrees starting at -110.
                    long arcColor = qg0.c(0.14F * rotation + 0.34F, qg0.c);
                    long topLeft = ((long) Float.floatToRawIntBits(f3 - borderWidth) << 32)
                            | (Float.floatToRawIntBits(f2 - borderWidth) & 0xffffffffL);
                    float diameter = borderWidth * 2.0F;
                    long size = ((long) Float.floatToRawIntBits(diameter) << 32)
                            | (Float.floatToRawIntBits(diameter) & 0xffffffffL);
                    scope.drawArc(arcColor, -110.0F, 52.0F, topLeft, size,
                            new StrokeStyle(scope.toPx(2.0F), 0.0F, 1, 0, 26));
                } finally {
                    br0.y(context, savedSize);
                }
                for (int i = 0; i < 4; i++) {
                    // Converts degrees to radians. i = 0..3 gives -90, 0, 90 and 180, so with y
                    // growing downward the dots sit above, right of, below and left of center at
                    // ringRadius.
                    double radians = (i * 90.0 - 90.0) * 0.017453292519943295;
                    float x = (float) Math.cos(radians) * ringRadius + f3;
                    float y = (float) Math.sin(radians) * ringRadius + f2;
                    // Each position gets a 3.4-unit circle in the active color with a 1.3-unit
                    // circle drawn over it.
                    DrawTarget.drawCircle(scope, qg0.c(rotation * 0.28F + 0.72F, active), scope.toPx(3.4F),
                            ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL), null,
                            120);
                    DrawTarget.drawCircle(scope, qg0.c(0.85F, qg0.c), scope.toPx(1.3F),
                            ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL), null,
                            120);
                }
            } else {
                // Layouts 1 and 2: f9 is the span the pulse travels. With outer 100 and glowExtra
                // 20, f9 = 77; alpha 0.5 then puts the first ring at radius 58.5 with factor 0.26.
                float f9 = f * 0.97F - glowExtra;
                float f10 = f9 * alpha + glowExtra;
                DrawTarget.drawCircle(scope, qg0.c((1.0F - alpha) * 0.52F, accent), f10, center,
                        new StrokeStyle(scope.toPx(2.0F), 0.0F, 0, 0, 30), 104);
                // Offsets the second ring by half a cycle. Alpha 0.7 gives phase 0.2, so one ring
                // is near 73.9 while the other restarts near 35.4 in the example above.
                float phase = (alpha + 0.5F) % 1.0F;
                DrawTarget.drawCircle(scope, qg0.c((1.0F - phase) * 0.36F, active), f9 * phase + glowExtra, center,
                        new StrokeStyle(scope.toPx(1.3F), 0.0F, 0, 0, 30), 104);
                el context = scope.getDrawContext();
                long savedSize = context.E();
                context.B().o();
                // Declared outside the try because the progress arc at the end reuses these
                // ringRadius bounds outside the rotated block.
                float arcLeft;
                float arcTop;
                float arcSize;
                try {
                    ((CanvasTransform) context.X).rotate(scale, center);
                    arcLeft = f3 - ringRadius;
                    arcTop = f2 - ringRadius;
                    long topLeft = ((long) Float.floatToRawIntBits(arcLeft) << 32)
                            | (Float.floatToRawIntBits(arcTop) & 0xffffffffL);
                    arcSize = ringRadius * 2.0F;
                    long size = ((long) Float.floatToRawIntBits(arcSize) << 32)
                            | (Float.floatToRawIntBits(arcSize) & 0xffffffffL);
                    DrawTarget.drawArcWithBrush(scope, inscriptionStroke, 0.0F, 360.0F, true, topLeft, size, null, 960);
                } finally {
                    br0.y(context, savedSize);
                }
                DrawTarget.drawCircle(scope, qg0.c(0.45F, ScanColors.ringColor), borderWidth, center,
                        new StrokeStyle(scope.toPx(1.4F), 0.0F, 0, 0, 30), 104);
                el context2 = scope.getDrawContext();
                long savedSize2 = context2.E();
                context2.B().o();
                try {
                    ((CanvasTransform) context2.X).rotate(scale, center);
                    long topLeft = ((long) Float.floatToRawIntBits(f3 - borderWidth) << 32)
                            | (Float.floatToRawIntBits(f2 - borderWidth) & 0xffffffffL);
                    float diameter = borderWidth * 2.0F;
                    // The accent arc starts at -55 degrees and sweeps 195, so before rotation it
                    // ends at 140.
                    scope.drawArc(accent, -55.0F, 195.0F, topLeft,
                            ((long) Float.floatToRawIntBits(diameter) << 32) | (Float.floatToRawIntBits(diameter) & 0xffffffffL),
                            new StrokeStyle(dotRadius, 0.0F, 1, 0, 26));
                } catch (Throwable th) {
                    br0.y(context2, savedSize2);
                    throw th;
                }
                // Unlike the other rotated blocks, success calls B().k() and S(savedSize2)
                // directly, and br0.y runs only when drawing throws, before the rethrow.
                context2.B().k();
                context2.S(savedSize2);
                // The dot is placed without canvas rotation, so it adds the same angle by hand. At
                // scale 30 it sits at 170 degrees on the borderWidth circle, the rotated end of
                // the accent arc.
                double radians = (scale + 140.0F) * 0.017453292519943295;
                float dotX = (float) Math.cos(radians) * borderWidth + f3;
                float dotY = (float) Math.sin(radians) * borderWidth + f2;
                long dotCenter = ((long) Float.floatToRawIntBits(dotX) << 32) | (Float.floatToRawIntBits(dotY) & 0xffffffffL);
                DrawTarget.drawCircle(scope, accent, scope.toPx(4.5F), dotCenter, null, 120);
                DrawTarget.drawCircle(scope, qg0.c, scope.toPx(2.0F), dotCenter, null, 120);
                el context3 = scope.getDrawContext();
                long savedSize3 = context3.E();
                context3.B().o();
                try {
                    ((CanvasTransform) context3.X).rotate(glow, center);
                    long arcColor = qg0.c(0.92F, active);
                    long topLeft = ((long) Float.floatToRawIntBits(f3 - innerRadius) << 32)
                            | (Float.floatToRawIntBits(f2 - innerRadius) & 0xffffffffL);
                    float diameter = innerRadius * 2.0F;
                    long size = ((long) Float.floatToRawIntBits(diameter) << 32)
                            | (Float.floatToRawIntBits(diameter) & 0xffffffffL);
                    scope.drawArc(arcColor, 25.0F, 115.0F, topLeft, size,
                            new StrokeStyle(scope.toPx(2.4F), 0.0F, 1, 0, 26));
                } finally {
                    br0.y(context3, savedSize3);
                }
                // The progress arc starts at the top (-90) and sweeps visibility × 360 degrees
                // over the ringRadius bounds. Visibility 0.25 draws 90 degrees, and at 0.01 or
                // below nothing is drawn.
                if (this.$viewState == ScanViewState.SCANNING && this.$scanAngle != null && visibility > 0.01F) {
                    scope.drawArc(ScanColors.progressColor, -90.0F, visibility * 360.0F,
                            ((long) Float.floatToRawIntBits(arcLeft) << 32) | (Float.floatToRawIntBits(arcTop) & 0xffffffffL),
                            ((long) Float.floatToRawIntBits(arcSize) << 32) | (Float.floatToRawIntBits(arcSize) & 0xffffffffL),
                            new StrokeStyle(scope.toPx(2.6F), 0.0F, 1, 0, 26));
                }
            }
        } else {
            // Layout 0 draws a two-stop radial gradient disc at 92% of the outer radius, then
            // strokes the scan path and an inner ring.
            qg0[] stops = new qg0[2];
            stops[0] = new qg0(qg0.c(0.1F * rotation + 0.06F, active));
            stops[1] = new qg0(qg0.f);
            List list = CollectionSizes.listOf(stops);
            float radius = f * 0.92F;
            DrawTarget.drawCircleWithBrush(scope, new RadialBrush(list, center, radius), radius, center, null, 120);
            long pathColor = qg0.c(rotation * 0.2F + 0.35F, ScanColors.pathColor);
            StrokeStyle pathStroke = new StrokeStyle(scope.toPx(1.6F), 0.0F, 0, 1, 22);
            DrawTarget.drawPath(scope, this.$scanSolidBrush, pathColor, pathStroke, 52);
            DrawTarget.drawCircle(scope, qg0.c(0.55F, ScanColors.ringColor), innerRadius, center,
                    new StrokeStyle(scope.toPx(1.2F), 0.0F, 0, 0, 30), 104);
        }
        // Common to layouts 0 to 3: a filled center disc and a stroked ring, both of radius
        // glowExtra.
        DrawTarget.drawCircleWithBrush(scope, this.$circleGradient, glowExtra, center, null, 120);
        long baseColor = qg0.c;
        ScanViewState idle = ScanViewState.IDLE;
        // IDLE passes smaller factors for the top and middle stops (0.16 and 0.38 against 0.36 and
        // 0.86). The gradient runs vertically from centerY − glowExtra to centerY + glowExtra.
        qg0 topStop = new qg0(qg0.c(this.$viewState == idle ? 0.16F : 0.36F, baseColor));
        float middleAlpha = this.$viewState == idle ? 0.38F : 0.86F;
        qg0[] ringStops = new qg0[3];
        ringStops[0] = topStop;
        ringStops[1] = new qg0(qg0.c(middleAlpha, accent));
        ringStops[2] = new qg0(qg0.c(0.35F, ScanColors.ringColor));
        LinearBrush ringBrush = SlotMarker.verticalGradient(CollectionSizes.listOf(ringStops), f2 - glowExtra,
                f2 + glowExtra, 8);
        DrawTarget.drawCircleWithBrush(scope, ringBrush, glowExtra, center,
                new StrokeStyle(scope.toPx(1.8F), 0.0F, 0, 0, 30), 104);
        return r85.a;
    }
}
