package org.zenvira.kashcal.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.Configuration
import androidx.work.WorkManager
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.R
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.ics.resetWorkManager

/** The date widget, placed and updated through Glance, shows today's day number. */
@RunWith(RobolectricTestRunner::class)
class DateWidgetTest {

    @Test(timeout = 120_000)
    fun placedWidgetShowsToday() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        startWorkManager()
        val id = placeWidget(DateWidgetReceiver::class.java)
        DateWidget().update(app, GlanceAppWidgetManager(app).getGlanceIdBy(id))
        val today = LocalDate.now().dayOfMonth.toString()
        assertTrue(today in awaitTexts(id) { today in it })
    }
}

/** Glance draws in a WorkManager session: a fresh WorkManager with its default workers. */
internal fun startWorkManager(config: Configuration = Configuration.Builder().build()) {
    resetWorkManager()
    WorkManager.initialize(RuntimeEnvironment.getApplication(), config)
}

/** The texts of widget [id] once [drawn] holds for them (the main looper's clock moves on meanwhile). */
internal fun awaitTexts(id: Int, drawn: (List<String>) -> Boolean): List<String> {
    val widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
    awaitMain({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }) { drawn(texts(widgets.getViewFor(id))) }
    return texts(widgets.getViewFor(id))
}

/** A widget of [receiver] placed on the home screen, as the launcher binds it. */
internal fun placeWidget(receiver: Class<out android.appwidget.AppWidgetProvider>): Int {
    val app = RuntimeEnvironment.getApplication()
    val widgets = shadowOf(AppWidgetManager.getInstance(app))
    // Glance's updates then draw into a fresh view, read back with getViewFor.
    widgets.setAlwaysRecreateViewsDuringUpdate(true)
    return widgets.createWidget(receiver, R.layout.week_widget_loading).also {
        widgets.putWidgetInfo(it, android.appwidget.AppWidgetProviderInfo().apply { provider = android.content.ComponentName(app, receiver) })
    }
}

internal fun texts(v: View?): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    // A lazy list's rows are the adapter's views (the host lays none out here).
    is android.widget.AdapterView<*> -> (0 until (v.adapter?.count ?: 0)).flatMap { texts(v.adapter.getView(it, null, v)) }
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}

/** A widget of [receiver] bound as the launcher binds it, without drawing: the update broadcasts then name it. */
internal fun bindWidget(receiver: Class<out android.appwidget.AppWidgetProvider>): android.content.ComponentName {
    val app = RuntimeEnvironment.getApplication()
    val component = android.content.ComponentName(app, receiver)
    val widgets = shadowOf(AppWidgetManager.getInstance(app))
    android.appwidget.AppWidgetProviderInfo().apply { provider = component }.let {
        widgets.addInstalledProvider(it); widgets.addInstalledProvidersForProfile(android.os.Process.myUserHandle(), it)
    }
    widgets.bindAppWidgetId(7, component)
    return component
}
