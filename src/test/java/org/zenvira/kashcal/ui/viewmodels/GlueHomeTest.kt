package org.zenvira.kashcal.ui.viewmodels

import android.app.Application
import android.content.ContentValues
import android.os.Looper
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Instances
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.calendar_provider.AndroidCalendarProviderRepository
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.preferences.settingsDataStore
import org.zenvira.kashcal.domain.model.DisplayEvent
import org.zenvira.kashcal.stubs.CalendarProviderStandIn
import org.zenvira.kashcal.sync.scheduler.SyncStatus
import org.zenvira.kashcal.ui.components.SyncBannerState

/** The sync banner after a reported run, and the device delete: deleting one occurrence of a device series. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlueHomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()
    private val s = HomeTestServices(app, db)
    private val provider = AndroidCalendarProviderRepository(app.contentResolver)

    @After fun close() = db.close()

    private fun model() = s.homeViewModel(provider)

    @Test
    fun runWithPartialErrorShowsTheBannerThenHidesIt() = runBlocking {
        val vm = model()
        val collector = SyncStatusCollector(vm)
        collector.emit(SyncStatus.Running)
        assertEquals(SyncBannerState.Syncing, vm.uiState.value.syncBannerState)
        assertTrue(vm.syncWorkRunning)

        // A run that finished with a failed calendar forces the banner on, even unasked.
        val done = launch(Dispatchers.Default) { collector.emit(SyncStatus.Succeeded("Home: 503")) }
        repeat(100) { if (vm.uiState.value.syncBannerState != SyncBannerState.Syncing) return@repeat; Thread.sleep(10) }
        assertEquals(SyncBannerState.PartialError, vm.uiState.value.syncBannerState)
        assertTrue(vm.uiState.value.showSyncBanner)
        done.join()
        assertFalse(vm.uiState.value.showSyncBanner)
        assertFalse(vm.uiState.value.isSyncing || vm.syncWorkRunning)
    }

    private val day = 86_400_000L
    private val start = 1_000_000_000_000L

    /** A series in the stand-in provider: [rule] (daily, five by default) from [dtstart]; returns its event id. */
    private fun deviceSeries(rule: String = "FREQ=DAILY;COUNT=5", dtstart: Long = start): Long {
        Robolectric.setupContentProvider(CalendarProviderStandIn::class.java, "com.android.calendar")
        val resolver = app.contentResolver
        resolver.insert(Calendars.CONTENT_URI, ContentValues().apply { put(Calendars._ID, 1L); put(Calendars.ACCOUNT_TYPE, "LOCAL") })
        return resolver.insert(Events.CONTENT_URI, ContentValues().apply {
            put(Events.CALENDAR_ID, 1L); put(Events.TITLE, "Walk"); put(Events.DTSTART, dtstart)
            put(Events.DURATION, "PT1H"); put(Events.RRULE, rule)
        })!!.lastPathSegment!!.toLong()
    }

    /** The default series deleted from its second occurrence in [scope]; instances per day after. */
    private fun deleteSecondOccurrence(scope: EditScope): List<Int> = runBlocking {
        val resolver = app.contentResolver
        val id = deviceSeries()
        model().confirmDeleteDevice(scope, PendingDelete.Device(id, 1L, start + day, start, false, false))

        (0..2).map { n -> Instances.query(resolver, arrayOf(Instances.TITLE), start + n * day, start + n * day + 1).use { it.count } }
    }

    @Test
    fun deletingOneOccurrenceOfADeviceSeriesKeepsTheOthers() = assertEquals(listOf(1, 0, 1), deleteSecondOccurrence(EditScope.THIS_EVENT))

    /** The series ends before the chosen occurrence (its COUNT replaced by an UNTIL). */
    @Test
    fun deletingThisAndFollowingKeepsOnlyTheEarlierOccurrences() = assertEquals(listOf(1, 0, 0), deleteSecondOccurrence(EditScope.THIS_AND_FUTURE))

    /** A weekly Monday series dragged from its second Monday to Tuesday, for all events, starts a day later and repeats on Tuesdays. */
    @Test
    fun movingADeviceSeriesToAnotherDayForAllEventsShiftsItsRule() = runBlocking {
        val monday = 1_797_242_400_000L // 2026-12-14 10:00 UTC
        val id = deviceSeries("FREQ=WEEKLY;BYDAY=MO", monday)
        val second = provider.queryInstances(monday + 7 * day, monday + 7 * day + 1, false).getOrThrow().single().first
        val target = second.startTs + day
        assertEquals(MoveSaveOutcome.SAVED, model().writeMove(DisplayEvent.Device(second), target, target + 3_600_000, EditScope.ALL_EVENTS))
        val row = provider.queryEventRows("${Events._ID} = ?", arrayOf("$id")).single()
        assertEquals("FREQ=WEEKLY;BYDAY=TU" to monday + day, row.rrule to row.startTs)
    }

    /** The quick view of a shown device series opens at the tapped occurrence; an id that is gone gives none. */
    @Test
    fun deviceQuickViewFindsTheTappedOccurrence() = runBlocking {
        app.settingsDataStore.edit {
            it[booleanPreferencesKey("device_calendars_enabled")] = true
            it[stringSetPreferencesKey("enabled_device_calendar_ids")] = setOf("1")
        }
        val id = deviceSeries()
        val vm = model()
        // As in the app, the tap comes once the home shows the device calendar.
        for (i in 1..300) if (vm.uiState.value.enabledDeviceCalendars.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(start + day, vm.getDeviceEventForQuickView(id, start + day)?.startTs)
        assertEquals(null, vm.getDeviceEventForQuickViewById(id + 1))
    }
}
