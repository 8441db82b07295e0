// The Compose runtime names that only Kotlin files use. The composer, scope, lambda,
// state and node-setter names that Java files use are Java classes beside this file (Composer,
// ComposerImpl, RecomposeScope, ComposableLambda, StateRef, ComposeNodeSetter, ...).
package unnamed

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState

/** The code's Kotlin names for its composer class and interface (see ComposerImpl, Composer). */
typealias ComposerRuntime = ComposerImpl
typealias ComposerApi = Composer

/** snapshotFlow, which the code's Kotlin files in this package call without an import. */
fun <T> snapshotFlow(block: () -> T): kotlinx.coroutines.flow.Flow<T> = androidx.compose.runtime.snapshotFlow(block)

/** The effect scopes and result under the code's names (Kotlin files only). */
typealias EffectScope = kotlinx.coroutines.CoroutineScope
typealias DisposableScope = androidx.compose.runtime.DisposableEffectScope
typealias DisposeHandle = androidx.compose.runtime.DisposableEffectResult

/** The frame clock a composition's coroutines run on, under the code's name. */
typealias FrameClock = androidx.compose.runtime.MonotonicFrameClock

/** Suspends until the next Choreographer frame (kotlinx-coroutines-android), as the code's lambdas call it. */
suspend fun awaitFrame(): Long = kotlinx.coroutines.android.awaitFrame()

/** MutableState's value setter, as the code's Kotlin files call it on a MutableValue. */
fun <T> MutableValue<T>.setValue(value: T) { this.value = value }

/** The runtime's produceState scope, state list and derived state under the code's names (Kotlin files only). */
typealias ProduceStateScope<T> = androidx.compose.runtime.ProduceStateScope<T>
typealias SnapshotStateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
/** A derivedStateOf result as the code reads it (the runtime's DerivedState interface is internal). */
typealias DerivedState = androidx.compose.runtime.State<Any?>

/** Another of the code's names for MutableState without a type argument (see MutableStateHolder). */
typealias SnapshotValue = MutableStateHolder

/** derivedStateOf under the code's holder name. */
object DerivedStates {
    fun derivedStateOf(calculation: () -> Any?): DerivedState = androidx.compose.runtime.derivedStateOf(calculation)
}

/** Recomposer.State (ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork) under the code's name. */
typealias RecomposerState = androidx.compose.runtime.Recomposer.State

/** ComposeUiNode.Constructor under the code's holder name (see NodeFactoryRef), as the Kotlin files read it. */
object ComposeUiNodeCompanion {
    @JvmField val constructor: NodeFactoryRef = NodeFactoryRef.CONSTRUCTOR
}

/** Compose runtime: the short name of `androidx.compose.runtime.State` ([ReadableState] extends it). */
interface u25<T> : androidx.compose.runtime.State<T>

/** Compose's IntState. */
interface IntStateHolder : IntState

/** Compose's MutableIntState. */
interface PagerStateHolder : MutableIntState, IntStateHolder

/** A real MutableIntState under the code's names for it (made where the state is remembered). */
class IntStateRef(real: MutableIntState) : PagerStateHolder, MutableIntState by real
