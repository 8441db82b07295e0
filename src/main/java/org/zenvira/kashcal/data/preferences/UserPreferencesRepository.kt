package org.zenvira.kashcal.data.preferences

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * App-level settings (theme, app lock, sync interval, notification permission prompt) read from
 * and written to [KashCalDataStore].
 */
@Singleton
class UserPreferencesRepository @Inject constructor(
    private val dataStore: KashCalDataStore
) {
    val theme: Flow<String> = dataStore.getTheme()

    /** The app's colour source ("dynamic" or "seed") and accent seed, as MainActivity's AppTheme reads them. */
    val colorSource: Flow<String> = dataStore.getColorSource()
    val accentSeed: Flow<Int> = dataStore.getAccentSeed()

    val appLockEnabled: Flow<Boolean> = dataStore.appLockEnabled

    /** Periodic sync interval in milliseconds; Long.MAX_VALUE means no periodic sync. */
    val syncIntervalMs: Flow<Long> = dataStore.syncIntervalMs

    suspend fun setNotificationAskDone() = dataStore.setNotificationAskDone()

    val notificationPermissionDeniedCount: Flow<Int> = dataStore.notificationPermissionDeniedCount

    suspend fun incrementNotificationPermissionDeniedCount() =
        dataStore.incrementNotificationPermissionDeniedCount()

    suspend fun resetNotificationPermissionDeniedCount() =
        dataStore.resetNotificationPermissionDeniedCount()
}
