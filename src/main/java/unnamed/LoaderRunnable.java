/*
 * Runnable with two behaviors chosen by a kind byte set in the constructor. Kind 0 calls a value
 * supplier and posts the result to a Handler wrapped in a ResultDelivery. Kind 1 launches a
 * transaction continuation in the suspended call's context plus the transaction key, and resumes
 * that call with any thrown error.
 */
package unnamed;

import android.os.Handler;

public final class LoaderRunnable implements Runnable {
    public final byte kind;
    public Object source;
    public Object consumer;
    public Object target;

    /**
     * All three fields start null; target must hold a Handler before run, or posting fails.
     */
    public LoaderRunnable() {
        kind = 0;
    }

    public LoaderRunnable(SuspendedCall source, TransactionDatabase consumer, TransactionBlock target) {
        kind = 1;
        this.source = source;
        this.consumer = consumer;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Object result = null;
                try {
                    // Any Exception, including one from an unset supplier, leaves result null, and
                    // delivery still happens.
                    result = ((ValueSupplier) source).call();
                } catch (Exception ignored) {
                }
                ResultHandler response = (ResultHandler) consumer;
                ((Handler) target).post(new ResultDelivery(response, result, false, (byte) 6));
                return;
            }
            default: {
                SuspendedCall cont = (SuspendedCall) source;
                try {
                    Marker.launch(cont.context.plus(ContextElements.transactionKey),
                            new StartTransactionContinuation((TransactionDatabase) consumer, cont, (TransactionBlock) target, null));
                } catch (Throwable e) {
                    // Any failure to launch is routed back to the waiting call, so it is not left
                    // suspended.
                    cont.resumeWithException(e);
                }
                return;
            }
        }
    }
}
