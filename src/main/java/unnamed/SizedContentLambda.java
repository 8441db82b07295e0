/*
 * Two-argument composable lambda that draws x40.a with a qw4.l modifier built from the stored
 * width and height, or skips the group when R returns false.
 */
package unnamed;

public final class SizedContentLambda implements vy1 {
    public final float width;
    public final float height;

    public SizedContentLambda(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        int $changed = ((Number) o1).intValue();
        ComposerImpl composer = (ComposerImpl) o;
        // Traced: $changed = 2 gives R(0, false) and skips, while $changed = 3 gives R(1, true)
        // and draws.
        if (composer.R($changed & 1, ($changed & 3) != 2)) {
            x40.a(qw4.l(wa3.c, this.width, this.height), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return vr5.a;
    }
}
