/*
 * Continuation object for WorkItemProcessor.process: it keeps the resume result, a label and saved
 * values in public fields, and each resumption re-enters process with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ProcessContinuation extends ResumableBase {
   public Object result;
   public int label;
   public WorkItem savedItem;
   public Throwable savedError;
   public int savedIndex;
   public int savedCount;
   public long savedTime;
   public final WorkItemProcessor processor;

   public ProcessContinuation(WorkItemProcessor processor, Continuation completion) {
      super(completion);
      this.processor = processor;
   }

   @Override
   public final Object resumeStep(Object result) {
      this.result = result;
      // The sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // process receives null as its first argument here, and this continuation carries the state
      // instead.
      return this.processor.process(null, this);
   }
}
