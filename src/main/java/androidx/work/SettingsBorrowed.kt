// Borrowed by the settings part (the WorkManager names belong to the DI/WorkManager part): the lead
// folds this into the WorkManager names at merge.
package androidx.work

import androidx.concurrent.futures.await as awaitFuture
import com.google.common.util.concurrent.ListenableFuture

/** `ListenableFuture.await()` as earlier WorkManager versions offered it (2.10 has it on Operation only). */
suspend fun <T> ListenableFuture<T>.await(): T = awaitFuture()
