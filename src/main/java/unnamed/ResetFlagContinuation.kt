package unnamed

/**
 * Reset the running flag.
 */
private fun PointerEventManager.ResetFlagContinuation() {
    // Only the flag changes; no other manager state is reset here.
    isRunning = false
}
