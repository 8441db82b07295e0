/*
 * Serves as one Function2 for three week-view composables, choosing by variant which
 * WeekViewContentKt function to call. Each call receives the captured layout state, density, hour
 * range, content slot, divider width, events and day range. The first argument is cast to
 * UiComposer, the second is unboxed from Integer, and the callee's result is returned unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.ui.components.weekview.WeekViewContentKt;

public final class WeekViewContentFactory implements Function2 {

    /**
     * 0 selects recomposeGrid, 1 selects recomposeHeader, and any other value selects
     * recomposeBody.
     */
    public final byte variant;
    public final StateSupplier layoutState;
    public final float density;
    public final int startHour;
    public final int endHour;
    public final Function1 contentSlot;
    public final float dividerWidth;
    public final Combinable events;
    public final int firstDay;
    public final int lastDay;

    /**
     * variant is the last parameter; every other value is passed, in the same order, to whichever
     * function variant picks.
     */
    public WeekViewContentFactory(StateSupplier layoutState, float density, int startHour, int endHour, Function1 contentSlot, float dividerWidth, Combinable events, int firstDay, int lastDay, byte variant) {
        this.variant = variant;
        this.layoutState = layoutState;
        this.density = density;
        this.startHour = startHour;
        this.endHour = endHour;
        this.contentSlot = contentSlot;
        this.dividerWidth = dividerWidth;
        this.events = events;
        this.firstDay = firstDay;
        this.lastDay = lastDay;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object result;
        switch (variant) {
            case 0:
                {
                    UiComposer composer = (UiComposer) object;
                    // A null second argument throws a NullPointerException during unboxing.
                    int changed = (Integer) object2;
                    result = WeekViewContentKt.recomposeGrid(layoutState, density, startHour, endHour, contentSlot, dividerWidth, events, firstDay, lastDay, composer, changed);
                    break;
                }
            case 1:
                {
                    UiComposer composer = (UiComposer) object;
                    int changed = (Integer) object2;
                    result = WeekViewContentKt.recomposeHeader(layoutState, density, startHour, endHour, contentSlot,
                            dividerWidth, events, firstDay, lastDay, composer, changed);
                    break;
                }
            // Covers every byte other than 0 and 1, so an unexpected variant still renders the
            // body.
            default:
                {
                    UiComposer composer = (UiComposer) object;
                    int changed = (Integer) object2;
                    result = WeekViewContentKt.recomposeBody(layoutState, density, startHour, endHour, contentSlot, dividerWidth, events, firstDay, lastDay, composer, changed);
                    break;
                }
        }

        return result;
    }
}
