package unnamed

// Runs the drawer state's suspending close.
class DrawerStateRunner(private val drawerState: ContentSink) {
    /**
     * Suspends for as long as the drawer's close call does.
     */
    suspend operator fun invoke() {
        drawerState.close()
    }
}
