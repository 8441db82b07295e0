/*
 * Holds the state of a suspended owner.process call between resumptions. The spill fields keep
 * locals and label records where execution resumes.
 */
package unnamed;

public final class OwnerResumeContinuation extends SuspendContinuation {
   int spillInt0;
   int spillInt1;
   Object spillObject0;
   Object spillObject1;
   boolean spillBoolean0;
   int label;
   Object result;
   final CounterOwner owner;

   public OwnerResumeContinuation(CounterOwner owner, SuspendContinuation continuation) {
      super(continuation);

      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label as a resumption before control re-enters process.
      this.label |= Integer.MIN_VALUE;
      return owner.process(false, this);
   }
}
