/*
 * Holds the resume point and last result for ContactEventManager.runSuspend, and when resumed
 * stores the result and calls runSuspend again, passing itself.
 */
package org.zenvira.kashcal.data.contacts;

import unnamed.ContinuationImpl;

/**
 * Continuation state for ContactEventManager's suspending runSuspend call.
 */
public final class ContactEventManagerContinuation extends ContinuationImpl {
   int label;
   Object result;
   final ContactEventManager this$0;

   public ContactEventManagerContinuation(ContactEventManager manager, ContinuationImpl completion) {
      super(completion);
      this.this$0 = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit of label is set, so the lower bits keep the step number; for example
      // label 2 becomes 0x80000002.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.runSuspend(this);
   }
}
