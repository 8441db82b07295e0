/*
 * Starts a text input session. It launches the IME initializer, plus the stylus collector when a
 * trigger exists, as children of the caller's scope. It then wraps the field and layout state in a
 * request scope and passes the resulting collector to startInputMethod.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.textInputSession(
    stylusHandwritingTrigger: StylusHandwritingTrigger?,
    state: TextFieldState,
    layoutState: TextLayoutState,
    composeImm: InputMethodManager2,
    platformSpecificTextInputSession: PlatformTextInputSession,
    imeOptions: ImeOptions,
    onImeAction: ((ImeAction) -> Unit)?,
    updateSelectionState: () -> Unit,
    viewConfiguration: ViewConfiguration,
    updateTouchMode: (inTouchMode: Boolean) -> Unit,
) {
    // UNDISPATCHED runs the initializer right away, up to its first suspension, so it starts
    // before startInputMethod is called.
    launch(start = CoroutineStart.UNDISPATCHED) {
        state.imeSessionInitializer(composeImm = composeImm)
    }

    if (stylusHandwritingTrigger != null) {
        launch {
            stylusHandwritingTrigger.immCollector(composeImm)
        }
    }

    // The request scope gets the same coroutine scope that the children above run in.
    val scope = TextInputRequestScope(state, layoutState, composeImm, coroutineScope = this)

    platformSpecificTextInputSession.startInputMethod(
        state.imeSessionCollector(
            imeOptions = imeOptions,
            composeImm = composeImm,
            onImeAction = onImeAction,
            scope = scope,
            layoutState = layoutState,
            updateSelectionState = updateSelectionState,
            viewConfiguration = viewConfiguration,
            updateTouchMode = updateTouchMode,
        )
    )
}
