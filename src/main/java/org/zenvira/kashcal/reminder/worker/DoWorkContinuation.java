/*
 * Resumes ReminderRefreshWorker.doWork: invokeSuspend stores the value it was resumed with, flags
 * label, and calls doWork on the owning worker, passing this same object back in.
 */
package org.zenvira.kashcal.reminder.worker;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationImpl;

/**
 * Continuation holding the suspended state of {@link ReminderRefreshWorker#doWork}.
 */
public final class DoWorkContinuation extends ContinuationImpl {
   int I$0;
   int I$1;
   Object result;
   int label;
   final ReminderRefreshWorker this$0;

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label and leaves its lower bits unchanged, then re-enters doWork with
      // this object.
      this.label |= Integer.MIN_VALUE;
      return this$0.doWork(this);
   }

   public DoWorkContinuation(ReminderRefreshWorker $receiver, Continuation $completion) {
      super($completion);
      this.this$0 = $receiver;
   }
}
