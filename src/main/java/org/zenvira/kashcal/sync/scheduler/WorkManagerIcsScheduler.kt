/*
 * Each call works on one named unique periodic WorkManager job, so scheduling again re-times that
 * job instead of adding a second, and cancelling removes it by the same name.
 */
package org.zenvira.kashcal.sync.scheduler

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.ics.IcsRefreshWorker

/**
 * The [IcsScheduler] on WorkManager, one unique periodic [IcsRefreshWorker] that needs a
 * network.
 */
@Singleton
class WorkManagerIcsScheduler @Inject constructor(private val context: Context) : IcsScheduler {

    override fun schedulePeriodicRefresh(intervalHours: Int) {
        // An interval of zero or less becomes one hour: 0 schedules an hourly refresh, while 6
        // schedules one every six hours.
        val request = PeriodicWorkRequestBuilder<IcsRefreshWorker>(intervalHours.toLong().coerceAtLeast(1), TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(IcsRefreshWorker.PERIODIC_WORK, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    override fun cancelPeriodicRefresh() {
        // Uses the same unique name as scheduling, so whichever refresh is queued goes.
        WorkManager.getInstance(context).cancelUniqueWork(IcsRefreshWorker.PERIODIC_WORK)
    }
}
