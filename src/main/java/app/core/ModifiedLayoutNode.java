/*
 * Coordinates a layout node with its children. Measurement runs the node's measure policy over its
 * children, intrinsic sizes are asked of that policy, hit testing and drawing walk children in
 * z-order, and alignment lines are computed on demand. layoutState, a TailNode, points back to
 * this coordinator. layoutModifierNode, a NodeMeasurer, exists from construction when the node has
 * a lookahead root, or after ensureModifierLayout, and when present it answers alignment queries.
 */
package app.core;

public final class ModifiedLayoutNode extends LayoutNodeBase {
    /**
     * Shared by all instances; paintChildren strokes the bounds with it, 1 pixel wide, when the
     * host view shows layout bounds.
     */
    public static final DebugPaint debugLayoutBoundsPaint;
    public final TailNode layoutState;
    public NodeMeasurer layoutModifierNode;

    static {
        DebugPaint paint = PaintFactory.create();
        int h = DebugColors.WIDTH;
        paint.setColor(DebugColors.COLOR);
        paint.setStrokeWidth(1.0F);
        paint.setStyle(1);
        debugLayoutBoundsPaint = paint;
    }

    public ModifiedLayoutNode(FocusNode fb) {
        super(fb);
        TailNode tailNode = new TailNode();
        tailNode.flags = 0;
        this.layoutState = tailNode;
        this.layoutState.coordinator = this;
        // Created here only with a lookahead root; ensureModifierLayout creates it later on
        // demand, and nothing clears it once made.
        this.layoutModifierNode = fb.lookaheadRoot != null ? new NodeMeasurer(this) : null;
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        // Each intrinsic query goes to the node's policy with the chain's outer coordinator and
        // the child measurables, never to this coordinator's measured size; the other three
        // intrinsic methods take the same path.
        AdapterMap intrinsics = layoutNode.getIntrinsics();
        DefaultSpec policy = intrinsics.getPolicy();
        FocusNode node = (FocusNode) intrinsics.node;
        return policy.maxIntrinsicWidth((LayoutNodeBase) node.nodeChain.outerCoordinator, node.getChildMeasurables(), i);
    }

    @Override
    public final void ensureModifierLayout() {
        if (this.layoutModifierNode == null) {
            this.layoutModifierNode = new NodeMeasurer(this);
        }
    }

    @Override
    public final MeasureDelegate getChildState() {
        return this.layoutModifierNode;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        AdapterMap intrinsics = layoutNode.getIntrinsics();
        DefaultSpec policy = intrinsics.getPolicy();
        FocusNode node = (FocusNode) intrinsics.node;
        return policy.minIntrinsicWidth((LayoutNodeBase) node.nodeChain.outerCoordinator, node.getChildMeasurables(), i);
    }

    @Override
    public final Node getLayoutState() {
        return this.layoutState;
    }

