/*
 * Holds a ComponentName for SystemJobService, resolved from the application context of whatever
 * context is passed in.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    /**
     * Log tag built by WorkLog.tagWithPrefix.
     */
    public static final String TAG = WorkLog.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context, SchedulerConfig schedulerConfig) {
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, SystemJobService.class);
    }
}
