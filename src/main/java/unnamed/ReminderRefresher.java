/*
 * Enqueues one immediate one-time run of ReminderRefreshWorker, tagged "reminder_refresh", through
 * the work manager for the given context, then logs that it was triggered.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import org.zenvira.kashcal.reminder.worker.ReminderRefreshWorker;

public final class ReminderRefresher
{
    public static void triggerRefresh(Context context)
    {
        RequestBuilder builder = new OneTimeRequestBuilder(ReminderRefreshWorker.class, 0);
        // The tag has to be added before build so the built request carries it.
        builder.tags.add("reminder_refresh");
        OneTimeRequest request = (OneTimeRequest) builder.build();
        WorkScheduler manager = WorkManagerProvider.getInstance(context);
        manager.enqueue(request);
        Log.i("ReminderRefreshWorker", "Triggered immediate reminder refresh");
        return;
    }
}
