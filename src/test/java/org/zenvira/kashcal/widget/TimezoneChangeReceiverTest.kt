package org.zenvira.kashcal.widget

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.awaitMain

/** A time-zone change reaches its receiver, injected from the app's component, whose handler refreshes the widgets. */
@RunWith(RobolectricTestRunner::class)
class TimezoneChangeReceiverTest {
    @Test
    fun aTimeZoneChangeReArmsTheMidnightRefresh() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        fun midnight() = alarms.scheduledAlarms.firstOrNull {
            shadowOf(it.operation).savedIntent.component?.className == MidnightWidgetUpdateReceiver::class.java.name
        }
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        shadowOf(Looper.getMainLooper()).idle()
        awaitMain { midnight() != null }
        assertNotNull(midnight())
    }

    /** The midnight alarm, as the system delivers it, asks the placed widgets to redraw. */
    @Test
    fun midnightRedrawsThePlacedWidgets() {
        val app = RuntimeEnvironment.getApplication()
        val week = bindWidget(WeekWidgetReceiver::class.java)
        MidnightWidgetUpdateReceiver().onReceive(app, Intent(app, MidnightWidgetUpdateReceiver::class.java))
        awaitMain { shadowOf(app).broadcastIntents.any { it.component == week } }
        // Only the provider with a placed widget is asked, with that widget's id.
        val sent = shadowOf(app).broadcastIntents.filter { it.action == android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE }
        assertEquals(listOf(week), sent.map { it.component })
        assertEquals(listOf(7), sent.single().getIntArrayExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS)!!.toList())
    }
}
