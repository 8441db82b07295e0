/*
 * Resumes a suspended processCachedFile call: it saves the delivered result, sets the sign bit of
 * label, then re-enters the method with null arguments and itself as the frame holding the saved
 * state.
 */
package unnamed;

public final class DelegatingContinuation extends ContinuationFrame {
   Object result;
   int label;
   Object savedArgument;
   final FileCacheStore outer;

   public DelegatingContinuation(FileCacheStore outer, CallerContinuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.processCachedFile(null, null, null, null, this);
   }
}
