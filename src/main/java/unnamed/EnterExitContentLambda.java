/*
 * One-argument callback that picks a payload for an enter/exit transition state. A state matching
 * PreEnter and Visible yields the owner's enter payload, and one matching Visible and PostExit
 * yields the exit payload. Any other state, or a missing spec or payload, yields Placeholder.EMPTY
 * instead of null.
 */
package unnamed;
import androidx.compose.animation.EnterExitState;

public final class EnterExitContentLambda extends ArityLambda implements Callback {

    final EnterExitScope owner;

    public EnterExitContentLambda(EnterExitScope owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        EnterExitState targetState = (EnterExitState) obj;
        EnterExitPhase preEnter = EnterExitPhase.PreEnter;
        EnterExitPhase visible = EnterExitPhase.Visible;
        // This test runs first, so a state matching both pairs gets the enter payload.
        if (targetState.matches(preEnter, visible)) {
            // The casts require the owner's holders to be EnterHolder and ExitHolder; any other
            // type throws ClassCastException.
            TransitionSpec enter = ((EnterHolder) this.owner.enterHolder).data.spec;
            Payload payload = null;
            if (enter != null) {
                payload = enter.payload;
            }
            return payload == null ? Placeholder.EMPTY : payload;
        }
        if (targetState.matches(visible, EnterExitPhase.PostExit)) {
            TransitionSpec exit = ((ExitHolder) this.owner.exitHolder).data.spec;
            Payload payload = null;
            if (exit != null) {
                payload = exit.payload;
            }
            return payload == null ? Placeholder.EMPTY : payload;
        }
        return Placeholder.EMPTY;
    }
}
