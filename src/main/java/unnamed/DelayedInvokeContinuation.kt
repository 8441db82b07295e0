/*
 * Runs the invoker's delegate once from a suspending context.
 */
package unnamed

suspend fun DelayedInvoker.DelayedInvokeContinuation() {
    delegate.run()
}
