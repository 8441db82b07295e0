package org.zenvira.kashcal

import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.entity.Event

/**
 * The week's print from MainActivity's print sheet to Android's print service. A class of its own: beside
 * MainSheetsTest's tests, those run after it in the same JVM no longer saw their sheets (cause not found).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingPrintManager::class])
class PrintServiceTest {
    private val zone = ZoneId.systemDefault()
    private val start = LocalDate.now().plusDays(1).atTime(9, 0).atZone(zone).toInstant().toEpochMilli()

    private fun launch(): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // A modal sheet's frames never settle under Robolectric: the sheets show their content in place.
        controller.get().sheets.sheetHost = { _, content -> content(true) }
        return controller.setup().get().also { Screen.idle() }
    }

    private fun waitFor(what: () -> Boolean) {
        repeat(1000) { if (!what()) { Thread.sleep(10); Screen.idle() } }
        assertTrue(what())
    }

    /** The print sheet's Print loads the week's document (the user's event in it) and hands it to Android's print service. */
    @Test
    fun printSendsTheWeeksDocumentToThePrintService() {
        val activity = launch()
        runBlocking { activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist", startTs = start,
            endTs = start + 3_600_000, timezone = zone.id), activity.eventCoordinator.ensureLocalCalendarExists()) }
        activity.homeViewModel.refreshCalendars()
        waitFor { activity.homeViewModel.uiState.value.calendarGroups.isNotEmpty() }
        activity.homeViewModel.navigateToDate(LocalDate.now().plusDays(1))
        activity.openPrintSheet()
        waitFor { Screen.lines().any { it.trim().startsWith(activity.getString(R.string.print_action)) } }
        Screen.click(activity.getString(R.string.print_action))
        waitFor { activity.sheets.printHolder != null || activity.homeViewModel.uiState.value.snackbarMessage != null }
        assertNull(activity.homeViewModel.uiState.value.snackbarMessage)
        val webView = shadowOf(activity.sheets.printHolder!!.webView!!)
        assertTrue(webView.lastLoadDataWithBaseURL.data.contains("Dentist"))
        // The page has loaded (Robolectric's WebView loads nothing by itself).
        webView.webViewClient.onPageFinished(activity.sheets.printHolder!!.webView, null)
        waitFor { RecordingPrintManager.jobs.isNotEmpty() }
        assertTrue(RecordingPrintManager.jobs.toString(), RecordingPrintManager.jobs.single().contains(activity.getString(R.string.app_name)))
    }
}

/** Records the jobs handed to Android's print service (Robolectric has none). */
@org.robolectric.annotation.Implements(android.print.PrintManager::class)
class RecordingPrintManager {
    @org.robolectric.annotation.Implementation
    fun print(name: String, adapter: android.print.PrintDocumentAdapter, attributes: android.print.PrintAttributes?): android.print.PrintJob? {
        jobs += name
        return null
    }

    companion object { val jobs = mutableListOf<String>() }
}
