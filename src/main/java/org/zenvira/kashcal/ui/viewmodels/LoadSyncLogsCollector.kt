/*
 * Pushes each list of sync logs emitted by a flow into the view model's sync-log state, replacing
 * the previous list whole.
 */
package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import org.zenvira.kashcal.data.db.entity.SyncLog

internal class LoadSyncLogsCollector(
    private val viewModel: AccountSettingsViewModel
) : FlowCollector<List<SyncLog>> {

    override suspend fun emit(list: List<SyncLog>) {
        viewModel._syncLogs.value = list
    }
}
