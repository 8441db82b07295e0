/*
 * Suspending extension on d56 that only calls c.B.g().
 */
package unnamed

suspend fun d56.refresh() {
    c.B.g()
}
