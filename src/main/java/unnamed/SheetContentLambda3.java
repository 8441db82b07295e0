/*
 * Renders SheetIndicator with the captured InteractionSource2, ToggleColors and enabled flag on
 * every invoke, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SheetContentLambda3 implements ThreeArgLambda {
    public final InteractionSource2 scope;
    public final ToggleColors state;
    public final boolean enabled;

    public SheetContentLambda3(InteractionSource2 scope, ToggleColors state, boolean enabled) {
        this.scope = scope;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // A first argument that is not a SheetEvent throws ClassCastException; otherwise the event
        // value is never read.
        object = (SheetEvent)object;
        object2 = (Composer)object2;
        ((Number)object3).intValue();
        SheetIndicator.INSTANCE.render(this.scope, null, this.state, this.enabled, 0L, (Composer)object2, 196608);
        return Unit.INSTANCE;
    }
}
