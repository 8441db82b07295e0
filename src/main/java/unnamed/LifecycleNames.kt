// The code's names for androidx.lifecycle (lifecycle-common, lifecycle-runtime-ktx) and androidx.activity's
// result launchers, as the settings activity's helpers and screens call them.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

/** androidx.lifecycle.LifecycleOwner (Java files name it too, so an interface over it). */
interface fv2 : LifecycleOwner

/** androidx.lifecycle.Lifecycle.State. */
typealias uu2 = Lifecycle.State

/** androidx.lifecycle's RepeatOnLifecycleKt. */
object gt5 {
    /** Lifecycle.repeatOnLifecycle. */
    suspend fun L(lifecycle: Lifecycle, state: uu2, block: suspend CoroutineScope.() -> Unit) = lifecycle.repeatOnLifecycle(state, block)
}

/** Activity: the short name of `ActivityResultLauncher` with `a` for `launch`. */
abstract class q43 : ActivityResultLauncher<Any?>() {
    fun a(input: Any?) = launch(input)
}

/** Activity compose: the launcher `rememberLauncherForActivityResult` gives, as the code's type. */
class PermissionLauncher(private val launcher: ActivityResultLauncher<Any?>) : q43() {
    override fun launch(input: Any?, options: ActivityOptionsCompat?) = launcher.launch(input, options)
    override fun unregister() = launcher.unregister()
    override val contract: ActivityResultContract<Any?, *> get() = launcher.contract
}
