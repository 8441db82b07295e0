package org.zenvira.kashcal.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Coroutine wrapper for exporting and sharing a debug report.
 *
 * Owns the in-flight [Job] so the caller can't start two overlapping
 * exports (e.g. the user tapping the menu item twice while an export is
 * still running).
 *
 * @param export Suspending export that produces the report, wrapped in a [Result].
 * @param onSuccess Receives the produced report.
 * @param onFailure Receives the throwable when [export] fails.
 */
internal class DebugReportShareRunner<T>(
    private val export: suspend () -> Result<T>,
    private val onSuccess: (T) -> Unit,
    private val onFailure: (Throwable) -> Unit,
) {
    /**
     * Kept after the export finishes so run can check isActive; null until the first call.
     */
    private var job: Job? = null

    /**
     * Launches the export + share flow on [scope]. No-op when an export is
     * already in flight, so a second invocation can't spawn an overlapping
     * export whose result arrives in arbitrary order.
     */
    fun run(scope: CoroutineScope) {
        // Completed or cancelled jobs are inactive, so only a running export blocks a new one.
        if (job?.isActive == true) return
        job = scope.launch {
            val result = export()
            // Exactly one callback fires per returned Result.
            result.onSuccess { report -> onSuccess(report) }
            result.onFailure { throwable -> onFailure(throwable) }
        }
    }
}
