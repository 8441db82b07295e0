package org.zenvira.kashcal.sync.scheduler

import javax.inject.Inject
import javax.inject.Singleton
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao

/**
 * Makes the periodic refresh match the stored feeds, at the shortest interval of the enabled
 * ones, or cancels it when none is enabled.
 */
@Singleton
class IcsRefreshScheduleReconciler @Inject constructor(
    private val icsSubscriptionsDao: IcsSubscriptionsDao,
    private val icsScheduler: IcsScheduler
) {
    suspend fun reconcile() {
        val interval = icsSubscriptionsDao.getEnabled().minOfOrNull { it.syncIntervalHours }
        if (interval == null) icsScheduler.cancelPeriodicRefresh() else icsScheduler.schedulePeriodicRefresh(interval)
    }
}
