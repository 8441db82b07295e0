package unnamed

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zenvira.kashcal.MainActivity
import org.zenvira.kashcal.stubs.CalendarProviderStandIn

/** The .ics export of a device event: quick view's Export writes the series with its moved occurrence as one .ics and opens the share chooser. */
@RunWith(RobolectricTestRunner::class)
class DeviceEventExporterTest {
    @Test
    fun exportsTheSeriesWithItsExceptionAndClosesTheSheet() = runBlocking {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val resolver = activity.contentResolver
        resolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars._ID, 1L); put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Home")
        })
        // Inserts an event row and returns its new id, taken from the last path segment of the
        // returned URI.
        fun insert(values: ContentValues.() -> Unit) =
            resolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply(values))!!.lastPathSegment!!.toLong()
        val master = insert {
            put(CalendarContract.Events.CALENDAR_ID, 1L); put(CalendarContract.Events.TITLE, "Yoga")
            // The master has a DURATION and no DTEND; this start plus 3600 seconds is the DTEND
            // the export must write.
            put(CalendarContract.Events.DTSTART, 1_767_261_600_000L); put(CalendarContract.Events.DURATION, "P3600S")
            put(CalendarContract.Events.RRULE, "FREQ=WEEKLY"); put(CalendarContract.Events.EVENT_TIMEZONE, "UTC")
        }
        insert {
            put(CalendarContract.Events.CALENDAR_ID, 1L); put(CalendarContract.Events.TITLE, "Yoga (moved)")
            put(CalendarContract.Events.DTSTART, 1_767_870_000_000L); put(CalendarContract.Events.DTEND, 1_767_873_600_000L)
            // ORIGINAL_INSTANCE_TIME is the master's start plus 604,800,000 ms, its second weekly
            // occurrence; the moved start is 3,600,000 ms after that.
            put(CalendarContract.Events.ORIGINAL_ID, master); put(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, 1_767_866_400_000L)
        }
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            // A 15-minute reminder on the master must come out as TRIGGER:-PT15M.
            put(CalendarContract.Reminders.EVENT_ID, master); put(CalendarContract.Reminders.MINUTES, 15)
        })
        val open = mutableStateOf(true)
        val shown = mutableStateOf<DeviceEvent?>(null)

        // Runs the export at once; its effects are read back from the shadow activity and the two
        // states.
        DeviceEventExporter(activity, master, open, shown)()

        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Removing each CRLF followed by a space unfolds folded iCalendar lines, so the checks
        // below match whole property values.
        val ics = resolver.openInputStream(uri)!!.use { it.readBytes().toString(Charsets.UTF_8) }.replace("\r\n ", "")
        // The CRLF after Yoga keeps this check from being met by the moved occurrence's SUMMARY.
        assertTrue(ics, "SUMMARY:Yoga\r\n" in ics && "RRULE:FREQ=WEEKLY" in ics && "TRIGGER:-PT15M" in ics)
        assertTrue(ics, "SUMMARY:Yoga (moved)" in ics && "RECURRENCE-ID" in ics)
        // The master and its exception share one UID built from the master's row id, so that UID
        // appears exactly twice.
        assertEquals(2, Regex("UID:device-$master\r\n").findAll(ics).count())
        assertTrue(ics, "DTEND:20260101T110000Z" in ics)
        // Both states are cleared, which closes the sheet and forgets the shown event.
        assertFalse(open.value)
        assertNull(shown.value)
    }

    @Test
    fun aMissingEventSaysSoAndStillClosesTheSheet() = runBlocking {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val open = mutableStateOf(true)
        val shown = mutableStateOf<DeviceEvent?>(null)
        // 404 is an id with no inserted row.
        DeviceEventExporter(activity, 404L, open, shown)()
        // Nothing is shared; instead the not-found string goes to the home view model's snackbar,
        // and the sheet still closes.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(activity.getString(org.zenvira.kashcal.R.string.error_device_event_not_found),
            activity.homeViewModel.uiState.value.snackbarMessage)
        assertFalse(open.value)
    }
}
