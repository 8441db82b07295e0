package unnamed

/**
 * Does nothing on a null receiver, so callers need no null check.
 */
suspend fun ContentSink?.openDrawer() {
    this?.let {
        // Leave an open drawer as it is, otherwise animate it open
        if (it.draggableState.currentValue.value == DrawerPosition.Open) {
            return@let
        } else {
            ContentSink.animateTo(it, DrawerPosition.Open, it.animationSpec)
        }
    }
}
