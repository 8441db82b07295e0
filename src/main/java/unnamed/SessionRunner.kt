/*
 * Runs a session by switching to the recomposer's state-flow context and running a continuation
 * built from the session inputs.
 */
package unnamed

import android.content.Context

suspend fun runSession(scope: CoroutineScope2, recomposer: RecomposerState, session: ComposeSession, uiReady: ReadySignal, context: Context, root: ComposeRoot, thisRunSession: TestScopeHost, timeouts: TimeoutConfig) {
    // The base state is passed to the continuation in a mutable holder.
    val baseStateRef = ObjectHolder();
    baseStateRef.element = recomposer.getBaseState();
    val sessionContext = recomposer.getStateFlow();
    val runSessionContinuation = runSessionContinuation(session, recomposer, baseStateRef, uiReady, context, root, thisRunSession, timeouts, scope);
    SizeModifiers.withContext(sessionContext, runSessionContinuation);
}
