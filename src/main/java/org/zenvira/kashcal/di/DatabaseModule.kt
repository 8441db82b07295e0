/*
 * Builds one Room database with every migration from DbMigrations, and exposes each DAO from it.
 * It also provides the content resolver and a WorkManager wrapper. The DAO providers are unscoped,
 * so Dagger calls them again for each injection. The database under them is a singleton, so every
 * DAO comes from the same database instance.
 */
package org.zenvira.kashcal.di

import android.content.ContentResolver
import android.content.Context
import androidx.room.Room
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.zenvira.kashcal.data.db.KashCalDatabase
import org.zenvira.kashcal.data.db.dao.AccountsDao
import org.zenvira.kashcal.data.db.dao.AddressBookDao
import org.zenvira.kashcal.data.db.dao.AttendeesDao
import org.zenvira.kashcal.data.db.dao.CalendarsDao
import org.zenvira.kashcal.data.db.dao.CategoryDao
import org.zenvira.kashcal.data.db.dao.EventsDao
import org.zenvira.kashcal.data.db.dao.IcsSubscriptionsDao
import org.zenvira.kashcal.data.db.dao.OccurrencesDao
import org.zenvira.kashcal.data.db.dao.PendingCancelsDao
import org.zenvira.kashcal.data.db.dao.PendingOperationsDao
import org.zenvira.kashcal.data.db.dao.ScheduledRemindersDao
import org.zenvira.kashcal.data.db.dao.SyncLogsDao
import unnamed.DbMigrations

/**
 * The database, its DAOs, the content resolver and WorkManager for the singleton component.
 * The builder takes the migrations of unnamed.DbMigrations (ALL_MIGRATIONS, 1 to 28).
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * No destructive-migration fallback is set. Opening an older database that has no migration
     * path to the current version therefore fails, instead of wiping the data.
     */
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): KashCalDatabase =
        Room.databaseBuilder(context, KashCalDatabase::class.java, KashCalDatabase.DATABASE_NAME)
            .addMigrations(*DbMigrations.ALL_MIGRATIONS)
            .build()

    /**
     * Unscoped: this runs for each injection, and only the database it reads from is shared.
     */
    @Provides
    fun provideAccountsDao(database: KashCalDatabase): AccountsDao = database.accountsDao()

    @Provides
    fun provideAddressBookDao(database: KashCalDatabase): AddressBookDao = database.addressBookDao()

    @Provides
    fun provideAttendeesDao(database: KashCalDatabase): AttendeesDao = database.attendeesDao()

    @Provides
    fun provideCalendarsDao(database: KashCalDatabase): CalendarsDao = database.calendarsDao()

    @Provides
    fun provideCategoryDao(database: KashCalDatabase): CategoryDao = database.categoryDao()

    @Provides
    fun provideEventsDao(database: KashCalDatabase): EventsDao = database.eventsDao()

    @Provides
    fun provideIcsSubscriptionsDao(database: KashCalDatabase): IcsSubscriptionsDao = database.icsSubscriptionsDao()

    @Provides
    fun provideOccurrencesDao(database: KashCalDatabase): OccurrencesDao = database.occurrencesDao()

    @Provides
    fun providePendingCancelsDao(database: KashCalDatabase): PendingCancelsDao = database.pendingCancelsDao()

    @Provides
    fun providePendingOperationsDao(database: KashCalDatabase): PendingOperationsDao = database.pendingOperationsDao()

    @Provides
    fun provideScheduledRemindersDao(database: KashCalDatabase): ScheduledRemindersDao = database.scheduledRemindersDao()

    @Provides
    fun provideSyncLogsDao(database: KashCalDatabase): SyncLogsDao = database.syncLogsDao()

    /**
     * Taken from the application context, so it is not tied to any activity's lifetime.
     */
    @Provides
    @Singleton
    fun provideContentResolver(@ApplicationContext context: Context): ContentResolver = context.contentResolver

    /**
     * Wraps the instance from WorkManager.getInstance in unnamed.WorkManager. The wrapper is built
     * once, for the singleton component.
     */
    @Provides
    @Singleton
    fun provideWorkManager(@ApplicationContext context: Context): unnamed.WorkManager =
        unnamed.WorkManager(WorkManager.getInstance(context))
}
