/*
 * Waits until the recomposer's state flow reports IsShutDownState(2), then, even if that wait is
 * cancelled, clears the view's composition-context tag only if it still points at this recomposer.
 */
package unnamed

import android.view.View

import kotlinx.coroutines.flow.first

import org.zenvira.kashcal.R

suspend fun disposeComposition(newRecomposer: RecomposerState, rootView: View) {
    try {
        newRecomposer.stateFlow.first(IsShutDownState(2))
    } finally {
        if (compositionContextOf(rootView) === newRecomposer) {
            rootView.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}
