/*
 * Chooses the transition payload for a target enter/exit state. States between PreEnter and
 * Visible take the enter holder's payload, and states between Visible and PostExit take the exit
 * holder's. Every other case, including a missing info or payload, gives Placeholder.EMPTY.
 */
package unnamed;
import androidx.compose.animation.EnterExitState;

public final class EnterExitTransitionFilter extends ArityLambda implements Callback {
    final EnterCallback $enter;
    final ExitCallback $exit;

    public EnterExitTransitionFilter(EnterCallback enterCallback, ExitCallback exitCallback) {
        super(1);
        this.$enter = enterCallback;
        this.$exit = exitCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        EnterExitState targetState = (EnterExitState) obj;
        EnterExitPhase enterExitPhase = EnterExitPhase.PreEnter;
        EnterExitPhase enterExitPhase2 = EnterExitPhase.Visible;
        // The enter range is tested first, so a state that matches both ranges gets the enter
        // payload.
        if (targetState.isBetween(enterExitPhase, enterExitPhase2)) {
            // The callbacks are cast to the holder types here, so other implementations fail with
            // ClassCastException.
            TransitionInfo transitionInfo = ((EnterHolder) this.$enter).holder.info;
            Payload payload = transitionInfo != null ? transitionInfo.payload : null;
            if (payload != null) {
                return payload;
            }
            return Placeholder.EMPTY;
        } else if (targetState.isBetween(enterExitPhase2, EnterExitPhase.PostExit)) {
            TransitionInfo transitionInfo2 = ((ExitHolder) this.$exit).holder.info;
            Payload payload2 = transitionInfo2 != null ? transitionInfo2.payload : null;
            if (payload2 != null) {
                return payload2;
            }
            return Placeholder.EMPTY;
        } else {
            return Placeholder.EMPTY;
        }
    }
}
