/*
 * Holds the resume point and last result for ContactEventSyncWorker.doWork; on resumption it
 * records the result and re-enters doWork with itself as the continuation.
 */
package org.zenvira.kashcal.data.contacts;

import kotlin.coroutines.Continuation;
import unnamed.ContinuationImpl;

/**
 * Continuation state for ContactEventSyncWorker's suspending doWork call.
 */
public final class ContactEventSyncWorkerContinuation extends ContinuationImpl {
   int label;
   Object result;
   final ContactEventSyncWorker this$0;

   public ContactEventSyncWorkerContinuation(ContactEventSyncWorker worker, Continuation completion) {
      super(completion);
      this.this$0 = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the step in the lower bits,
      // so label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.doWork(this);
   }
}
