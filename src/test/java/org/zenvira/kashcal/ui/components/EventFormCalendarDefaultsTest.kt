/*
 * Composes EventFormCalendarDefaults with the form state and its initial snapshot held in
 * MutableStates owned by the test, then reads both after idling. startsOn offers the app's "Local"
 * calendar plus one other, and names the other as the chosen default. The first two tests check
 * which calendar the form starts on. The third starts a copy on the local calendar and then
 * supplies the device calendars later. It checks that the form moves onto device calendar 5 while
 * an earlier title edit remains a difference from the snapshot.
 */
package org.zenvira.kashcal.ui.components

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.DefaultCalendar
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import unnamed.AccountModel
import unnamed.DeviceCalendar

/** The form starts on the chosen default calendar while it is writable, else on the app's default one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventFormCalendarDefaultsTest {
    /**
     * Flagged isDefault and given LocalCalendarInitializer.DEFAULT_URL. The fallback test expects
     * it to be shown as "My calendar", not its stored name "Local".
     */
    private val local = Calendar(id = 1, accountId = 1, caldavUrl = LocalCalendarInitializer.DEFAULT_URL, displayName = "Local",
        color = 1, isDefault = true)

    /**
     * Returns the state and the initial snapshot as they stand after composition has settled.
     */
    private fun startsOn(chosen: Calendar): Pair<EventFormState, EventFormState> {
        val calendars = listOf(local, chosen)
        val state = mutableStateOf(EventFormState())
        val initial = mutableStateOf(EventFormState())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // There are no device accounts, and the activity is the context. The two nulls sit
            // where the third test passes a source event and the device calendar id 5L.
            EventFormCalendarDefaults(calendars, listOf(AccountModel("Me", 1, calendars, emptyList())), emptyList(),
                DefaultCalendar.Room(chosen.id), activity, null, null, state, initial)
        }
        // Idling twenty times lets work queued during one pass run in a later one before the
        // states are read.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle() }
        return state.value to initial.value
    }

    @Test
    fun chosenWritableCalendarIsSelectedAndTheFirstSnapshotFollows() {
        val (state, initial) = startsOn(Calendar(id = 2, accountId = 1, caldavUrl = "u2", displayName = "Work", color = 2))
        // Work's id, name and colour (2, "Work", 2) are all copied into the state.
        assertEquals(Triple(2L, "Work", 2), Triple(state.selectedCalendarId, state.selectedCalendarName, state.selectedCalendarColor))
        // The initial snapshot carries the same selection, so the form does not start with an
        // unsaved change.
        assertEquals(2L, initial.selectedCalendarId)
    }

    @Test
    fun readOnlyDefaultFallsBackToTheAppsDefaultCalendarUnderItsShownName() {
        val (state, _) = startsOn(Calendar(id = 2, accountId = 1, caldavUrl = "u2", displayName = "Feed", color = 2, isReadOnly = true))
        // The read-only "Feed" is passed over for the local calendar, id 1, under the name "My
        // calendar".
        assertEquals(1L to "My calendar", state.selectedCalendarId to state.selectedCalendarName)
    }

    /** A device event's copy moved onto its device calendar once those are read keeps a title typed before as unsaved. */
    @Test
    fun copyMovedOntoItsDeviceCalendarKeepsAnEarlierEditUnsaved() {
        val groups = listOf(AccountModel("Me", 1, listOf(local), emptyList()))
        val device = mutableStateOf(emptyList<AccountModel>())
        // State and snapshot start equal, both on local calendar 1 with the title "Yoga".
        val state = mutableStateOf(EventFormState(title = "Yoga", calendarGroups = groups, selectedCalendarId = 1, selectedCalendarName = "My calendar"))
        val initial = mutableStateOf(state.value)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            EventFormCalendarDefaults(listOf(local), groups, device.value, DefaultCalendar.Room(1), activity,
                Event(uid = "", calendarId = 0, title = "Yoga", startTs = 0, endTs = 0), 5L, state, initial)
        }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle() }
        // A title typed before the device calendars are known.
        state.value = state.value.copy(title = "Pilates")
        // Device calendar 5 arrives as a DeviceCalendar inside a new account list, which
        // recomposes the form.
        device.value = listOf(AccountModel("Phone", 0, emptyList(), listOf(DeviceCalendar(5, "Phone", 3, "", "LOCAL", true, 700, ""))))
        repeat(20) { shadowOf(Looper.getMainLooper()).idle() }
        // The selection moved to 5, while the snapshot's title is still the source's "Yoga".
        assertEquals(5L to "Yoga", state.value.selectedCalendarId to initial.value.title)
        // State and snapshot now differ only in the title. The calendar move went into both, and
        // the typed "Pilates" still counts as unsaved.
        assertEquals(state.value, initial.value.copy(title = "Pilates"))
    }
}
