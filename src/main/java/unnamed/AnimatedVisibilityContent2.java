/*
 * Restart lambda for an AnimatedVisibility call: it stores the call's scope, visibility flag,
 * modifier, enter and exit callbacks, label, content and two int masks. When invoked with a
 * composer, it calls AnimatedVisibilityKt.AnimatedVisibility again with those stored values. The
 * second invoke argument is never read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AnimatedVisibilityContent2 extends ArityLambda implements Function2 {
    final BoxScope2 $this_AnimatedVisibility;
    final boolean $visible;
    final Combinable $modifier;
    final EnterCallback $enter;
    final ExitCallback $exit;
    final String $label;
    final ThreeArgLambda $content;
    final int $$changed;
    final int $$default;

    public AnimatedVisibilityContent2(BoxScope2 scope, boolean visible, Combinable modifier, EnterCallback enter, ExitCallback exit, String label, ThreeArgLambda content, int changed, int defaultMask) {
        super(2);
        this.$this_AnimatedVisibility = scope;
        this.$visible = visible;
        this.$modifier = modifier;
        this.$enter = enter;
        this.$exit = exit;
        this.$label = label;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored changed mask gets its lowest bit set before it goes through
        // BitMaskUtil.updateChangedFlags, so a stored 0 is passed in as 1. The default mask is
        // forwarded unchanged.
        AnimatedVisibilityKt.AnimatedVisibility(this.$this_AnimatedVisibility, this.$visible, this.$modifier, this.$enter, this.$exit, this.$label, this.$content, composer, BitMaskUtil.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
