/*
 * Suspends while sy.p runs with this receiver and observer.
 */
package unnamed

suspend fun qz3.observePointerInput(observer: yb5) {
    sy.p(this, observer)
}
