/*
 * Collects the debug report view model's event stream, handing each event to a collector bound to
 * the settings activity.
 */
package unnamed

import org.zenvira.kashcal.SettingsActivity

/**
 * Helper to collect debug report events.
 */
class DebugReportEventsCollector(private val activity: SettingsActivity) {
    suspend fun run() {
        val events = activity.debugReportViewModel.events
        events.collect(EventCollector(activity, 0.toByte()))
    }
}
