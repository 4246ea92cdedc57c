/*
 * Singleton that counts starts and exposes its EventRegistry as the token source. onStart raises
 * resumedCount, and only the step to one acts. The very first time, it sends ON_RESUME to the
 * registry. On later steps to one, it cancels a pending delayedStopTask on the handler.
 */
package app.core;

import android.os.Handler;

public final class ResumeGate implements TokenProvider {
   public static final ResumeGate INSTANCE = new ResumeGate();
   public boolean firstResume = true;
   public boolean resumeEnabled = true;
   public Handler handler;
   public final EventRegistry lifecycleRegistry;
   public final DelayedRunnable delayedStopTask = new DelayedRunnable(21, this);
   public final DispatchRunnable dispatchTask = new DispatchRunnable(9, this);
   public int startedCount;
   public int resumedCount;

   public ResumeGate() {
      this.lifecycleRegistry = new EventRegistry(this, true);
   }

   public final void onStart() {
      ++this.resumedCount;
      if (this.resumedCount == 1) {
         if (this.firstResume) {
            this.lifecycleRegistry.handleEvent(Event.ON_RESUME);
            this.firstResume = false;
         } else {
            Handler handler = this.handler;
            // Throws NullPointerException here if handler was never set.
            handler.getClass();
            handler.removeCallbacks(this.delayedStopTask);
         }
      }
   }

   @Override
   public final TokenSource getTokenSource() {
      return this.lifecycleRegistry;
   }
}
