/*
 * Continuation that stores the resumed result, sets the top bit of label, and re-enters
 * FlowHelper.execute with itself and null arguments.
 */
package unnamed;

public final class SuspendingContinuation4 extends BaseContinuation {
   Object L$0;
   Object L$1;
   int label;
   Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return FlowHelper.execute(null, null, this);
   }

   public SuspendingContinuation4(ContinuationHandle completion) {
      super(completion);
   }
}
