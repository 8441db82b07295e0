package org.zenvira.kashcal.sync.scheduler

/**
 * Written here (the first commit lacks it), written from IcsRefreshScheduleReconciler_Factory: keeps
 * the periodic refresh of ICS feeds scheduled.
 */
interface IcsScheduler {
    /** Schedules (or re-times) the periodic refresh, every [intervalHours] hours. */
    fun schedulePeriodicRefresh(intervalHours: Int)

    fun cancelPeriodicRefresh()
}
