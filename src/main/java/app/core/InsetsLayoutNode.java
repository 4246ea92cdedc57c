/*
 * Pads content by the insets not yet consumed. measure subtracts the consumed amount on each side
 * from the inset, shrinks the constraints by the total padding, measures the child and places it
 * offset by left and top. wrapModifier pairs an incoming spec with this node's own, and onAttach
 * asks for remeasurement.
 */
package app.core;

public class InsetsLayoutNode extends InsetsModifierNode implements IntrinsicMeasurer {
    public InsetsSpec layoutModifier;

    public InsetsLayoutNode(InsetsSpec insetsSpec) {
        this.layoutModifier = insetsSpec;
    }

    @Override
    public final MeasureOutcome measure(MeasureContext ls, MeasureTarget measurable, long j) {
        // Example: an inset left of 48 with 16 consumed gives left 32; with right 0, horizontal is
        // 32, the child gets 32 fewer pixels of width, and the result width is the child width
        // plus 32, clamped to the incoming constraints.
        int left = insets.getLeft(ls, ls.getLayoutDirection()) - consumed.getLeft(ls, ls.getLayoutDirection());
        int top = insets.getTop(ls) - consumed.getTop(ls);
        int right = insets.getRight(ls, ls.getLayoutDirection()) - consumed.getRight(ls, ls.getLayoutDirection());
        int bottom = insets.getBottom(ls) - consumed.getBottom(ls);
        int horizontal = right + left;
        int vertical = bottom + top;
        MeasuredLayout placeable = measurable.measure(ConstraintUtils.offset(-horizontal, -vertical, j));
        int width = ConstraintUtils.constrainWidth(j, placeable.width + horizontal);
        int height = ConstraintUtils.constrainHeight(j, placeable.height + vertical);
        PlaceAction placeAction = new PlaceAction(placeable, left, top, 0);
        return ls.layout(width, height, EmptyMap.INSTANCE, placeAction);
    }

    @Override
    public final InsetsSpec wrapModifier(InsetsSpec insetsSpec) {
        return new InsetsDifference(insetsSpec, this.layoutModifier);
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Remeasures once attached, so the first layout uses the insets current at attach time.
        ActivityHelper.invalidateMeasurement(this);
    }
}
