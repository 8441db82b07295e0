// The code's names for WorkManager classes that the Kotlin and Java callers share; the Java-only
// WorkManager names (WorkScheduler, WorkManager, RequestBuilder, OneTimeRequestBuilder, OneTimeRequest,
// WorkManagerProvider) are Java classes beside this file.
package unnamed

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * ListenableWorker as the app's workers are: a CoroutineWorker. The app's workers extend it, so that the
 * generated worker factories can return them under this name.
 */
abstract class WorkerDelegate(context: Context, params: WorkerParameters) : CoroutineWorker(context, params)
