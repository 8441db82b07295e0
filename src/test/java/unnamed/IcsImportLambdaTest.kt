/*
 * Calls IcsImportLambda directly with a read function that returns a fixed Result, so each run
 * feeds the import a known text or failure. A parse that yields events is stored in the picked
 * state for the preview, and no message is shown. An empty calendar or a failed read leaves picked
 * empty and puts the matching message, passed in as a string, into the settings view model's
 * snackbar.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.zenvira.kashcal.SettingsActivity
import org.zenvira.kashcal.data.ics.IcsImportFile
import org.zenvira.kashcal.ui.viewmodels.AccountSettingsViewModel

/** An .ics import from Settings: a picked .ics file is read, parsed off the main thread and kept for the preview, or a message says why not. */
@RunWith(RobolectricTestRunner::class)
class IcsImportLambdaTest {
    /**
     * Wraps body in a minimal VCALENDAR; an empty body gives a calendar with no events.
     */
    private fun ics(body: String) = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//t//t//EN\r\n${body}END:VCALENDAR\r\n"

    @Test
    fun keepsAFileWithEventsAndExplainsTheOthers() = runBlocking {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[AccountSettingsViewModel::class.java]
        @Suppress("UNCHECKED_CAST")
        val picked = StateRef.of(mutableStateOf<IcsImportFile?>(null)) as MutableState<IcsImportFile?>
        // The lambda is invoked with the runBlocking scope, and runBlocking returns only after the
        // work launched there has finished, so the checks see the result.
        fun run(read: Result<String>) = runBlocking {
            IcsImportLambda({ read }, Uri.parse("content://picked/a.ics"), model, "invalid", "no events", picked, "unreadable")(this)
        }
        run(Result.success(ics("BEGIN:VEVENT\r\nUID:u1\r\nDTSTAMP:20260101T000000Z\r\nDTSTART:20260102T100000Z\r\n" +
            "DTEND:20260102T110000Z\r\nSUMMARY:Review\r\nEND:VEVENT\r\n")))
        // One VEVENT was parsed: the preview file holds its title, and no message is shown.
        assertEquals(listOf("Review"), picked.value!!.events.map { it.title })
        assertNull(model.uiState.value.snackbarMessage)
        // Cleared, so the final null check shows that the later runs did not set it.
        picked.value = null
        run(Result.success(ics("")))
        // A valid calendar with no VEVENT is not kept and gives the no-events message.
        assertEquals("no events", model.uiState.value.snackbarMessage)
        run(Result.failure(java.io.IOException("gone")))
        // A failed read gives the unreadable message, and picked stays empty.
        assertEquals("unreadable", model.uiState.value.snackbarMessage)
        assertNull(picked.value)
    }
}
