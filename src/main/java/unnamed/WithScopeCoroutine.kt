/*
 * Passes false to the receiver's setRunning and does no other work.
 */
package unnamed

internal suspend fun pg5.runWithScope() {
    setRunning(false)
}
