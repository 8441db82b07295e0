/*
 * Tracks at most one pending l72 value in response to pointer events on the main pass. Event type
 * 4 creates one and sends it if none exists. Type 5 sends an m72 wrapping the pending value and
 * then clears it. Both of these sends suspend and run in coroutines launched from R0(). J and W0
 * flush synchronously through b, so a still-pending value also gets its closing m72.
 */
package unnamed

import kotlinx.coroutines.launch

class StateHolderNode : ya3(), pz3 {
    lateinit var stateChannel: fe3
    var pendingState: l72? = null

    override fun C(
        eventType: fz3,
        pass: gz3,
        bounds: Long,
    ) {
        if (pass != gz3.Main) return

        // Type 4 opens a pending state, type 5 closes it.
        when (eventType.f) {
            4 -> {
                R0().launch {
                    ensureStateReady()
                }
            }
            5 -> {
                R0().launch {
                    flushStateSuspending()
                }
            }
            else -> {}
        }
    }

    override fun J() {
        flushState()
    }

    override fun W0() {
        flushState()
    }

    suspend fun ensureStateReady() {
        // This guard keeps a repeated type 4 from sending a second value while one is already
        // pending.
        if (pendingState == null) {
            val state = l72()
            (stateChannel as ge3).a(state)
            pendingState = state
        }
    }

    suspend fun flushStateSuspending() {
        pendingState?.let {
            (stateChannel as ge3).a(m72(it))
            pendingState = null
        }
    }

    fun flushState() {
        pendingState?.let {
            (stateChannel as ge3).b(m72(it))
            pendingState = null
        }
    }
}
