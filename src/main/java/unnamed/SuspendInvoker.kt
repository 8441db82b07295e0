/*
 * Calls perform on the target from a suspending context.
 */
package unnamed

suspend fun suspendInvoker(s: SuspendTarget) {
    s.perform();
}
