/*
 * Inserts a weekly series with COUNT=3 and no occurrence rows, then builds
 * OccurrenceHorizonInitializer through its generated factory. The factory gets a Provider that
 * counts its get() calls. Creating the initializer must not fetch the coordinator; initialize()
 * fetches it once, and the three occurrences then appear.
 */
package org.zenvira.kashcal.domain.initializer

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator

/** At start the horizon initializer, made by its factory with a lazy coordinator, fills a series that has no rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OccurrenceHorizonInitializerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, KashCalDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    @Test
    fun factoryMadeInitializerExpandsASeriesWithoutRows() = runBlocking {
        val calendarId = LocalCalendarInitializer(db).ensureLocalCalendarExists()
        // Rounds the clock down to a whole hour and adds one hour, so the series starts at the
        // next full hour (10:42 gives 11:00).
        val start = System.currentTimeMillis() / 3_600_000 * 3_600_000 + 3_600_000
        val id = db.eventsDao().insert(Event(uid = "s", calendarId = calendarId, title = "Yoga", startTs = start,
            endTs = start + 3_600_000, timezone = "UTC", rrule = "FREQ=WEEKLY;COUNT=3"))
        // Only the generator is on this path; the coordinator's other collaborators are not reached.
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // allocateInstance creates the coordinator without running a constructor, so every field
        // keeps its default. Only occurrenceGenerator is set below, by reflection.
        val coordinator = unsafe.allocateInstance(EventCoordinator::class.java) as EventCoordinator
        EventCoordinator::class.java.getDeclaredField("occurrenceGenerator").apply { isAccessible = true }
            .set(coordinator, OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), KashCalDataStore(context)))
        var made = 0
        val provider = object : unnamed.Provider<EventCoordinator> { override fun get() = coordinator.also { made++ } }

        val initializer = OccurrenceHorizonInitializer_Factory.create(provider).get()!!
        // Zero here: creating the initializer did not call get().
        assertEquals(0, made)
        initializer.initialize()

        // In UTC there is no DST shift, so the weekly steps are exactly 7 × 86_400_000 ms apart.
        assertEquals(listOf(0, 1, 2).map { start + it * 7 * 86_400_000L }, db.occurrencesDao().getForEvent(id).map { it.startTs }.sorted())
        assertEquals(1, made)
    }
}
