/*
 * Measures a child and reports its size to the layout scope. When the scope has fixed bounds,
 * sizeProvider is asked about the current state value, and false forces a 0×0 layout. The size
 * passes through a packed long before being laid out.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LazyMeasure extends MeasurePolicyBase implements Function3 {
   public final Function1 sizeProvider;
   public final StateHolder stateHolder;

   public LazyMeasure(Function1 sizeProvider, StateHolder stateHolder) {
      super(3);
      this.sizeProvider = sizeProvider;
      this.stateHolder = stateHolder;
   }

   @Override
   public final Object invoke(Object scope, Object target, Object constraints) {
      LayoutScope layoutScope = (LayoutScope)scope;
      Measurable measurable = ((MeasureScope)target).measure(((MeasureConstraints)constraints).value);
      // Width in the upper 32 bits, height in the lower 32 bits.
      long size;
      // Only fixed-bounds scopes consult sizeProvider; in every other case the measured size is
      // used unchanged.
      if (layoutScope.hasFixedBounds()) {
         Object value = this.stateHolder.state.getValue();
         if (!(Boolean)this.sizeProvider.invoke(value)) {
            size = 0L;
         } else {
            // The height is masked so a negative height cannot fill the width bits. For example,
            // width 100 and height 40 pack to (100 << 32) | 40.
            size = (long)measurable.measuredWidth << 32 | measurable.measuredHeight & 0xffffffffL;
         }
      } else {
         size = (long)measurable.measuredWidth << 32 | measurable.measuredHeight & 0xffffffffL;
      }

      // Unpacking reverses the packing. A size of 0 gives width 0 and height 0.
      int width = (int)(size >> 32);
      int height = (int)(0xffffffffL & size);
      return layoutScope.layout(width, height, DefaultMap.INSTANCE, new MeasureLambda(measurable, 2));
   }
}
