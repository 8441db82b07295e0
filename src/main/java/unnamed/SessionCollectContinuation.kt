/*
 * Passes the current session to processSession and returns its result unchanged.
 */
package unnamed

suspend inline fun SessionCollector.collectSession(currentSession: ComposeSession): Any? {
    return processSession(currentSession)
}
