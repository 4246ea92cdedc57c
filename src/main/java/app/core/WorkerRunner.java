/*
 * Turns a WorkFuture into a suspending result. A finished future is read at once. Otherwise the
 * continuation is parked until the future's listener resumes it, and cancelling hands the
 * controller and future to a CancelCallback.
 */
package app.core;

import java.util.concurrent.ExecutionException;

public abstract class WorkerRunner {
   public static final String TAG = WorkLog.tag("WorkerWrapper");

   public WorkerRunner() {
   }

   public static final Object awaitFuture(WorkFuture future, WorkController controller, ContinuationLambdaBase continuation) {
      try {
         try {
            boolean done = future.isDone();
            boolean interrupted = false;
            // A done future's get cannot block, so an interrupt is swallowed and the read retried,
            // and the thread's interrupt flag is set again before returning or throwing.
            if (done) {
               while(true) {
                  Object result;
                  try {
                     result = future.get();
                  } catch (InterruptedException e) {
                     interrupted = true;
                     continue;
                  } catch (Throwable e) {
                     if (interrupted) {
                        Thread.currentThread().interrupt();
                     }

                     // An ExecutionException rethrown here reaches the outer catch, which throws
                     // its cause instead.
                     throw e;
                  }

                  if (interrupted) {
                     Thread.currentThread().interrupt();
                  }

                  return result;
               }
            }
         } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            cause.getClass();
            throw cause;
         }

         PendingContinuation pending = new PendingContinuation(1, CoroutineIntrinsics.intercepted(continuation));
         pending.initCancellability();
         future.addListener(new FutureListener(future, pending, 0), InlineExecutor.INSTANCE);
         pending.invokeOnCancellation(new CancelCallback(24, controller, future));
         return pending.getResult();
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Erasure turns the cast into a no-op, so a checked throwable escapes without a throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
