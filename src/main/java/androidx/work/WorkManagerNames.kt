// WorkManager names the code calls in the androidx.work package itself.
package androidx.work

import androidx.concurrent.futures.await as awaitFuture
import com.google.common.util.concurrent.ListenableFuture

/** `ListenableFuture.await()` as earlier WorkManager versions offered it (2.10 has it on Operation only). */
suspend fun <T> ListenableFuture<T>.await(): T = awaitFuture()
