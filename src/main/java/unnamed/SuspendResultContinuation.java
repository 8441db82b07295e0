/*
 * Resumes NotificationPermissionManager.c: on resume it stores the result, sets the top bit of
 * label and calls c again with itself, returning whatever c returns.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationImpl {
    final NotificationPermissionManager this$0;
    int label;
    Object result;

    public SuspendResultContinuation(NotificationPermissionManager notificationPermissionManager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = notificationPermissionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR sets only the top bit, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.c(this);
    }
}
