// The app's calendar-backup module. BackupFolder's constructor is assumed to take what the factory passes.
package org.zenvira.kashcal.di

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import org.zenvira.kashcal.calendarbackup.CalendarBackupNotifications
import org.zenvira.kashcal.calendarbackup.WorkManagerCalendarBackupScheduler
import unnamed.BackupFolder
import unnamed.CalendarBackupNotifier
import unnamed.CalendarBackupScheduler

/**
 * Binds the backup scheduler and notifier interfaces to their implementations, and provides one
 * BackupFolder for the whole app.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CalendarBackupModule {

    @Binds
    abstract fun bindCalendarBackupScheduler(impl: WorkManagerCalendarBackupScheduler): CalendarBackupScheduler

    @Binds
    abstract fun bindCalendarBackupNotifier(impl: CalendarBackupNotifications): CalendarBackupNotifier

    companion object {
        @Provides
        @Singleton
        fun provideBackupFolder(@ApplicationContext context: Context, io: CoroutineDispatcher): BackupFolder =
            BackupFolder(context, io)
    }
}
