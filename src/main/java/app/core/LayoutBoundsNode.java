/*
 * Wraps a layout node and hands measuring and every intrinsic size query to a replaceable measure
 * policy, passing itself and the wrapped inner node (layoutNode) to each call. Measuring stores
 * the constraints, applies the policy's result and finishes the measure pass. Placement then
 * commits a layer. Alignment lines come from an IntrinsicsNode table when one exists. When debug
 * options ask for layout bounds, drawing outlines this node's box after the inner node has drawn,
 * but only if the inner node's size differs from this node's or the inner node is offset.
 */
package app.core;

import kotlin.jvm.functions.Function1;

public final class LayoutBoundsNode extends NodeBase {
    /**
     * Shared paint for the debug outline, with a stroke width of 1.0 and the bounds colour.
     */
    public static final PaintHandle BOUNDS_PAINT;
    public IntrinsicMeasurer measurePolicy;
    public IntrinsicsNode intrinsicsNode;

    static {
        PaintHandle createPaint = PaintFactory.createPaint();
        createPaint.setColor(BoundsColors.color);
        createPaint.setStrokeWidth(1.0f);
        createPaint.setStyle(1);
        BOUNDS_PAINT = createPaint;
    }

    public LayoutBoundsNode(FocusNode focusNode, IntrinsicMeasurer measurePolicy) {
        super(focusNode);
        this.measurePolicy = measurePolicy;
        // The intrinsics node is created up front only when the focus node has an intrinsics
        // source; otherwise ensureIntrinsicsNode creates it when needed.
        this.intrinsicsNode = focusNode.intrinsicsSource != null ? new IntrinsicsNode(this) : null;
        // Construction cannot complete for a policy whose element has bit 512 set: after
        // Checks.fail, throw null raises a NullPointerException.
        if ((((Node) measurePolicy).element.flags & 512) != 0) {
            Checks.fail();
            throw null;
        }
    }

    public final void commitLayer() {
        // A deactivated node skips the commit entirely and keeps any cached layer.
        if (this.isDeactivated) {
            return;
        }
        clearCachedLayer();
        PlaceableNode layoutNode = this.layoutNode;
        layoutNode.getClass();
        // The placing state is mirrored onto the inner node only while the layer commits, then
        // cleared to false.
        layoutNode.isPlacing = this.isPlacing;
        getLayer().commit();
        layoutNode.isPlacing = false;
    }

    @Override
    public final Node getLayoutNode() {
        return ((Node) this.measurePolicy).element;
    }

    @Override
    public final IntrinsicsModifier getIntrinsicsModifier() {
        return intrinsicsNode;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        // Every intrinsic query needs an inner node; getClass throws NullPointerException when
        // there is none.
        IntrinsicMeasurer intrinsicMeasurer = this.measurePolicy;
        NodeBase layoutNode = this.layoutNode;
        layoutNode.getClass();
        return intrinsicMeasurer.minIntrinsicWidth(this, layoutNode, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        IntrinsicMeasurer intrinsicMeasurer = this.measurePolicy;
        NodeBase layoutNode = this.layoutNode;
        layoutNode.getClass();
        return intrinsicMeasurer.minIntrinsicHeight(this, layoutNode, i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        IntrinsicMeasurer intrinsicMeasurer = this.measurePolicy;
        NodeBase layoutNode = this.layoutNode;
        layoutNode.getClass();
        return intrinsicMeasurer.maxIntrinsicWidth(this, layoutNode, i);
    }

    @Override
    public final Measurable measure(long j) {
        // Constraints are recorded first, then the policy's result is applied and finishMeasure
        // runs; this node itself is returned as the measured result.
        setConstraints(j);
        IntrinsicMeasurer intrinsicMeasurer = this.measurePolicy;
        NodeBase layoutNode = this.layoutNode;
        layoutNode.getClass();
        applyMeasureResult(intrinsicMeasurer.measure(this, layoutNode, j));
        finishMeasure();
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        IntrinsicMeasurer intrinsicMeasurer = this.measurePolicy;
        NodeBase layoutNode = this.layoutNode;
        layoutNode.getClass();
        return intrinsicMeasurer.maxIntrinsicHeight(this, layoutNode, i);
    }

    @Override
    public final int calculateAlignment(ScopeHolder scopeHolder) {
        IntrinsicsModifier intrinsicsModifier = this.intrinsicsNode;
        // With an intrinsics node, alignment is a lookup in its table, and a line not in the table
        // gives Integer.MIN_VALUE; without one it is computed directly.
        if (intrinsicsModifier != null) {
            AlignmentLookup alignmentLookup = intrinsicsModifier.table;
            int indexOf = alignmentLookup.indexOf(scopeHolder);
            if (indexOf >= 0) {
                return alignmentLookup.values[indexOf];
            }
            return Integer.MIN_VALUE;
        }
        return ComposeFactory.computeAlignment(this, scopeHolder);
    }

    @Override
    public final void ensureIntrinsicsNode() {
        if (this.intrinsicsNode == null) {
            this.intrinsicsNode = new IntrinsicsNode(this);
        }
    }

    @Override
    public final void draw(CanvasSize canvasSize, SavedState state) {
        NodeBase layoutNode = this.layoutNode;
        layoutNode.getClass();
        layoutNode.drawWrapped(canvasSize, state);
        if (((DebugOptions) ModifierUtils.resolveValue(this.platformOperations)).getShowLayoutBounds()) {
            NodeBase node = this.layoutNode;
            // No outline when the inner node has the same size and a zero position, because its
            // box is then identical to this one.
            if (node != null && (!SizeProvider.areEqual(this.measuredSize, node.measuredSize) || !SizeUtils.isZero(node.position, 0L))) {
                long size = this.measuredSize;
                // Width is the high 32 bits and height the low 32, and each edge is inset by half
                // a pixel. For a 100x40 size the rectangle runs from (0.5, 0.5) to (99.5, 39.5).
                canvasSize.drawRect(0.5f, 0.5f, (int) (size >> 32) - 0.5f, (int) (size & 4294967295L) - 0.5f, BOUNDS_PAINT);
            }
        }
    }

    @Override
    public final void drawWithBlock(long j, float f, Function1 function1) {
        // Both placement paths place this node, one with a layer block and one with a saved state,
        // and then commit the layer.
        placeSelf(j, f, function1, null);
        commitLayer();
    }

    @Override
    public final void drawWithPaint(long j, float f, SavedState state) {
        placeSelf(j, f, null, state);
        commitLayer();
    }

    public final void setMeasurePolicy(IntrinsicMeasurer intrinsicMeasurer) {
        // Switching to a different policy whose element has bit 512 set goes to Checks.fail and
        // leaves the current policy in place if that call returns; setting an equal policy skips
        // the check.
        if (!intrinsicMeasurer.equals(this.measurePolicy) && (((Node) intrinsicMeasurer).element.flags & 512) != 0) {
            Checks.fail();
            return;
        }
        this.measurePolicy = intrinsicMeasurer;
    }
}
