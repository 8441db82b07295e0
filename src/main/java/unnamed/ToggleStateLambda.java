/*
 * Stores a host, two flags, content and a position, then forwards them to h00.d on each invoke
 * with a fixed changed mask.
 */
package unnamed;

// Composable content lambda (invoked with composer + changed bitmask)
public final class ToggleStateLambda implements vy1 {
    public final boolean enabled;
    public final wy1 content;
    public final boolean visible;
    public final byte position;
    public final r12 host;

    /**
     * Nonzero ints become true, and position is narrowed to a byte, so 300 becomes 44.
     */
    public ToggleStateLambda(r12 host, int enabled, int visible, wy1 content, int flags, int position) {
        this.host = host;
        this.enabled = enabled != 0;
        this.visible = visible != 0;
        this.content = content;
        this.position = (byte) position;
    }

    @Override
    public final Object invoke(Object composerParam, Object intParam) {
        Composer composer = (Composer) composerParam;
        ((Integer) intParam).getClass();
        // The incoming changed value is only null-checked; h00.d always gets l63.c0(3073) instead.
        int changed = l63.c0(3073);
        // enabled and visible are turned back into 1 or 0 for the call.
        h00.d(this.host, this.enabled ? 1 : 0, this.visible ? 1 : 0, this.content, composer, changed, this.position);
        return vr5.a;
    }
}
