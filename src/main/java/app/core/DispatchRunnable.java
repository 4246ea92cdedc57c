/*
 * Defers one handler callback into a Runnable: the constructor captures handler, context, start
 * time and payload, and run later picks the callback from kind.
 */
package app.core;

public final class DispatchRunnable implements Runnable {
   public final int kind;
   public final TaskHandler handler;
   public final TaskContext context;
   public final long startTime;
   public final TaskPayload state;

   public DispatchRunnable(TaskHandler handler, TaskContext context, long startTime, TaskPayload state, int kind) {
      this.kind = kind;
      this.handler = handler;
      this.context = context;
      this.startTime = startTime;
      this.state = state;
   }

   @Override
   public final void run() {
      // Kind 0 calls onRequest with state cast to RequestPayload, and any other kind calls
      // onResponse with a ResponsePayload cast, so a payload of the wrong type throws
      // ClassCastException only when run.
      switch (this.kind) {
         case 0:
            this.handler.onRequest(this.context, this.startTime, (RequestPayload) this.state);
            return;
         default:
            this.handler.onResponse(this.context, this.startTime, (ResponsePayload) this.state);
            return;
      }
   }
}
