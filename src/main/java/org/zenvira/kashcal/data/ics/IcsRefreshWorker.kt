package org.zenvira.kashcal.data.ics

import android.content.Context
import android.util.Log
import androidx.work.WorkerParameters
import kotlin.coroutines.cancellation.CancellationException

/**
 * The periodic run that refreshes every feed whose interval has passed.
 * Per-feed errors are stored on the feeds; only an unexpected failure asks WorkManager to retry.
 */
class IcsRefreshWorker(
    context: Context,
    params: WorkerParameters,
    private val repository: IcsSubscriptionRepository,
) : unnamed.WorkerDelegate(context, params) {

    companion object {
        private const val TAG = "IcsRefreshWorker"
        const val PERIODIC_WORK = "ics_refresh_periodic"
    }

    override suspend fun doWork(): Result = try {
        val failed = repository.refreshDueSubscriptions()
        if (failed > 0) Log.i(TAG, "$failed feed(s) failed to refresh")
        Result.success()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w(TAG, "Refresh run failed: ${e.javaClass.simpleName}")
        Result.retry()
    }
}
