/*
 * Builds one button-like element for composition. When the composer lets the group run, the
 * enabled flag and two values taken from the held state are wrapped in a u7, and nh.q folds that
 * u7 into the caller's modifier. The result and the other stored settings are then forwarded to
 * c83.c. Every input is fixed in the constructor, so a change in any of them needs a new instance.
 */
package unnamed;

// Composable content lambda drawing with a modifier derived from the state
public final class ActionButtonContent implements vy1 {
    public final boolean enabled;
    public final of3 shape;
    public final MutableState valueState;
    public final ComposableEntry onClick;
    public final float elevation;
    public final cj4 colors;
    public final mt4 textStyle;
    public final za3 modifier;
    public final hm1 state;
    public final long durationMillis;

    public ActionButtonContent(hm1 state, za3 modifier, boolean enabled, of3 shape, MutableState valueState, cj4 colors, mt4 textStyle, long durationMillis, float elevation, ComposableEntry onClick) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.valueState = valueState;
        this.colors = colors;
        this.textStyle = textStyle;
        this.durationMillis = durationMillis;
        this.elevation = elevation;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        int changed = ((Number) intParam).intValue();
        boolean shouldCompose = (changed & 3) != 2;
        int i = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Only the low two bits of changed feed shouldCompose. When they equal 2 and R returns
        // false, nothing is emitted and the group is skipped.
        if (composerImpl.R(i, shouldCompose)) {
            // The state must really be a km1, since its j and k fields are read directly; any
            // other hm1 fails here with ClassCastException.
            km1 stateImpl = (km1) this.state;
            ee3 firstState = stateImpl.j;
            ee3 secondState = stateImpl.k;
            u7 func = new u7(this.enabled, firstState, secondState, (byte) 4);
            za3 modifiers = nh.q(this.modifier, func);
            c83.c(modifiers, this.shape, this.valueState, this.colors, this.textStyle, this.durationMillis, this.elevation, this.onClick, composerImpl, 384);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return vr5.a;
    }
}
