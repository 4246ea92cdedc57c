/*
 * Measure policy whose behavior depends on kind. Kind 0 records a layout direction on the owner
 * and reports an empty 0×0 layout. Every other kind splits the children into regular and overlay
 * children. It measures each regular child into a rectangle supplied by the argument, measures the
 * overlays through the owner, and then reports a layout filling the maximum constraints that
 * carries both lists.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

public final class MeasurePolicyWrapper implements LayoutPolicy {
   /**
    * 0 selects the layout-direction branch; any other value selects the overlay branch.
    */
   public final int kind;
   public final Object owner;
   public final Object argument;

   public MeasurePolicyWrapper(final int kind, final Object owner, final Object argument) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final Source measure(final Density2 scope, final List list, final long constraints) {
      int kind = this.kind;
      DefaultMap emptyMap = DefaultMap.EMPTY;
      Object owner = this.owner;
      Object argument = this.argument;
      switch (kind) {
      case 0:
         ((ParentDirectionView) owner).setParentLayoutDirection((LayoutDirectionEnum) argument);
         return scope.layout(0, 0, emptyMap, PlacementCallbacks.NO_OP);
      default: {
         int size = list.size();
         ArrayList regular = new ArrayList<>(size);
         int count = list.size();
         for (int i = 0; i < count; i++) {
            Object child = list.get(i);
            // List order is kept, so the i-th regular child pairs with the i-th rectangle below.
            if (!(((MeasurableNode) child).parentData() instanceof OverlayParentData)) {
               regular.add(child);
            }
         }

         // A null list leaves placed as null. A null rectangle leaves its child unmeasured and
         // adds no entry.
         List bounds = (List) ((ValueSupplier) argument).get();
         ArrayList placed;
         if (bounds != null) {
            placed = new ArrayList<>(bounds.size());
            int boundsCount = bounds.size();
            for (int i = 0; i < boundsCount; i++) {
               RectBounds rect = (RectBounds) bounds.get(i);
               Pair pair;
               if (rect != null) {
                  float top = rect.top;
                  float left = rect.left;
                  // Each child may shrink to zero but may not exceed its rectangle's floored size.
                  // For example left 10.4 and right 50.9 give a maximum width of floor(40.5) = 40.
                  PlacedChild measured = ((MeasurableNode) regular.get(i))
                        .measure(ConstraintBuilder.of(0, (int) (float) Math.floor(rect.right - left), 0,
                        (int) (float) Math.floor(rect.bottom - top), 5));
                  int x = Math.round(left);
                  // Pack x into the high 32 bits and y into the low 32 bits.
                  long packed = Math.round(top) & 0xffffffffL | (long) x << 32;
                  SizeUtils offset = new SizeUtils(packed);
                  pair = new Pair(measured, offset);
               } else {
                  pair = null;
               }
               if (pair != null) {
                  placed.add(pair);
               }
            }
         } else {
            placed = null;
         }

         int overlaySize = list.size();
         ArrayList overlays = new ArrayList<>(overlaySize);
         int overlayCount = list.size();
         for (int i = 0; i < overlayCount; i++) {
            Object child = list.get(i);
            if (((MeasurableNode) child).parentData() instanceof OverlayParentData) {
               overlays.add(child);
            }
         }

         ArrayList measuredOverlays = CoroutineScopes.measureAll(overlays, (ValueSupplier) owner);
         // The layout always takes the full maximum width and height, whatever the children
         // measured.
         return scope.layout(ConstraintOps.maxWidth(constraints), ConstraintOps.maxHeight(constraints), emptyMap,
               new LayoutPayload(2, placed, measuredOverlays));
      }
      }
   }
}
