package unnamed

import android.content.Context
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.guava.await

class WorkStatusChecker {

    /**
     * Check if any work matching the unique work name is running or enqueued.
     */
    suspend fun hasActiveWork(context: Context, uniqueWorkName: String): Boolean {
        // await suspends until the work query completes.
        val workInfos = WorkManager.getInstance(context)
            .getWorkInfosForUniqueWork(uniqueWorkName)
            .await()

        // Only running or enqueued work counts; an empty list gives false.
        return workInfos.any { workInfo ->
            workInfo.state in listOf(WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED)
        }
    }
}
