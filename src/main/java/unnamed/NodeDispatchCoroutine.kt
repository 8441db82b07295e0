package unnamed

class NodeDispatchCoroutine(private val owner: bj2) {
    suspend operator fun SequenceScope<bj2>.invoke() {
        when (val state = owner.N()) {
            is mf0 -> yield(state.j)
            is rb2 -> handleRangeNode(state)
        }
    }

    // Walks the whole node list and yields the job of every child node.
    private suspend fun SequenceScope<bj2>.handleRangeNode(state: rb2) {
        val list = state.c() ?: return
        var node = list.g() as sz2
        // The list is circular: the walk ends on returning to the list object itself.
        while (node != list) {
            // Nodes that are not mf0 are skipped.
            if (node is mf0) {
                yield(node.j)
            }
            node = node.h()
        }
    }
}
