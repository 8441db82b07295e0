/*
 * Bundles a view, an input service handle and a coroutine scope that it delegates to. It starts a
 * session through ScopeUtils.withScope, sharing its pending reference with the session block.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ViewCoroutineSession(
    val containerView: View,
    val inputService: InputServiceHandle,
    val scope: CoroutineScope
) : CoroutineScope by scope, SessionScope {
    val pending = AtomicReference<Any?>(null)

    suspend fun startSession(request: SessionRequest) = ScopeUtils.withScope(
        ScopedSessionBlock(SessionInitializer(request, this, 7), pending, SessionBody(this, null), null)
    )
}
