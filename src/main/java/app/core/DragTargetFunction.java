/*
 * Packs several one-argument callbacks into one Function1 class. caseIndex picks the behavior, and
 * each case reads its three captured arguments differently. Case 0 draws a held Android view,
 * cases 1 and 2 visit drag-and-drop target nodes during a traversal, case 3 sets up a graphics
 * layer, case 4 filters focus candidates, and any other index checks that a positioned item is on
 * screen and visible before asking a further predicate. invoke casts p1 and the arguments to the
 * types each case expects, so a mismatch ends in ClassCastException.
 */
package app.core;

import android.graphics.Canvas;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragTargetFunction extends MeasurePolicyBase implements Function1 {
    public final int caseIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Case 0 constructor: the focus node goes into arg3 and the second holder into arg2, which is
     * where case 0 of invoke reads them.
     */
    public DragTargetFunction(AndroidViewHolder androidViewHolder, FocusNode focusNode, AndroidViewHolder androidViewHolder2) {
        super(1);
        this.caseIndex = 0;
        this.arg1 = androidViewHolder;
        this.arg3 = focusNode;
        this.arg2 = androidViewHolder2;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.caseIndex;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        switch (i) {
            case 0:
                DrawScope drawScope = (DrawScope) p1;
                Session holder = (AndroidViewHolder) first;
                FocusNode view = (FocusNode) third;
                View value = (AndroidViewHolder) second;
                DrawCanvas drawCanvas = drawScope.getDrawContext().getSize();
                // Visibility 8 is View.GONE, so a gone view is skipped; isDrawing is true only
                // while the draw runs.
                if (holder.getView().getVisibility() != 8) {
                    holder.isDrawing = true;
                    NodeOwner owner = view.owner;
                    AndroidComposeView owner2 = owner instanceof AndroidComposeView ? (AndroidComposeView) owner : null;
                    // The view is drawn only when the focus node's owner is an AndroidComposeView;
                    // otherwise nothing is drawn, but isDrawing is still reset.
                    if (owner2 != null) {
                        Canvas canvas = CanvasUtils.toCanvas(drawCanvas);
                        owner2.getAndroidViewsHandler$ui();
                        value.draw(canvas);
                    }
                    holder.isDrawing = false;
                }
                return unit;
            case 1:
                DragTargetNode currentTarget = (DragTargetNode) p1;
                // An invalid node is skipped together with its whole subtree.
                if (!currentTarget.isValid) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                // Each node must begin a session with no current target; a leftover one is
                // reported through Checks.fail.
                if (currentTarget.currentTarget != null) {
                    Checks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                Function1 function1 = currentTarget.enterHandler;
                // The enter handler receives the drag event from arg1. A missing handler or a null
                // result means the node does not take part, and only accepting nodes are added to
                // the manager's targets.
                DragResult invoke = function1 != null ? (DragResult) function1.invoke((DragEvent) first) : null;
                currentTarget.currentTarget = invoke;
                boolean z2 = invoke != null;
                if (z2) {
                    ((DragAndDropManager) ((AndroidComposeView) NodeCoordinator.getOwner((DragTargetNode) second)).getDragAndDropManager()).targets.add(currentTarget);
                }
                FlagHolder flagHolder = (FlagHolder) third;
                boolean z3 = flagHolder.value;
                // The shared flag in arg3 turns true once any visited node accepts and is never
                // cleared within the traversal.
                flagHolder.value = z3 || z2;
                return TraversalAction.ContinueTraversal;
            case 2:
                TraversableNode node = (TraversableNode) p1;
                DragTargetNode dragTargetNode = (DragTargetNode) node;
                // Stops at the first node that is registered as a session target and is hit by the
                // event in local coordinates, storing that node in arg1's ValueHolder.
                if (((DragAndDropManager) ((AndroidComposeView) NodeCoordinator.getOwner((DragTargetNode) second)).getDragAndDropManager()).targets.contains(dragTargetNode) && DragHitTest.isHit(dragTargetNode, DragEventUtils.toLocal((DragEvent) third))) {
                    ((ValueHolder) first).value = node;
                    return TraversalAction.CancelTraversal;
                }
                return TraversalAction.ContinueTraversal;
            case 3:
                GraphicsLayerScope layer = (GraphicsLayerScope) p1;
                FontResolveState scale2 = (FontResolveState) second;
                FontResolveState scale = (FontResolveState) first;
                // Scale X and Y share the state in arg1 and alpha comes from arg2; each missing
                // state falls back to 1.0f, and a missing origin state falls back to
                // TimeConstants.DEFAULT.
                layer.setScaleX(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0f);
                layer.setScaleY(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0f);
                layer.setAlpha(scale2 != null ? ((Number) scale2.getValue()).floatValue() : 1.0f);
                FontResolveState transformOrigin = (FontResolveState) third;
                layer.setTransformOrigin(transformOrigin != null ? ((TimeConstants) transformOrigin.getValue()).value : TimeConstants.DEFAULT);
                return unit;
            case 4:
                FocusEntity it = (FocusEntity) p1;
                FocusEntity start = (FocusEntity) first;
                // The start entity itself gives false, the root gives null after a warning, and
                // any other entity is decided by the predicate in arg3.
                if (!AppUtils.objectsEqual(it, start)) {
                    FocusRoot focusRoot = (FocusRoot) second;
                    if (AppUtils.objectsEqual(it, focusRoot.root)) {
                        Preconditions.warn("Focus search landed at the root.");
                        return null;
                    }
                    z = (Boolean) ((Function1) third).invoke(it);
                }
                return z;
            default:
                ItemInfo focusTarget = (ItemInfo) p1;
                long packedPosition = focusTarget.getPackedPosition();
                // x is in the high 32 bits of the packed position and y in the low 32 bits; for
                // 0x0000000A00000014 the offset is (10, 20), which with the size forms the item's
                // rect.
                RectBounds rect = RectMath.toRect(ServerScreen.toOffset((int) (packedPosition >> 32), (int) (4294967295L & packedPosition)), BuilderBase.toSize(focusTarget.getSizeBits()));
                ViewState viewState = (ViewState) first;
                boolean booleanValue = ((Boolean) viewState.intersector.intersects((RectBounds) second, rect)).booleanValue();
                // Only when the rect meets the rect in arg2 and the key is in visibleKeys is the
                // predicate in arg3 consulted.
                if (!booleanValue || !viewState.visibleKeys.contains(focusTarget.getKey())) {
                    return false;
                }
                return ((Boolean) ((Function1) third).invoke(focusTarget)).booleanValue();
        }
    }

    /**
     * General constructor for any case index; the arguments are stored in the order given.
     */
    public DragTargetFunction(Object first, Object second, Object third, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
    }
}
