/*
 * Carries out the lookahead-pass measurement and placement calls for the layout node owned by this
 * node's coordinator. The four intrinsic-size queries delegate to the node's intrinsics policy,
 * passing the inner coordinator and the child measurables. measure resets each child's lookahead
 * usage flag before running the node's measure policy, and stores the result on this object.
 * getAlignmentValue records on the lookahead pass delegate how alignment lines are being used, and
 * lays out the children to bring the values up to date. It then reads the requested line or
 * returns Integer.MIN_VALUE.
 */
package app.core;

public final class NodeMeasurer extends LookaheadNodeBase {
    public NodeMeasurer(NodeCoordinator nodeCoordinator) {
        super(nodeCoordinator);
    }

    @Override
    public final void onPlaced() {
        // Placement is forwarded to the node's lookahead pass delegate; getClass() fails fast if
        // that delegate is null.
        LookaheadPassDelegate passDelegate = coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        passDelegate.getClass();
        passDelegate.onNodePlaced();
    }

    @Override
    public final int maxIntrinsicHeight(int size) {
        // The intrinsics holder supplies both the policy and the node it belongs to. The policy
        // measures against that node's inner coordinator and current children, and the other three
        // intrinsic methods follow the same pattern.
        AdapterMap adapterMap = coordinator.layoutNode.getIntrinsics();
        IntrinsicsPolicy policy = adapterMap.getPolicy();
        FocusNode focusNode = (FocusNode) adapterMap.node;
        return policy.maxIntrinsicHeight((NodeCoordinator) focusNode.nodes.innerCoordinator, focusNode.getChildMeasurables(), size);
    }

    @Override
    public final int maxIntrinsicWidth(int size) {
        AdapterMap adapterMap = coordinator.layoutNode.getIntrinsics();
        IntrinsicsPolicy policy = adapterMap.getPolicy();
        FocusNode focusNode = (FocusNode) adapterMap.node;
        return policy.maxIntrinsicWidth((NodeCoordinator) focusNode.nodes.innerCoordinator, focusNode.getChildMeasurables(), size);
    }

    @Override
    public final int minIntrinsicHeight(int size) {
        AdapterMap adapterMap = coordinator.layoutNode.getIntrinsics();
        IntrinsicsPolicy policy = adapterMap.getPolicy();
        FocusNode focusNode = (FocusNode) adapterMap.node;
        return policy.minIntrinsicHeight((NodeCoordinator) focusNode.nodes.innerCoordinator, focusNode.getChildMeasurables(), size);
    }

    @Override
    public final int minIntrinsicWidth(int size) {
        AdapterMap adapterMap = coordinator.layoutNode.getIntrinsics();
        IntrinsicsPolicy policy = adapterMap.getPolicy();
        FocusNode focusNode = (FocusNode) adapterMap.node;
        return policy.minIntrinsicWidth((NodeCoordinator) focusNode.nodes.innerCoordinator, focusNode.getChildMeasurables(), size);
    }

    @Override
    public final MeasuredNode measure(long constraints) {
        // The incoming constraints are applied to this node before any child is touched or the
        // policy runs.
        applyConstraints(constraints);
        NodeCoordinator nodeCoordinator = this.coordinator;
        SlotTable children = nodeCoordinator.layoutNode.getChildren();
        Object[] items = children.items;
        int size = children.size;
        // Every child's measuredByParent is set to NotUsed first, so no child keeps the value from
        // a previous pass when the policy measures.
        for (int index = 0; index < size; index++) {
            LookaheadPassDelegate passDelegate = ((FocusNode) items[index]).layoutDelegate.lookaheadPassDelegate;
            passDelegate.getClass();
            passDelegate.measuredByParent = UsageByParent.NotUsed;
        }
        FocusNode focusNode = nodeCoordinator.layoutNode;
        // The policy receives this node as its measuring scope; its result is stored here, and
        // this same object is returned as the measured node.
        setMeasureResult(focusNode.measurePolicy.measure(this, focusNode.getChildMeasurables(), constraints));
        return this;
    }

    @Override
    public final int getAlignmentValue(ScopeHolder scopeHolder) {
        LookaheadPassDelegate passDelegate = coordinator.layoutNode.layoutDelegate.lookaheadPassDelegate;
        passDelegate.getClass();
        AlignmentLines alignmentLines = passDelegate.alignmentLines;
        // Usage is recorded only outside an alignment-lines query that is already running, which
        // stops layoutChildren below from marking usage again.
        if (!passDelegate.duringAlignmentLinesQuery) {
            LayoutDelegate layoutDelegate = passDelegate.layoutDelegate;
            // During lookahead measuring the lines count as used by the parent's measurement, and
            // dirty lines also request a pending layout flagged for alignment; in any other phase
            // they count as used during the parent's layout.
            if (layoutDelegate.state == LayoutPhase.LookaheadMeasuring) {
                alignmentLines.usedDuringParentMeasurement = true;
                if (alignmentLines.dirty) {
                    layoutDelegate.layoutPending = true;
                    layoutDelegate.layoutPendingForAlignment = true;
                }
            } else {
                alignmentLines.usedDuringParentLayout = true;
            }
        }
        // isPlacingForAlignment is true only while layoutChildren runs and is cleared afterwards;
        // a null lookahead delegate skips both steps.
        LayoutNode layoutNode = passDelegate.getInnerCoordinator().lookaheadDelegate;
        if (layoutNode != null) {
            layoutNode.isPlacingForAlignment = true;
        }
        passDelegate.layoutChildren();
        LayoutNode layoutNode2 = passDelegate.getInnerCoordinator().lookaheadDelegate;
        if (layoutNode2 != null) {
            layoutNode2.isPlacingForAlignment = false;
        }
        Integer num = (Integer) alignmentLines.values.get(scopeHolder);
        // A line with no stored value yields Integer.MIN_VALUE, and the value is passed to
        // DelayedRunnable.record with its key before being returned.
        int intValue = num != null ? num.intValue() : Integer.MIN_VALUE;
        DelayedRunnable.record(intValue, scopeHolder);
        return intValue;
    }
}
