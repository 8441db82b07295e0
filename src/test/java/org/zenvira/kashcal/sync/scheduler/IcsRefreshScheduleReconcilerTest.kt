/*
 * Checks that IcsRefreshScheduleReconciler keeps one unique periodic WorkManager job at the
 * shortest interval among enabled subscriptions, and cancels it once none is enabled. WorkManager
 * is reset and initialized with a default configuration before use and reset again afterwards.
 * Subscriptions live in an in-memory Room database, and after each reconcile the test reads the
 * single WorkInfo under IcsRefreshWorker.PERIODIC_WORK.
 */
package org.zenvira.kashcal.sync.scheduler

import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.IcsSubscription
import org.zenvira.kashcal.data.ics.IcsRefreshWorker

/** The periodic refresh follows the shortest enabled interval, and stops with no enabled feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IcsRefreshScheduleReconcilerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, KashCalDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() { db.close(); org.zenvira.kashcal.data.ics.resetWorkManager() }

    /**
     * get() blocks on the future, and single() fails unless exactly one work entry exists under
     * the unique name.
     */
    private fun work(): WorkInfo = WorkManager.getInstance(context)
        .getWorkInfosForUniqueWork(IcsRefreshWorker.PERIODIC_WORK).get().single()

    @Test
    fun schedulesAtShortestEnabledIntervalAndCancels() = runBlocking {
        org.zenvira.kashcal.data.ics.resetWorkManager()
        WorkManager.initialize(context, Configuration.Builder().build())
        val dao = db.icsSubscriptionsDao()
        val reconciler = IcsRefreshScheduleReconciler(dao, WorkManagerIcsScheduler(context))
        dao.insert(IcsSubscription(url = "https://a.test/a.ics", name = "A", color = 0, syncIntervalHours = 24))
        dao.insert(IcsSubscription(url = "https://a.test/b.ics", name = "B", color = 0, syncIntervalHours = 6, enabled = false))
        dao.insert(IcsSubscription(url = "https://a.test/c.ics", name = "C", color = 0, syncIntervalHours = 12))

        // The enabled intervals are 24 and 12 hours and the 6-hour feed is disabled, so the period
        // is 12 h, which is 43,200,000 ms.
        reconciler.reconcile()
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        assertEquals(12L * 3_600_000, work().periodicityInfo!!.repeatIntervalMillis)

        // Disabling every enabled feed leaves none, so the next reconcile cancels the unique work,
        // which is still listed with the CANCELLED state.
        for (sub in dao.getEnabled()) dao.update(sub.copy(enabled = false))
        reconciler.reconcile()
        assertEquals(WorkInfo.State.CANCELLED, work().state)
    }
}
