/*
 * Suspend lambda that resumes a ResumeCallback with EmptyItems.INSTANCE. invoke clones it through
 * create and runs the clone, whereas run() calls invokeSuspend directly on this instance. Both
 * variant branches in each method behave the same.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class WorkerLaunchCoroutine extends ContinuationLambdaBase implements Function2 {
   /**
    * Stored as passed. Every branch treats 0 and any other value the same way, except that create
    * turns any value other than 0 into 1.
    */
   public final int variant;
   public final ResumeCallback worker;

   public WorkerLaunchCoroutine(ResumeCallback worker, Continuation continuation, int variant) {
      super(2, continuation);
      this.variant = variant;
      this.worker = worker;
   }

   /** The form CloudFrontScanJob calls: run() resumes the worker at once. */
   public WorkerLaunchCoroutine(ResumeCallback worker, int variant) {
      this(worker, null, variant);
   }

   public final void run() {
      // Runs on this instance without going through create, so a null continuation is fine here.
      // Each call resumes the worker again.
      invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      switch (this.variant) {
         case 0:
            ((WorkerLaunchCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
         default:
            ((WorkerLaunchCoroutine)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (this.variant) {
         case 0:
            ResultKt.throwOnFailure(result);
            // throwOnFailure first rethrows a failed result, so the worker is resumed only on
            // success.
            this.worker.resume(EmptyItems.INSTANCE);
            return Unit.INSTANCE;
         default:
            ResultKt.throwOnFailure(result);
            this.worker.resume(EmptyItems.INSTANCE);
            return Unit.INSTANCE;
      }
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The variant is kept for 0 and 1. For example, an instance built with variant 5 creates a
      // clone with variant 1.
      switch (this.variant) {
         case 0:
            return new WorkerLaunchCoroutine(this.worker, continuation, 0);
         default:
            return new WorkerLaunchCoroutine(this.worker, continuation, 1);
      }
   }
}
