/*
 * Writes each emitted calendar count into the UI state's iCloud connection; any other connection
 * type leaves the state untouched.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class ICloudCalendarCountCollector(private val viewModel: AccountSettingsViewModel) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        // update reruns this lambda if the state changes concurrently, so the copy is always built
        // from the latest state.
        viewModel._uiState.update { state ->
            val connection = state.connection
            if (connection is AccountSettingsConnection.ICloudConnection) {
                state.copy(
                    connection = connection.copy(
                        calendarCount = count
                    )
                )
            } else {
                state
            }
        }
    }
}
