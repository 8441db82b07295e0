package unnamed;

import android.app.job.JobScheduler;
import android.content.Context;

/**
 * Holds one object for a user that the tag names. Tag 25: a context whose job scheduler is handed
 * out as {@link #getService()} (the device-calendar change watcher).
 */
public final class CounterHolder {
    public final Object target;
    public final byte tag;

    public CounterHolder(Object target, byte tag) {
        this.target = target;
        this.tag = tag;
    }

    public Object getService() {
        return ((Context) this.target).getSystemService(JobScheduler.class);
    }
}
