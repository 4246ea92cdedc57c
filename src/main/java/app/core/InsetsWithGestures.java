/*
 * Wraps platform WindowInsets and converts three gesture-related inset kinds into InsetValues
 * lazily, each on its first request, caching the result in a field. A null field means not yet
 * converted, so each getter checks it before calling InsetValues.from on the inherited
 * platformInsets. The copy constructor assigns none of the three fields, so they start null and a
 * copy converts again on its first reads.
 */
package app.core;

import android.view.WindowInsets;

public class InsetsWithGestures extends InsetsBase {
   public InsetValues systemGestureInsets;
   public InsetValues mandatorySystemGestureInsets;
   public InsetValues tappableElementInsets;

   public InsetsWithGestures(ContextRef host, WindowInsets insets) {
      super(host, insets);
      this.systemGestureInsets = null;
      this.mandatorySystemGestureInsets = null;
      this.tappableElementInsets = null;
   }

   @Override
   public InsetValues getMandatorySystemGestureInsets() {
      InsetValues cached = this.mandatorySystemGestureInsets;
      InsetValues result = cached;
      // On the first call the platform value is converted and stored, and later calls return the
      // stored object; the other two getters follow the same pattern.
      if (cached == null) {
         result = InsetValues.from(platformInsets.getMandatorySystemGestureInsets());
         this.mandatorySystemGestureInsets = result;
      }

      return result;
   }

   @Override
   public InsetValues getSystemGestureInsets() {
      InsetValues cached = this.systemGestureInsets;
      InsetValues result = cached;
      if (cached == null) {
         result = InsetValues.from(platformInsets.getSystemGestureInsets());
         this.systemGestureInsets = result;
      }

      return result;
   }

   @Override
   public InsetValues getTappableElementInsets() {
      InsetValues cached = this.tappableElementInsets;
      InsetValues result = cached;
      if (cached == null) {
         result = InsetValues.from(platformInsets.getTappableElementInsets());
         this.tappableElementInsets = result;
      }

      return result;
   }

   @Override
   public ContextRef inset(int left, int top, int right, int bottom) {
      // The shrunken platform insets are wrapped with a null host, unlike the constructors, which
      // take one.
      return ContextRef.wrap(null, platformInsets.inset(left, top, right, bottom));
   }

   /**
    * Accepts the values and ignores them; the cached fields stay as they are.
    */
   @Override
   public void updateInsets(InsetValues insets) {
   }

   public InsetsWithGestures(ContextRef host, InsetsWithGestures other) {
      super(host, other);
   }
}
