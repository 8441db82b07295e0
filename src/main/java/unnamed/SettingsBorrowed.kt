package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

// Library names the settings screen's files use that belong to other parts (the lead keeps the
// owner's declaration at merge): Kotlin's, Compose runtime's and activity-result's.

/** Kotlin: the compiled data classes' `Intrinsics.areEqual` (see androidx.core's ObjectsCompat). */
object ObjectsCompat {
    @JvmStatic fun equal(a: Any?, b: Any?): Boolean = androidx.core.util.ObjectsCompat.equals(a, b)
}

/** Kotlin: the outlined hashCode step of a compiled data class (see [HashingHelper]). */
object HashKt {
    @JvmStatic fun combine(v: Int, acc: Int, m: Int): Int = HashingHelper.combine(v, acc, m)
}

/** Compose runtime: the short name of `androidx.compose.runtime.State` ([ReadableState] extends it). */
interface u25<T> : androidx.compose.runtime.State<T>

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

/** Kotlin: the short name of a function reference written out in Java (see [FunctionReferenceBase]). */
open class hz1(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceBase(arity, receiver, owner, name, signature, flags)

/** Kotlin: a four-argument function. */
interface FourArgLambda : Function4<Any?, Any?, Any?, Any?, Any?>

/** Kotlin: the short name of a four-argument function (see [FourArgLambda]). */
interface xy1 : FourArgLambda
