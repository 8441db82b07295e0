/*
 * Awaits pointer events in the initial phase without end and sets the owner's state to the negated
 * filter result for each one.
 */
package unnamed

private class CollectStateLoop(private val owner: PointerStateNode) {
    suspend fun PointerScope.invoke() {
        while (true) {
            val event = (this as PointerScopeImpl).awaitEvent(LaunchPhase.Initial)
            owner.updateState(!EventFilter.test(event))
        }
    }
}
