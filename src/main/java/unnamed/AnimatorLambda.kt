package unnamed

/**
 * The DragAnchors argument is unused; only deltas from forEachDelta are applied.
 */
internal fun DragNode.dragBlock(
    forEachDelta: suspend ((DragDelta) -> Unit) -> Unit,
): suspend DragScope.(DragAnchors) -> Unit = {
    // Hand every delta to the node together with the current drag scope
    forEachDelta { delta -> applyDelta(this, delta) }
  }
