// The first commit's names for androidx.lifecycle (lifecycle-common, lifecycle-runtime-ktx), as the
// settings activity's helpers call them.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/** androidx.lifecycle.LifecycleOwner (Java files name it too, so an interface over it). */
interface fv2 : LifecycleOwner

/** androidx.lifecycle.Lifecycle.State. */
typealias uu2 = Lifecycle.State

/** androidx.lifecycle's RepeatOnLifecycleKt. */
object gt5 {
    /** Lifecycle.repeatOnLifecycle. */
    suspend fun L(lifecycle: Lifecycle, state: uu2, block: suspend CoroutineScope.() -> Unit) = lifecycle.repeatOnLifecycle(state, block)
}
