/*
 * Declares the Room database: its fourteen entity tables, the converter class applied to their
 * columns, one abstract accessor per DAO and a suspending transaction helper. KashCalDatabase_Impl
 * supplies the accessor bodies, the SQL schema and the open callbacks. VERSION in the @Database
 * annotation must stay equal to the literal 28 that KashCalDatabase_Impl hands to
 * RoomOpenDelegate. A schema change therefore means raising both numbers together with a migration
 * for existing files.
 */
package org.zenvira.kashcal.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.withTransaction
import org.zenvira.kashcal.data.db.converter.Converters
import org.zenvira.kashcal.data.db.dao.AccountsDao
import org.zenvira.kashcal.data.db.dao.AddressBookDao
import org.zenvira.kashcal.data.db.dao.AttendeesDao
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.dao.CategoryDao
import org.zenvira.kashcal.data.db.dao.EventIcsDao
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao
import org.zenvira.kashcal.data.db.dao.OccurrencesDao
import org.zenvira.kashcal.data.db.dao.PendingCancelsDao
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao
import org.zenvira.kashcal.data.db.dao.RecentChangesDao
import org.zenvira.kashcal.data.db.dao.ScheduledRemindersDao
import org.zenvira.kashcal.data.db.dao.SyncLogsDao
import org.zenvira.kashcal.data.db.entity.Account
import org.zenvira.kashcal.data.db.entity.AddressBook
import org.zenvira.kashcal.data.db.entity.Attendee
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.data.db.entity.Category
import org.zenvira.kashcal.data.db.entity.Event
import org.zenvira.kashcal.data.db.entity.EventIcsPart
import org.zenvira.kashcal.data.db.entity.IcsSubscription
import org.zenvira.kashcal.data.db.entity.Occurrence
import org.zenvira.kashcal.data.db.entity.PendingCancel
import org.zenvira.kashcal.data.db.entity.PendingOperation
import org.zenvira.kashcal.data.db.entity.RecentChange
import org.zenvira.kashcal.data.db.entity.ScheduledReminder
import org.zenvira.kashcal.data.db.entity.SyncLog

/**
 * The app's Room database. Version 28 is where DbMigrations.ALL_MIGRATIONS ends.
 * KashCalDatabase_Impl is its generated form, written by hand.
 */
@Database(
    entities = [
        Account::class, Calendar::class, Event::class, Occurrence::class, PendingOperation::class,
        ScheduledReminder::class, EventIcsPart::class, Attendee::class, Category::class,
        RecentChange::class, PendingCancel::class, IcsSubscription::class, SyncLog::class,
        AddressBook::class,
    ],
    version = KashCalDatabase.VERSION,
    exportSchema = false
)
/**
 * Converters is the class imported from the converter package. Room applies it to every entity and
 * DAO of this database for column types SQLite cannot store directly.
 */
@TypeConverters(Converters::class)
abstract class KashCalDatabase : RoomDatabase() {
    /**
     * Each DAO accessor is abstract. KashCalDatabase_Impl backs it with one lazily built instance,
     * so repeated calls return the same DAO object.
     */
    abstract fun accountsDao(): AccountsDao
    abstract fun calendarsDao(): CalendarsDao
    abstract fun eventsDao(): EventsDao
    abstract fun occurrencesDao(): OccurrencesDao
    abstract fun pendingOperationsDao(): PendingOperationsDao
    abstract fun scheduledRemindersDao(): ScheduledRemindersDao
    abstract fun attendeesDao(): AttendeesDao
    abstract fun categoryDao(): CategoryDao
    abstract fun icsSubscriptionsDao(): IcsSubscriptionsDao
    abstract fun pendingCancelsDao(): PendingCancelsDao
    abstract fun syncLogsDao(): SyncLogsDao
    abstract fun addressBookDao(): AddressBookDao
    abstract fun eventIcsDao(): EventIcsDao
    abstract fun recentChangesDao(): RecentChangesDao

    /** Runs [block] in one suspending transaction (Room's withTransaction). */
    suspend fun <R> runInTransaction(block: suspend () -> R): R = withTransaction(block)

    companion object {
        // Room compares this with the version stored in the database file. A lower stored version
        // makes Room run migrations up to this number, so it must always match the version in
        // KashCalDatabase_Impl.
        const val VERSION = 28
        // Name of the SQLite database file. Room keeps one file per name, so opening under a
        // different name gives a separate, empty database.
        const val DATABASE_NAME = "kashcal.db"
    }
}
