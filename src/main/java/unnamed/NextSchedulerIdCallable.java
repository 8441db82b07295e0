/*
 * Hands out scheduler ids from a counter stored as a long preference under next_job_scheduler_id,
 * advancing the stored value on every call.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import java.util.concurrent.Callable;

public final class NextSchedulerIdCallable implements Callable {
    public final WorkDatabaseHolder owner;
    public final int maxId;

    public NextSchedulerIdCallable(WorkDatabaseHolder workDatabaseHolder, int maxId) {
        this.owner = workDatabaseHolder;
        this.maxId = maxId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        WorkDatabase workDatabase = this.owner.workDatabase;
        Long longValue = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id");
        int result = 0;
        // A missing preference counts as 0, and the stored long is narrowed to int.
        int currentId = longValue != null ? (int) longValue.longValue() : 0;
        // The increment wraps to 0 at Integer.MAX_VALUE instead of overflowing.
        workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", Long.valueOf(currentId == Integer.MAX_VALUE ? 0 : currentId + 1)));
        // An out-of-range value returns 0 and resets the counter to 1, overwriting the increment
        // just written. With maxId 100, a stored 100 returns 100 and stores 101; the next call
        // returns 0 and stores 1.
        if (currentId < 0 || currentId > this.maxId) {
            workDatabase.preferenceDao().insertPreference(new Preference("next_job_scheduler_id", Long.valueOf(1L)));
        } else {
            result = currentId;
        }
        return Integer.valueOf(result);
    }
}
