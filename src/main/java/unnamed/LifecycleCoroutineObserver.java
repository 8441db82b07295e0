/*
 * Ties a coroutine job to lifecycle events through one shared job reference. The start event
 * launches a new MutexWithLockCoroutine, built from the yield coroutine and the block, on the
 * scope and stores the job. The stop event passes null to the stored job's i method and clears the
 * reference. ON_DESTROY resumes the held continuation with vr5.a.
 */
package unnamed;

public final class LifecycleCoroutineObserver implements StateChangeObserver {
    public final LifecycleEvent $startState;
    public final ElementRef $job;
    public final nv0 $scope;
    public final LifecycleEvent $stopState;
    public final lc0 $continuation;
    public final eg3 $yieldUICoroutine;
    public final vy1 $block;

    public LifecycleCoroutineObserver(final LifecycleEvent startState, final ElementRef job, final nv0 scope, final LifecycleEvent stopState, final lc0 continuation, final eg3 yieldUICoroutine, final vy1 block) {
        this.$startState = startState;
        this.$job = job;
        this.$scope = scope;
        this.$stopState = stopState;
        this.$continuation = continuation;
        this.$yieldUICoroutine = yieldUICoroutine;
        this.$block = block;
    }

    @Override
    public final void onStateChanged(final fv2 source, final LifecycleEvent event) {
        // This branch returns early, so if the start event were ON_DESTROY, the destroy check
        // below would never run for it.
        if (event == this.$startState) {
            final nv0 scope = this.$scope;
            final eg3 yieldUICoroutine = this.$yieldUICoroutine;
            final vy1 block = this.$block;
            final ElementRef job2 = this.$job;
            final MutexWithLockCoroutine continuation = new MutexWithLockCoroutine(yieldUICoroutine, block, null);
            // The job is kept in the shared reference so that a later stop event can reach it; any
            // value already there is overwritten.
            job2.element = CoroutineLauncher.launch(scope, null, null, continuation, 3);
            return;
        } else if (event == this.$stopState) {
            final si2 job3 = (si2) this.$job.element;
            if (job3 != null) {
                job3.i(null);
            }
            // After clearing, a repeated stop event finds null and skips the call.
            this.$job.element = null;
        }
        // This check runs after the stop branch, so when the stop event is ON_DESTROY, the job is
        // handled first and the continuation is resumed afterwards.
        if (event == LifecycleEvent.ON_DESTROY) {
            this.$continuation.resumeWith(vr5.a);
        }
    }
}
