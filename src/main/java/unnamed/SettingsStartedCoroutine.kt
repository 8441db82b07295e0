/*
 * Passes a DebugReportEventsCollector to gt5.L with the activity's lifecycle and the STARTED
 * state.
 */
package unnamed

import org.zenvira.kashcal.SettingsActivity

suspend fun SettingsActivity.runWhenStarted() {
    val owner: fv2 = this
    gt5.L(owner.lifecycle, uu2.STARTED, DebugReportEventsCollector(this, null))
}
