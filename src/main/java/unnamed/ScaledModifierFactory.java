/*
 * Singleton that chains onto the given modifier a jq2 built from 1.0f and the flag, returning the
 * combined value.
 */
package unnamed;

public final class ScaledModifierFactory implements mk0 {
    public static final ScaledModifierFactory INSTANCE = new ScaledModifierFactory();

    public final za3 withFlag(za3 modifier, boolean flag) {
        return modifier.A(new jq2(1.0f, flag));
    }
}
