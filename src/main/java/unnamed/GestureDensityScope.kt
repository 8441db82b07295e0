/*
 * Wraps a Density2 by forwarding every density member to it and adds a mutex handshake for one
 * press. The waiter holds the lock, and onCancelled or onConsumed sets its flag and releases it.
 * awaitAndReset has to run before each new wait, since it takes the lock and clears both flags.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class GestureDensityScope(val density: Density2) : Density2, PressScope {
    override val b: Float
        get() = density.b

    override val Z: Float
        get() = density.Z

    val awaiter = Mutex()
    var cancelled = false
    var consumed = false

    fun onCancelled() {
        cancelled = true
        // The isLocked check avoids unlocking a free Mutex, which throws IllegalStateException.
        if (awaiter.isLocked) {
            awaiter.unlock()
        }
    }

    fun onConsumed() {
        consumed = true
        if (awaiter.isLocked) {
            awaiter.unlock()
        }
    }

    /**
     * Suspends until the mutex is free, then keeps it held so a later onConsumed or onCancelled
     * can release it.
     */
    suspend fun awaitAndReset() {
        awaiter.lock()
        consumed = false
        cancelled = false
    }

    suspend fun awaitCancelled(): Boolean {
        // Returns at once if either flag is already set; otherwise it waits for the release and
        // unlocks again so the mutex stays free, returning true only for consumed and false for
        // cancelled.
        if (!consumed && !cancelled) {
            awaiter.lock()
            awaiter.unlock()
        }
        return consumed
    }

    override fun D(l: Long): Float {
        return density.D(l)
    }

    override fun F0(l: Long): Long {
        return density.F0(l)
    }

    override fun I0(l: Long): Float {
        return density.I0(l)
    }

    override fun N(f: Float): Long {
        return density.N(f)
    }

    override fun S(i: Int): Float {
        return density.S(i)
    }

    override fun V(f: Float): Float {
        return density.V(f)
    }

    override fun g0(f: Float): Float {
        return density.g0(f)
    }

    override fun o0(l: Long): Int {
        return density.o0(l)
    }

    override fun u(f: Float): Long {
        return density.u(f)
    }

    override fun v(l: Long): Long {
        return density.v(l)
    }

    override fun x0(f: Float): Int {
        return density.x0(f)
    }
}
