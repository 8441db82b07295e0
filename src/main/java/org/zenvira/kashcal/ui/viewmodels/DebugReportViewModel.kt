/*
 * Turns a debug-report export into one-shot UI events: export() passes the viewModelScope to a
 * DebugReportShareRunner built around the exporter, and the runner's success and failure callbacks
 * send Ready or Failed into a channel that the UI reads as a flow.
 */
package org.zenvira.kashcal.ui.viewmodels

import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import org.zenvira.kashcal.domain.diagnostics.DebugReportExporter
import org.zenvira.kashcal.util.DebugReportShareRunner

private const val TAG = "DebugReportViewModel"

/**
 * Drives the debug-report share flow.
 * See [DebugReportShareRunner].
 */
@HiltViewModel
class DebugReportViewModel @Inject constructor(
    exporter: DebugReportExporter
) : ViewModel() {

    /**
     * The channel is buffered, so trySend from the callbacks can succeed before any collector is
     * attached; with receiveAsFlow, each event reaches only one collector.
     */
    private val _events = Channel<DebugReportEvent>(Channel.BUFFERED)
    val events: Flow<DebugReportEvent> = _events.receiveAsFlow()

    private val runner = DebugReportShareRunner<Uri>(
        export = { exporter.export() },
        onSuccess = { uri -> emitReady(this, uri) },
        onFailure = { t -> emitFailed(this, t) }
    )

    fun export() {
        runner.run(viewModelScope)
    }

    companion object {
        /** The runner's success callback (DebugReportCallback's variant 0): the report is ready to share. */
        @JvmStatic
        fun emitReady(viewModel: DebugReportViewModel, uri: Uri): Any = viewModel._events.trySend(DebugReportEvent.Ready(uri))

        /** The runner's failure callback (DebugReportCallback's other variant). */
        @JvmStatic
        fun emitFailed(viewModel: DebugReportViewModel, t: Throwable): Any {
            // Log only the exception type.
            Log.e(TAG, "Debug report failed: ${t.javaClass.simpleName}")
            // The trySend result is returned as Any, and a full buffer drops the event instead of
            // suspending.
            return viewModel._events.trySend(DebugReportEvent.Failed)
        }
    }
}
