/*
 * Resumes PermissionCoordinator.process after a suspension. It saves the incoming result, sets the
 * sign bit of label, and calls process again with null, 0f and itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends wt0 {
    Object result;
    int label;
    final PermissionCoordinator coordinator;

    public SuspendContinuation3(PermissionCoordinator coordinator, wt0 completion) {
        super(completion);
        this.coordinator = coordinator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended call.
        label |= Integer.MIN_VALUE;
        return coordinator.process(null, 0f, this);
    }
}
