package org.zenvira.kashcal.ui.viewmodels

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import unnamed.ReadState

/**
 * Logs a failed day-detail read and emits a failed [HomeViewModel.DayDetailRead]
 * for [dayCode] instead.
 *
 * Propagates `CancellationException` so structured concurrency is kept.
 */
internal fun Flow<HomeViewModel.DayDetailRead>.catchDayDetailErrors(
    dayCode: Int?
): Flow<HomeViewModel.DayDetailRead> = catch { e ->
    if (e is CancellationException) throw e
    // Only upstream errors reach here. After this failed read is emitted, the flow completes.
    Log.e("HomeViewModel", "Error loading day sheet events", e)
    // A null dayCode is passed through unchanged.
    emit(HomeViewModel.DayDetailRead(dayCode, ReadState.FAILED))
}
