package unnamed

// Collects a snapshot flow of the list state into the keyboard's collector.
class KeyboardCollector(
    private val listState: AgendaListState,
    private val keyboard: KeyboardController
) {
    suspend operator fun invoke() {
        // Each list-state snapshot is forwarded to the keyboard's collector.
        snapshotFlow(ListStateReader(listState, 3))
            .collect(ForwardingCollector(ImeStateCollector(keyboard, 7)))
    }
}
