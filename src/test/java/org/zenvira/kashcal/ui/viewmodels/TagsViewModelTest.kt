/*
 * Exercises TagsViewModel against a real EventCoordinator built by hand over an in-memory
 * database. Renaming a tag rewrites it inside the event's category list and keeps its colour.
 * Deleting removes it from the event and the registry, and undo restores both. Collaborators with
 * no part in this flow are made without constructors or as reflective proxies. Each step polls
 * with awaitMain because the changes show up asynchronously.
 */
package org.zenvira.kashcal.ui.viewmodels

import androidx.room.Room
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.zenvira.kashcal.awaitMain
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.ScheduledRemindersDao
import org.zenvira.kashcal.data.db.entity.Category
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.preferences.KashCalDataStore
import org.zenvira.kashcal.data.repository.AccountRepository
import org.zenvira.kashcal.data.repository.CategoryRepository
import org.zenvira.kashcal.domain.coordinator.EventCoordinator
import org.zenvira.kashcal.domain.generator.OccurrenceGenerator
import org.zenvira.kashcal.domain.initializer.LocalCalendarInitializer
import org.zenvira.kashcal.domain.reader.EventReader
import org.zenvira.kashcal.domain.writer.EventWriter
import org.zenvira.kashcal.reminder.notification.ReminderNotificationChannels
import org.zenvira.kashcal.reminder.scheduler.ReminderScheduler
import org.zenvira.kashcal.widget.WidgetUpdateManager

/** A tag renamed and deleted in Settings → Tags changes the registry and the events; Undo puts it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TagsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, KashCalDatabase::class.java).allowMainThreadQueries().build()

    @After fun close() = db.close()

    /**
     * Allocates an instance of [c] through sun.misc.Unsafe without running any constructor, so
     * every field holds its default value: null, zero or false.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(c: Class<T>): T = (sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null) as sun.misc.Unsafe).allocateInstance(c) as T

    private fun coordinator(): EventCoordinator {
        val store = KashCalDataStore(app)
        val generator = OccurrenceGenerator(db, db.occurrencesDao(), db.eventsDao(), store)
        val reader = EventReader(db)
        // Every ScheduledRemindersDao method whose name starts with "get" returns an empty list
        // and every other returns Unit, so the reminder scheduler finds no stored reminders.
        val noReminders = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScheduledRemindersDao::class.java)) { _, m, _ ->
            if (m.name.startsWith("get")) emptyList<Any>() else Unit } as ScheduledRemindersDao
        // Every AccountRepository call on this proxy answers null; the delegating object below
        // overrides only getAccountById, which reads the accounts table.
        val none = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        val accounts = object : AccountRepository by none { override suspend fun getAccountById(id: Long) = db.accountsDao().getById(id) }
        // The writer, reader, generator, initializer, reminder scheduler and widget manager are
        // real; the remaining collaborators come from unused.
        return EventCoordinator(EventWriter(db, generator), reader, generator, LocalCalendarInitializer(db),
            unused(org.zenvira.kashcal.data.ics.IcsSubscriptionRepository::class.java),
            unused(org.zenvira.kashcal.data.contacts.ContactBirthdayRepository::class.java),
            unused(org.zenvira.kashcal.data.contacts.ContactAnniversaryRepository::class.java), accounts,
            unused(org.zenvira.kashcal.sync.scheduler.SyncScheduler::class.java),
            ReminderScheduler(app, noReminders, reader, ReminderNotificationChannels(app), db.attendeesDao(), db.accountsDao(), db.calendarsDao(), db.occurrencesDao()),
            WidgetUpdateManager(app), unused(org.zenvira.kashcal.sync.notification.InviteNotifier::class.java),
            unused(org.zenvira.kashcal.sync.scheduler.IcsRefreshScheduleReconciler::class.java), store)
    }

    @Test
    fun renameDeleteAndUndoReachTheEvents() = runBlocking {
        val coordinator = coordinator()
        val calendarId = coordinator.ensureLocalCalendarExists()
        // The registry holds only "gym", with a colour, while the event carries "gym" plus
        // "Outdoor".
        db.categoryDao().insert(Category("gym", 0xFF00FF00.toInt(), 1L))
        val id = db.eventsDao().insert(Event(uid = "u", calendarId = calendarId, title = "Run", startTs = 1_800_000_000_000L,
            endTs = 1_800_003_600_000L, timezone = "UTC", categories = listOf("gym", "Outdoor")))
        val viewModel = TagsViewModel(CategoryRepository(db.categoryDao()), coordinator)
        // Reads the event's categories anew on each call so awaitMain can poll them.
        val tagsOfEvent = { runBlocking { db.eventsDao().getById(id)!!.categories } }

        viewModel.onRename("gym", "Sport")
        // Renaming replaces the tag in place, before "Outdoor", and the colour follows the new
        // name.
        awaitMain { tagsOfEvent() == listOf("Sport", "Outdoor") && viewModel.tags.value.tags.any { it.name == "Sport" } }
        assertEquals(listOf("Sport", "Outdoor"), db.eventsDao().getById(id)!!.categories)
        assertEquals(0xFF00FF00.toInt(), viewModel.tags.value.tags.single { it.name == "Sport" }.color)

        // The lower-case "sport" still deletes the tag stored as "Sport", so the match ignores
        // case.
        viewModel.onDelete("sport")
        // Only "Outdoor" remains, on the event and in the view model's list, which therefore also
        // shows tags found only on events.
        awaitMain { tagsOfEvent() == listOf("Outdoor") && viewModel.tags.value.tags.map { it.name } == listOf("Outdoor") }
        assertEquals(listOf("Outdoor"), db.eventsDao().getById(id)!!.categories)
        assertEquals(listOf("Outdoor"), viewModel.tags.value.tags.map { it.name })

        viewModel.onUndoDelete()
        // Undo appends the tag to the end of the event's list, giving "Outdoor", "Sport", and the
        // registry entry returns with its first colour.
        awaitMain { tagsOfEvent() == listOf("Outdoor", "Sport") && runBlocking { db.categoryDao().getCategoriesOnce() }.any { it.name == "Sport" } }
        assertEquals(listOf("Outdoor", "Sport"), db.eventsDao().getById(id)!!.categories)
        assertEquals(0xFF00FF00.toInt(), db.categoryDao().getCategoriesOnce().single { it.name == "Sport" }.color)
    }
}