    /**
     * Stores the constraints and resets every child's usage to NotUsed before the policy runs, so
     * usage from an earlier pass does not carry into this one. It then stores the policy's result
     * and returns this coordinator as the placeable.
     */
    @Override
    public final MeasuredLayout measure(long j) {
        FocusNode lb;
        setConstraints(j);
        lb = this.layoutNode;
        NodeVector children = lb.getChildren();
        Object[] objArr = children.items;
        int i = children.size;
        for (int i2 = 0; i2 < i; i2++) {
            FocusNode child = (FocusNode) objArr[i2];
            child.layoutDelegate.measurePass.usage = UsageKind.NotUsed;
        }
        setMeasureResult(lb.measurePolicy.measure(this, lb.getChildMeasurables(), j));
        onMeasured();
        return this;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        AdapterMap intrinsics = layoutNode.getIntrinsics();
        DefaultSpec policy = intrinsics.getPolicy();
        FocusNode node = (FocusNode) intrinsics.node;
        return policy.maxIntrinsicHeight((LayoutNodeBase) node.nodeChain.outerCoordinator, node.getChildMeasurables(), i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        AdapterMap intrinsics = layoutNode.getIntrinsics();
        DefaultSpec policy = intrinsics.getPolicy();
        FocusNode node = (FocusNode) intrinsics.node;
        return policy.minIntrinsicHeight((LayoutNodeBase) node.nodeChain.outerCoordinator, node.getChildMeasurables(), i);
    }

    @Override
    public final void hitTestChain(HitTester hitTester, long j, HitResultList hitResults, int i, boolean z) {
        FocusNode lb = this.layoutNode;
        boolean accepted = hitTester.accepts(lb);
        boolean hitChildren = false;
        if (accepted) {
            if (!isInBounds(j)) {
                // outside the bounds, pointer type 1 may still hit when the touch-target distance is finite
                if (i == 1 && (Float.floatToRawIntBits(distanceToTouchTarget(j, getTouchTargetSize())) & 0x7fffffff) < 2139095040) {
                    // When only touch-target expansion admits the node, its children are tested
                    // with the flag cleared.
                    z = false;
                    hitChildren = true;
                }
            } else {
                hitChildren = true;
            }
        }
        if (hitChildren) {
            int depth = hitResults.depth;
            NodeVector children = lb.getZOrderedChildren();
            Object[] objArr = children.items;
            for (int i3 = children.size - 1; i3 >= 0; i3--) {
                FocusNode child = (FocusNode) objArr[i3];
                if (child.isPlaced()) {
                    hitTester.hitTestChild(child, j, hitResults, i, z);
                    long distance = hitResults.closestDistance();
                    if (HitDistance.distanceOf(distance) < 0.0f && HitDistance.isInLayer(distance)
                            && !HitDistance.isInExpandedBounds(distance) && !hitTester.shouldContinue(hitResults, child)) {
                        break;
                    }
                }
            }
            // Restoring depth keeps changes made while testing children from leaking to the
            // caller.
            hitResults.depth = depth;
        }
    }

    @Override
    public final void drawWithPaint(long j, float f, LayerBlock layerBlock) {
        boolean z;
        FocusNode lb;
        // Places this coordinator; unless placement is shallow, the node's measure pass is then
        // told it was placed.
        placeSelf(j, f, layerBlock, null);
        z = this.isShallowPlacing;
        if (z) {
            return;
        }
        lb = this.layoutNode;
        lb.layoutDelegate.measurePass.onPlaced();
    }

    @Override
    public final void drawWithCanvasPaint(long j, float f, GraphicsLayerRef graphicsLayer) {
        boolean z;
        FocusNode lb;
        // Same as the layer-block variant, but placing with a graphics layer.
        placeSelf(j, f, null, graphicsLayer);
        z = this.isShallowPlacing;
        if (z) {
            return;
        }
        lb = this.layoutNode;
        lb.layoutDelegate.measurePass.onPlaced();
    }

    @Override
    public final void paintChildren(CanvasSize canvasSize, GraphicsLayerRef graphicsLayer) {
        FocusNode lb;
        NodeOwner owner;
        lb = this.layoutNode;
        owner = OwnerLookup.requireOwner(lb);
        NodeVector children = lb.getZOrderedChildren();
        Object[] objArr = children.items;
        int i = children.size;
        for (int i2 = 0; i2 < i; i2++) {
            FocusNode child = (FocusNode) objArr[i2];
            if (child.isPlaced()) {
                child.draw(canvasSize, graphicsLayer);
            }
        }
        if (((ComposeHostView) owner).getShowLayoutBounds()) {
            // width in the high 32 bits, height in the low 32 bits
            long j = this.measuredSize;
            // Example: a measured size of 100 by 40 gives a rectangle from 0.5,0.5 to 99.5,39.5,
            // keeping the 1-pixel stroke inside the bounds.
            canvasSize.drawRect(0.5f, 0.5f, ((int) (j >> 32)) - 0.5f, ((int) (j & 4294967295L)) - 0.5f, debugLayoutBoundsPaint);
        }
    }

    @Override
    public final int calculateAlignmentLine(ScopeHolder scopeHolder) {
        NodeMeasurer u = this.layoutModifierNode;
        if (u != null) {
            return u.calculateAlignmentLine(scopeHolder);
        }
        MeasurePass pass = layoutNode.layoutDelegate.measurePass;
        AlignmentCache alignmentLines = pass.alignmentLines;
        if (!pass.queryingAlignment) {
            if (pass.delegate.phase == LayoutPhase.Measuring) {
                alignmentLines.queriedWhileMeasuring = true;
                if (alignmentLines.dirty) {
                    pass.layoutPending = true;
                    pass.alignmentLayoutPending = true;
                }
            } else {
                alignmentLines.queriedWhileLaying = true;
            }
        }
        PlacementCoordinator coordinator = pass.getPlacementCoordinator();
        boolean z = coordinator.placingForAlignment;
        coordinator.placingForAlignment = true;
        pass.layoutChildren();
        coordinator.placingForAlignment = z;
        Integer num = (Integer) alignmentLines.values.get(scopeHolder);
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }
}
