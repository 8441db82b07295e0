package org.zenvira.kashcal.domain.initializer

import android.util.Log
import dagger.Lazy
import kotlinx.coroutines.CancellationException
import org.zenvira.kashcal.domain.coordinator.EventCoordinator

/**
 * Startup housekeeping: extends the occurrences of every recurring series over the horizon,
 * so a series whose rows ran out (the app was not opened for a while) shows again. Its
 * caller is the missing KashCalApplication, which runs [initialize] once at start. The
 * coordinator comes lazily, as its factory and the singleton component hand it
 * (Lazy<EventCoordinator>).
 */
class OccurrenceHorizonInitializer(private val eventCoordinator: Lazy<EventCoordinator>) {

    suspend fun initialize() {
        try {
            val extended = eventCoordinator.get().repairMissingOccurrences()
            if (extended > 0) Log.i(TAG, "Extended the occurrences of $extended series")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w(TAG, "Occurrence horizon not extended: ${e.message}")
        }
    }

    private companion object {
        const val TAG = "OccurrenceHorizon"
    }
}
