package org.zenvira.kashcal.widget

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.zenvira.kashcal.sync.scheduler.SyncScheduler

/**
 * The widgets' way to the sync scheduler, which they reach outside injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetSyncEntryPoint {
    fun syncScheduler(): SyncScheduler
}
