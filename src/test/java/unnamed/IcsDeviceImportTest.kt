package unnamed

import android.content.ContentValues
import android.provider.CalendarContract
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.R
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel

/** An .ics import into a device calendar: the file's events are written with their UID; a second import keeps them, a CANCEL removes them. */
@RunWith(RobolectricTestRunner::class)
class IcsDeviceImportTest {
    /**
     * A one-event calendar with a fixed UID, an organizer and a 15-minute alarm; method fills the
     * METHOD line, and extra is spliced in just before END:VEVENT.
     */
    private fun ics(method: String, extra: String) = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//t//t//EN\r\nMETHOD:$method\r\n" +
        "BEGIN:VEVENT\r\nUID:u1\r\nDTSTAMP:20260101T000000Z\r\nDTSTART:20260102T100000Z\r\nDTEND:20260102T110000Z\r\n" +
        "SUMMARY:Review\r\nORGANIZER:mailto:boss@example.com\r\nBEGIN:VALARM\r\nACTION:DISPLAY\r\nTRIGGER:-PT15M\r\nEND:VALARM\r\n" +
        "${extra}END:VEVENT\r\nEND:VCALENDAR\r\n"

    @Test
    fun importsIntoADeviceCalendar() = runBlocking {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars._ID, 1L)
            put(CalendarContract.Calendars.ACCOUNT_NAME, "me@example.com")
            put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL")
        })
        val model = ViewModelProvider(activity)[AccountSettingsViewModel::class.java]
        // Reads the title, UID and organizer of each event in calendar 1, in the provider's order.
        val rows = { activity.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("title", "uid2445", "organizer"),
            "calendar_id = 1", null, null)!!.use { c -> buildList { while (c.moveToNext()) add(listOf(c.getString(0), c.getString(1), c.getString(2))) } } }
        // Runs one import and returns its snackbar text; the pending file must be null once the
        // import has finished.
        suspend fun import(text: String): String? {
            val file = IcsParseBlock(text, null)!!
            @Suppress("UNCHECKED_CAST")
            val pending = StateRef.of(mutableStateOf<IcsImportFile?>(file)) as MutableValue<IcsImportFile?>
            icsImportCoroutine(true, model, file, 1L, { _, _ -> error("not an app calendar") }, activity, "failed", pending)
            assertNull(pending.value)
            return model.uiState.value.snackbarMessage
        }
        val res = activity.resources
        // The first PUBLISH of u1 creates one event, written with its title, UID and organizer.
        assertEquals(res.getQuantityString(R.plurals.ics_import_summary_created, 1, 1), import(ics("PUBLISH", "")))
        assertEquals(listOf(listOf("Review", "u1", "boss@example.com")), rows())
        // The same UID imported again is skipped, so there is still just one row.
        assertEquals(res.getQuantityString(R.plurals.ics_import_summary_skipped, 1, 1), import(ics("PUBLISH", "")))
        assertEquals(1, rows().size)
        // A CANCEL with SEQUENCE:1, above the first file's default of 0, and STATUS:CANCELLED
        // removes the event found by its UID.
        assertEquals(res.getQuantityString(R.plurals.ics_import_summary_cancelled, 1, 1),
            import(ics("CANCEL", "SEQUENCE:1\r\nSTATUS:CANCELLED\r\n")))
        assertEquals(emptyList<List<String>>(), rows())
    }

    /** A series' EXDATE reaches the device calendar: the day it leaves out has no instance. */
    @Test
    fun anImportedSeriesKeepsItsExdate() = runBlocking {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        activity.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply { put(CalendarContract.Calendars._ID, 1L) })
        val model = ViewModelProvider(activity)[AccountSettingsViewModel::class.java]
        // DAILY with COUNT=3 from the DTSTART gives three days; the EXDATE is the second of them.
        val file = IcsParseBlock(ics("PUBLISH", "RRULE:FREQ=DAILY;COUNT=3\r\nEXDATE:20260103T100000Z\r\n"), null)!!
        @Suppress("UNCHECKED_CAST")
        val pending = StateRef.of(mutableStateOf<IcsImportFile?>(file)) as MutableValue<IcsImportFile?>
        icsImportCoroutine(true, model, file, 1L, { _, _ -> error("not an app calendar") }, activity, "failed", pending)
        val day = 86_400_000L
        val jan2 = 1767348000000L // 2026-01-02T10:00Z
        // The window runs from a day before the first start to three days after it, covering all
        // three occurrences.
        val begins = CalendarContract.Instances.query(activity.contentResolver, arrayOf(CalendarContract.Instances.BEGIN), jan2 - day, jan2 + 3 * day)
            .use { c -> buildList { while (c.moveToNext()) add(c.getLong(0)) } }
        // Only the first and third days remain, so the excluded day has no instance.
        assertEquals(listOf(jan2, jan2 + 2 * day), begins.sorted())
    }
}
