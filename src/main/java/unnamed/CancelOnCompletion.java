package unnamed;

/**
 * Cancels the awaited future once the completion callback fires.
 * */
public final class CancelOnCompletion extends ArityLambda implements Callback {
   final FutureHandle future;

   public CancelOnCompletion(FutureHandle future) {
      super(1);

      this.future = future;
   }

   @Override
   public Object invoke(Object p1) {
      // The cause is ignored; the future is always cancelled with false.
      Throwable cause = (Throwable)p1;
      this.future.cancel(false);
      return UnitValue.INSTANCE;
   }
}
