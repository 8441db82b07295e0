package unnamed

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards fling velocities to the parent nested scroll nodes and provides the coroutine scope
 * of the attached nested scroll modifier.
 */
internal class NestedFlingDispatcher {

    var preParent: NestedScrollNode? = null
    var postParent: NestedScrollNode? = null
    var scope: CoroutineScope? = null
    /**
     * The default reads scope on each call, so later changes to scope are seen. Replacing the
     * provider ignores scope.
     */
    var scopeProvider: () -> CoroutineScope? = { scope }

    /**
     * Throws IllegalStateException when the provider yields null.
     */
    fun requireCoroutineScope(): CoroutineScope {
        return scopeProvider()
            ?: error(
                "in order to access nested coroutine scope you need to attach dispatcher to" +
                        " the `Modifier.nestedScroll` first."
            )
    }

    suspend fun dispatchPreFling(availableVelocity: Velocity): Velocity {
       // With no preParent, or a null e1(), nothing is consumed.
       return this.preParent?.e1()?.onPreFling(availableVelocity) ?: Velocity.Zero
    }

    suspend fun dispatchPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Falls back to postParent when preParent has no parent node
        return if (this.preParent?.e1() == null) {
            this.postParent?.onPostFling(consumed, available) ?: Velocity.Zero
        } else {
            // e1() is evaluated again here, not reused from the check.
            this.preParent?.e1()?.onPostFling(consumed, available) ?: Velocity.Zero
        }
    }
}
