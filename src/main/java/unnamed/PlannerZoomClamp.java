/*
 * Function reference to PlannerZoomKt.clampPlannerZoom(float). The shared ZOOM_CLAMP instance
 * converts any Number argument to float and returns the clamped result boxed.
 */
package unnamed;

import org.zenvira.kashcal.domain.planner.PlannerZoomKt;

public final class PlannerZoomClamp extends FunctionReferenceBase implements Callback {
    public static final PlannerZoomClamp ZOOM_CLAMP = new PlannerZoomClamp(1, PlannerZoomKt.class, "clampPlannerZoom", "clampPlannerZoom(F)F", 1);

    public PlannerZoomClamp(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj) {
        // Non-Number arguments throw ClassCastException here.
        return PlannerZoomKt.clampPlannerZoom(((Number) obj).floatValue());
    }
}
