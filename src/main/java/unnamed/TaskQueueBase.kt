/*
 * Base class that holds a scroll adapter, a block, a config and a shared buffer. The running flag
 * brackets each runScoped call.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

abstract class TaskQueueBase(
    val scope: ScrollAdapter,
    val block: (Any?, Any?) -> Any?,
    var config: BlockItem
) {
    var running = false
    val buffer = SharedBuffer(15)

    suspend fun runScoped(task: (Any?, Any?) -> Any?) {
        // running is set to false only after coroutineScope returns, which happens once all its
        // children have finished.
        running = true
        coroutineScope { ScopedRunBlock(this@TaskQueueBase, task).run(this) }
        running = false
    }

    companion object {
        @JvmStatic
        fun runAll(group: PlaceableGroup) {
            // Calls place on every item of the group, in order.
            group.items.forEach { it.place() }
        }
    }
}
