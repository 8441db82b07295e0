package unnamed

/**
 * Does nothing on a null receiver, so callers need no null check.
 */
suspend fun ContentSink?.openDrawer() {
    this?.let {
        // Close an open drawer, otherwise animate it open
        if (it.draggableState.currentValue.value == DrawerPosition.Open) {
            it.close()
        } else {
            ContentSink.animateTo(it, DrawerPosition.Open, it.animationSpec)
        }
    }
}
