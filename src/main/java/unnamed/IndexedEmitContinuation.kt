/*
 * Walks the linked chain stored in the outer set's state, starting at head. It emits each element
 * in chain order and records the index being emitted in the shared iterator.
 */
package unnamed

internal class IndexedEmitContinuation(
    private val outer: OrderedSetWrapper,
    private val inner: OrderedSetIterator,
) {
    suspend fun FlowCollector2<Any?>.emitIndexed() {
        val state = outer.state
        val nodes = state.nodes
        val head = state.head
        val iterator = inner
        var i = head
        // Integer.MAX_VALUE marks the end of the chain, so a set whose head is already MAX_VALUE
        // emits nothing.
        while (i != Integer.MAX_VALUE) {
            val index = i
            // The next index is packed into bits 31..61 of the node
            val next = (nodes[index] shr 31 and 0x7FFF_FFFF).toInt()
            iterator.current = index
            val element = outer.state.elements[index]
            emit(element)
            i = next
        }
    }
}
