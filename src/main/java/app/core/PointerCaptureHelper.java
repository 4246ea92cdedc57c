/*
 * Forwards a pointer-capture change straight to a window callback, with no extra logic.
 */
package app.core;

import android.view.Window;

public abstract class PointerCaptureHelper {
   public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
      callback.onPointerCaptureChanged(hasCapture);
   }
}
