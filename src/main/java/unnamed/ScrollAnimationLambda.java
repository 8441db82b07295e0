/*
 * A one-argument callback on an lu5 owner. Variant 0 sets the owner's d flag and then runs its f
 * callback. Any other variant draws the owner's content b into a draw scope after moving it by the
 * owner's k and l values.
 */
package unnamed;

public final class ScrollAnimationLambda implements hy1 {
    public final byte variant;
    public final lu5 owner;

    public ScrollAnimationLambda(lu5 owner, byte variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        byte variant = this.variant;
        var unit = vr5.a;
        lu5 owner = this.owner;
        switch (variant) {
            case 0:
                cu5 node = (cu5) value;
                // The flag is set before f runs, so the callback already sees d as true.
                owner.d = true;
                owner.f.invoke();
                return unit;
            default:
                // Draws the content with the owner's transform applied, then restores the draw state.
                xb1 drawScope = (xb1) value;
                y22 content = owner.b;
                float transformX = owner.k;
                float transformY = owner.l;
                vs drawContext = drawScope.m0();
                // The draw state is captured before the translation, so the finally block restores
                // it even if content.a throws.
                long savedState = drawContext.I();
                drawContext.h().h();
                try {
                    ((t43) drawContext.c).v(transformX, transformY, 0L);
                    content.a(drawScope);
                } finally {
                    ArrayUtils.restoreDrawState(drawContext, savedState);
                }
                return unit;
        }
    }
}
