package org.zenvira.kashcal.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.os.Looper
import android.os.Process
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The widgets' refresh that the app's start queues (KashCalApplication.onCreate), run by the app's WorkManager. */
@RunWith(RobolectricTestRunner::class)
class WidgetRefreshTest {
    private val app = RuntimeEnvironment.getApplication()
    private val work = WorkManager.getInstance(app)

    private fun await(done: () -> Boolean) {
        repeat(1_500) { if (done()) return; shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue("not done in time", done())
    }

    /**
     * The start queues the widgets' periodic refresh; its worker, run by the app's WorkManager, updates a placed widget
     * and sets the widget picker's previews, each drawn by its widget.
     */
    @Test(timeout = 60_000)
    fun theStartQueuesTheWidgetsPeriodicRefresh() {
        await { work.getWorkInfosForUniqueWork("widget_periodic_update").get().any { it.state == WorkInfo.State.ENQUEUED } }
        val week = bindWidget(WeekWidgetReceiver::class.java)
        val run = OneTimeWorkRequest.Builder(WidgetUpdateWorker::class.java).build()
        work.enqueue(run)
        await { work.getWorkInfoById(run.id).get()?.state == WorkInfo.State.SUCCEEDED }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(week), shadowOf(app).broadcastIntents.filter { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }.map { it.component })
        assertNotNull(AppWidgetManager.getInstance(app).getWidgetPreview(week, Process.myUserHandle(), AppWidgetProviderInfo.WIDGET_CATEGORY_HOME_SCREEN))
    }
}
