/*
 * Holds an array of StateSource jobs and a volatile count of those not yet completed, which starts
 * at the array length.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionCounter {
    private volatile int notCompletedCount$volatile;
    public final StateSource[] jobs;
    /**
     * The updater finds the field by this exact string, so renaming the field without updating it
     * fails at class initialisation.
     */
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletionCounter.class, "notCompletedCount$volatile");

    public CompletionCounter(StateSource[] stateSourceArr) {
        this.jobs = stateSourceArr;
        this.notCompletedCount$volatile = stateSourceArr.length;
    }
}
