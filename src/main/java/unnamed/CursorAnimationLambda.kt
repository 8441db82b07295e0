/*
 * Suspending wrapper that runs the receiver's animate call until it returns.
 */
package unnamed

internal suspend fun CursorAnimation.runCursorAnimation() {
  animate()
}
