/*
 * Returns the same animation spec on every call, taken from a three-argument composable lambda.
 * The phase and flag arguments are read but do not change the result, and the lookup sits inside a
 * replace group keyed by a fixed integer.
 */
package unnamed;

/**
 * A three-argument lambda that returns an animation spec for enter transitions.
 */
public final class AnimationSpecLambda extends ArityLambda implements ThreeArgLambda {

    final Payload animationSpec;

    public AnimationSpecLambda(Payload animationSpec) {
        super(3);
        this.animationSpec = animationSpec;
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        TransitionPhase slideInto = (TransitionPhase) arg1;
        ComposerHandle it = (ComposerHandle) arg2;
        ((Number) arg3).intValue();
        ((ComposerState) it).startReplaceGroup(955869654);
        Payload result = animationSpec;
        ((ComposerState) it).end(false);
        return result;
    }
}
