/*
 * Runs r46 with context owner.m and maps the outcome to a q46. A k46 becomes o46, cancellation
 * becomes m46, and any other throwable is logged and becomes p46(false). A DispatchRunnable then
 * runs in an owner.h transaction, and the flag it receives is returned.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class WorkerWrapperRunnable(
    private val owner: v46,
) {
    suspend operator fun invoke(): Any? {
        var result: q46
        result = try {
            withContext(owner.m, r46(owner, null)) as q46
        } catch (e: k46) {
            o46(e.a())
        } catch (e: CancellationException) {
            m46()
        } catch (t: Throwable) {
            xz2.k().j(x46.a, "Unexpected error in WorkerWrapper", t)
            p46(false)
        }

        val wasModified = t84()
        owner.h.runInTransaction(
            DispatchRunnable(result, wasModified, owner, 4)
        )
        return wasModified.element
    }
}
