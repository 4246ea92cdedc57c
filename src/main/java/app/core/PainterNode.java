/*
 * Layout and drawing node that sizes its content around a painter's intrinsic size and draws the
 * painter scaled and aligned. constrainSize turns incoming constraints into ones that match the
 * painter's size after computeScaledSize applies contentScale. measure and the four intrinsic
 * queries pass their constraints through it before asking the child. drawContent scales the
 * painter to the canvas, aligns it, shifts the canvas, draws with alpha, shifts back and then
 * draws the child. painter, alignment and contentScale are read without null checks.
 */
package app.core;

public final class PainterNode extends CameraSession implements ContentDrawer, IntrinsicMeasurer {
    public PainterSource painter;
    public AlignmentRule alignment;
    public ContentScaling contentScale;
    public float alpha;

    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope intrinsicScope, final MeasurableChild measurable, final int i) {
        // With an unspecified painter size the child's own answer is used. Otherwise, constraints
        // derived from width i are run through constrainSize, and the child reports its height at
        // the resulting maximum width.
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            long j = constrainSize(ConstraintBuilders.create(0, i, 0, 0, 13));
            int height = measurable.maxIntrinsicHeight(ConstraintOps.maxWidth(j));
            // The result is the larger of the child's height and the painter's scaled height for a
            // width-i by child-height box, so it is never below the child's own answer.
            return Math.max(UiHelpers.roundToInt(SizeChecks.height(computeScaledSize(FlowBuilders.sizeOf(i, height)))), height);
        }
        return measurable.maxIntrinsicHeight(i);
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope intrinsicScope, final MeasurableChild measurable, final int i) {
        // Mirror of maxIntrinsicHeight with the axes swapped: height i shapes the constraints, and
        // the child reports its width at the resulting maximum height.
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            long j = constrainSize(ConstraintBuilders.create(0, 0, 0, i, 7));
            int width = measurable.maxIntrinsicWidth(ConstraintOps.maxHeight(j));
            return Math.max(UiHelpers.roundToInt(SizeChecks.width(computeScaledSize(FlowBuilders.sizeOf(width, i)))), width);
        }
        return measurable.maxIntrinsicWidth(i);
    }

    @Override
    public final void drawContent(final NodeDrawScope drawScope) {
        CanvasScopeState canvasState = drawScope.canvasScope;
        long scaledSize = computeScaledSize(canvasState.size());
        AlignmentRule alignmentRule = this.alignment;
        ScaleUnit unit = ScaleUnits.DEFAULT;
        // The scaled size and the canvas size are both rounded to whole pixels before alignment,
        // so the offset is in integer pixels.
        long fullSize = UnitFactory.intSize(UiHelpers.roundToInt(SizeChecks.width(scaledSize)), UiHelpers.roundToInt(SizeChecks.height(scaledSize)));
        long contextSize = canvasState.size();
        long offset = alignmentRule.align(fullSize, UnitFactory.intSize(UiHelpers.roundToInt(SizeChecks.width(contextSize)), UiHelpers.roundToInt(SizeChecks.height(contextSize))), drawScope.getLayoutDirection());
        // The packed offset keeps x in the upper 32 bits and y in the lower 32 bits; each half is
        // read as an int and then widened to float.
        float f = (int) (offset >> 32);
        float f2 = (int) (offset & 4294967295L);
        ((CanvasTransform) canvasState.context.transform).translate(f, f2);
        this.painter.draw(drawScope, scaledSize, this.alpha, null);
        ((CanvasTransform) canvasState.context.transform).translate(-f, -f2);
        // The child is drawn after the painter, so it paints on top of it.
        drawScope.drawContent();
    }

    @Override
    public final boolean isClipEnabled() {
        return false;
    }

    @Override
    public final MeasureOutcome measure(final Density2 scope, final MeasurableChild measurable, final long j) {
        // The child is measured with the painter-adjusted constraints, and the layout takes the
        // child's measured width and height.
        long constrainSize = constrainSize(j);
        PlacedChild placed = measurable.measure(constrainSize);
        return scope.layout(placed.width, placed.height, DefaultMap.EMPTY, new PlacementBlock(placed, 4));
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicScope intrinsicScope, final MeasurableChild measurable, final int i) {
        // Same pattern as maxIntrinsicHeight, but the child is asked for its minimum height.
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            long j = constrainSize(ConstraintBuilders.create(0, i, 0, 0, 13));
            int height = measurable.minIntrinsicHeight(ConstraintOps.maxWidth(j));
            return Math.max(UiHelpers.roundToInt(SizeChecks.height(computeScaledSize(FlowBuilders.sizeOf(i, height)))), height);
        }
        return measurable.minIntrinsicHeight(i);
    }

    public final long computeScaledSize(long j) {
        // An empty destination yields size 0 before the painter is consulted.
        if (SizeChecks.isEmpty(j)) {
            return 0L;
        }
        // 9205357640488583168L is the packed "unspecified" size.
        long h = this.painter.intrinsicSize();
        if (h != 9205357640488583168L) {
            float d = SizeChecks.width(h);
            // A non-finite painter width or height is replaced by the destination's. For example,
            // a painter of infinite width by 50 in a 200x300 destination gives a 200x50 source.
            if (Float.isInfinite(d) || Float.isNaN(d)) {
                d = SizeChecks.width(j);
            }
            float b = SizeChecks.height(h);
            if (Float.isInfinite(b) || Float.isNaN(b)) {
                b = SizeChecks.height(j);
            }
            long c = FlowBuilders.sizeOf(d, b);
            // contentScale returns a packed pair of float factors that map the source into the
            // destination; the source is scaled only when both factors are finite.
            long c2 = this.contentScale.computeScaleFactor(c, j);
            int marker = ScaleFactorStatics.marker;
            float intBitsToFloat = Float.intBitsToFloat((int) (c2 >> 32));
            if (!Float.isInfinite(intBitsToFloat) && !Float.isNaN(intBitsToFloat)) {
                float intBitsToFloat2 = Float.intBitsToFloat((int) (c2 & 4294967295L));
                if (!Float.isInfinite(intBitsToFloat2) && !Float.isNaN(intBitsToFloat2)) {
                    return ComposeFactory.scaleSize(c, c2);
                }
            }
        }
        // The destination size is returned unchanged when the painter size is unspecified or
        // either scale factor is infinite or NaN.
        return j;
    }

    public final long constrainSize(long j) {
        boolean fixedWidth = ConstraintOps.hasFixedWidth(j);
        boolean fixedHeight = ConstraintOps.hasFixedHeight(j);
        // Constraints that are fixed in both axes are returned as they are, without consulting the
        // painter.
        if (!fixedWidth || !fixedHeight) {
            boolean z = ConstraintOps.hasBoundedWidth(j) && ConstraintOps.hasBoundedHeight(j);
            long h = this.painter.intrinsicSize();
            if (h != 9205357640488583168L) {
                float width;
                float height;
                // When both axes are bounded and one is already fixed, the maximum size is the
                // starting point. Otherwise the painter size is clamped into the min-max range,
                // e.g. a 40x500 painter under width 0..100 and height 0..200 starts from 40x200.
                if (z && (fixedWidth || fixedHeight)) {
                    width = ConstraintOps.maxWidth(j);
                    height = ConstraintOps.maxHeight(j);
                } else {
                    float d = SizeChecks.width(h);
                    float b = SizeChecks.height(h);
                    if (!Float.isInfinite(d) && !Float.isNaN(d)) {
                        ScaleUnit unit = ScaleUnits.DEFAULT;
                        width = MathUtils.clamp(d, ConstraintOps.minWidth(j), ConstraintOps.maxWidth(j));
                    } else {
                        // A non-finite painter width falls back to the minimum width, and the
                        // height branch below does the same with the minimum height.
                        width = ConstraintOps.minWidth(j);
                    }
                    if (!Float.isInfinite(b) && !Float.isNaN(b)) {
                        ScaleUnit unit = ScaleUnits.DEFAULT;
                        height = MathUtils.clamp(b, ConstraintOps.minHeight(j), ConstraintOps.maxHeight(j));
                    } else {
                        height = ConstraintOps.minHeight(j);
                    }
                }
                long c = FlowBuilders.sizeOf(width, height);
                long computeScaledSize = computeScaledSize(c);
                float d2 = SizeChecks.width(computeScaledSize);
                float b2 = SizeChecks.height(computeScaledSize);
                // The scaled size is rounded and pulled back inside j, then written into a copy of
                // the constraints.
                int constrainedWidth = ConstraintBuilders.constrainWidth(j, UiHelpers.roundToInt(d2));
                int constrainedHeight = ConstraintBuilders.constrainHeight(j, UiHelpers.roundToInt(b2));
                return ConstraintOps.copy(j, constrainedWidth, 0, constrainedHeight, 0, 10);
            } else if (z) {
                // With no painter size but both axes bounded, the copy takes the maximum width and
                // height.
                return ConstraintOps.copy(j, ConstraintOps.maxWidth(j), 0, ConstraintOps.maxHeight(j), 0, 10);
            }
        }
        return j;
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicScope intrinsicScope, final MeasurableChild measurable, final int i) {
        // Same pattern as maxIntrinsicWidth, but the child is asked for its minimum width.
        if (this.painter.intrinsicSize() != 9205357640488583168L) {
            long j = constrainSize(ConstraintBuilders.create(0, 0, 0, i, 7));
            int width = measurable.minIntrinsicWidth(ConstraintOps.maxHeight(j));
            return Math.max(UiHelpers.roundToInt(SizeChecks.width(computeScaledSize(FlowBuilders.sizeOf(width, i)))), width);
        }
        return measurable.minIntrinsicWidth(i);
    }
}
