package unnamed

suspend fun DensityDelegate.waitForTimeout(firstUp: mz3): mz3 {
    // The configuration is only read here; the minimum gap itself is 40 ms.
    (this as DensityDelegateImpl).configuration()
    val deadline = firstUp.b + 40L
    // Changes whose b is under firstUp.b + 40 are dropped; the first reaching it returns.
    while (true) {
        val current = awaitNextChange()
        if (current.b >= deadline) {
            return current
        }
    }
}
