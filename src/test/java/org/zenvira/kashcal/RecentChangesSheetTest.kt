package org.zenvira.kashcal

import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.domain.changes.RecentChangesRecorder
import org.zenvira.kashcal.sync.model.ChangeType
import org.zenvira.kashcal.ui.components.RecentChangesSheetContent

/** The recent-changes sheet's content, as the home root shows it, lists a recorded change; a tap opens its quick view,
 * as its notification does; its Clear all and Undo. */
@RunWith(RobolectricTestRunner::class)
class RecentChangesSheetTest {
    private val component = (RuntimeEnvironment.getApplication() as KashCalApplication).generatedComponent()
        as `DaggerKashCalApplication_HiltComponents_SingletonC$SingletonCImpl`
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val vm = activity.homeViewModel

    // The activity closes after each case, so no frame of it is left pending for the next (as in MainSheetsTest).
    @After
    fun close() {
        controller.close()
        Screen.idle()
    }

    /** Records a change of a new event "Dentist" and waits for the home state to list it. */
    private suspend fun recordChange(): Event {
        val start = System.currentTimeMillis() + 3_600_000
        val calendarId = activity.eventCoordinator.ensureLocalCalendarExists()
        val event = activity.eventCoordinator.createEvent(Event(uid = "", calendarId = 0, title = "Dentist", startTs = start,
            endTs = start + 1_800_000, timezone = ZoneId.systemDefault().id), calendarId)
        (component.recentChangesRecorderProvider.get() as RecentChangesRecorder).record(listOf(RecentChange(calendarId = calendarId,
            eventUid = event.uid, instanceTs = start, eventId = event.id, changeType = ChangeType.MODIFIED, title = "Dentist",
            startTs = start, endTs = start + 1_800_000, isAllDay = false, isRecurring = false, detectedAt = start - 7_200_000)))
        awaitMain { vm.uiState.value.recentChanges.isNotEmpty() }
        return event
    }

    @Test
    fun tapOnARecordedChangeOpensItsQuickView() = runBlocking {
        val event = recordChange()
        vm.openRecentChanges()
        val actions = HomeActions(activity)
        activity.setContent { RecentChangesSheetContent(vm.uiState.value.recentChanges, "HH:mm", {}, {}) { actions.recentChangeOpen.invoke(it) } }
        Screen.idle()
        Screen.click("Dentist")
        awaitMain { activity.sheets.showQuickViewSheet.value }
        assertEquals(event.id, activity.sheets.quickViewEvent.value?.id)
        assertFalse(vm.uiState.value.showRecentChanges)
        // The notification of this one change opens the same event.
        assertEquals(event.id, vm.openChangeNotification(vm.uiState.value.recentChanges.single().id)?.event?.id)
    }

    /** The sheet's Clear all empties the list (the home's actions), its Undo brings the change back. */
    @Test
    fun clearAllEmptiesTheChangesAndUndoBringsThemBack() = runBlocking {
        recordChange()
        val actions = HomeActions(activity)
        activity.setContent {
            val state by vm.uiState.collectAsState()
            RecentChangesSheetContent(state.recentChanges, "HH:mm", { actions.recentChangesClear.invoke(it) },
                { actions.recentChangesRestore.invoke(it) }) { actions.recentChangeOpen.invoke(it) }
        }
        Screen.idle()
        Screen.click("Clear all")
        assertTrue(awaitMain { vm.uiState.value.recentChanges.isEmpty() && Screen.lines().any { "Undo" in it } })
        Screen.click("Undo")
        assertTrue(awaitMain { vm.uiState.value.recentChanges.size == 1 && Screen.lines().any { "Clear all" in it } })
    }
}
