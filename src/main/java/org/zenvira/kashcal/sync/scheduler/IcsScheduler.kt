package org.zenvira.kashcal.sync.scheduler

/**
 * Keeps the periodic refresh of ICS feeds scheduled.
 */
interface IcsScheduler {
    /** Schedules (or re-times) the periodic refresh, every [intervalHours] hours. */
    fun schedulePeriodicRefresh(intervalHours: Int)

    fun cancelPeriodicRefresh()
}
