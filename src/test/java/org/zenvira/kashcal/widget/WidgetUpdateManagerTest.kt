package org.zenvira.kashcal.widget

import android.app.AlarmManager
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.Process
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetUpdateManagerTest {

    @Test
    fun updateAllWidgets_sendsUpdateToEachPlacedWidgetProvider() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as Application
        val week = ComponentName(app, "org.zenvira.kashcal.widget.WeekWidgetReceiver")
        val month = ComponentName(app, "org.zenvira.kashcal.widget.MonthWidgetReceiver")
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        for (c in listOf(week, month)) AppWidgetProviderInfo().apply { provider = c }.let {
            widgets.addInstalledProvider(it); widgets.addInstalledProvidersForProfile(Process.myUserHandle(), it)
        }
        widgets.bindAppWidgetId(7, week)

        WidgetUpdateManager_Factory.newInstance(app).updateAllWidgets()

        // Only the provider with a placed widget is asked, with that widget's id.
        val sent = shadowOf(app).broadcastIntents.filter { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
        assertEquals(listOf(week), sent.map { it.component })
        assertArrayEquals(intArrayOf(7), sent[0].getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
        // And the day change is armed: the next local midnight.
        val midnight = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(midnight, shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm?.triggerAtTime)
    }
}
