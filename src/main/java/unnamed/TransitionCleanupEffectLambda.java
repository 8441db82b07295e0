/*
 * Two-argument composable lambda that calls the deferred transition cleanup effect again for its
 * captured transition and effect, using the composer passed as the first argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.Transition;

public final class TransitionCleanupEffectLambda extends ArityLambda implements Function2 {

    final Transition transition;
    final NullaryFunction effect;
    final int changed;

    public TransitionCleanupEffectLambda(Transition transition, NullaryFunction effect, int changed) {
        super(2);
        this.transition = transition;
        this.effect = effect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // changed | 1 sets the lowest flag bit before updateChangedFlags computes the flags passed
        // on.
        Placeholder.deferredTransitionCleanupEffect(transition, effect, (Composer) p1, BitMaskUtil.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
