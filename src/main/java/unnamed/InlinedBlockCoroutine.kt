/*
 * Runs the suspend block in the caller's coroutine and returns its result.
 */
package unnamed

internal suspend fun inlinedBlock(scope: Any, block: suspend () -> Any?): Any? = block()
