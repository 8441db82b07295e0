/*
 * Captures nineteen values at construction and, when invoked with a Composer, passes them to
 * PlannerComposables.renderWeekPlanner, returning Unit. The week state comes first, and the rest
 * follow in constructor order. The flags passed on are always updateChangedFlags(1), whatever int
 * the caller supplies.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import org.zenvira.kashcal.domain.planner.PlannerWeekState;

public final class PlannerWeekContent2 implements Function2 {
    public final Integer $selectedDay;
    public final int $firstDay;
    public final Integer $selectedHour;
    public final int $startHour;
    public final int $endHour;
    public final long $today;
    public final String $selectedDate;
    public final boolean $isLandscape;
    public final float $pageWidth;
    public final int $isPortrait;
    public final boolean $isTablet;
    public final Callback $onNavigateDay;
    public final NullaryFunction $onNavigatePage;
    public final Callback $onDeleteEvent;
    public final Callback $onEditEvent;
    public final Callback $onClearHour;
    public final Callback $onSwipe;
    public final Combinable $modifier;
    public final PlannerWeekState weekState;

    /**
     * Parameters are purely positional, and five of them are Callback typed, so swapping two
     * callbacks compiles silently. The order here must match the call in invoke.
     */
    public PlannerWeekContent2(PlannerWeekState plannerWeekState, Integer num, int i, Integer num2, int i2, int i3, long j, String str, boolean z, float f, int i4, boolean z2, Callback callback, NullaryFunction nullaryFunction, Callback callback2, Callback callback3, Callback callback4, Callback callback5, Combinable combinable, int i5) {
        this.weekState = plannerWeekState;
        this.$selectedDay = num;
        this.$firstDay = i;
        this.$selectedHour = num2;
        this.$startHour = i2;
        this.$endHour = i3;
        this.$today = j;
        this.$selectedDate = str;
        this.$isLandscape = z;
        this.$pageWidth = f;
        this.$isPortrait = i4;
        this.$isTablet = z2;
        this.$onNavigateDay = callback;
        this.$onNavigatePage = nullaryFunction;
        this.$onDeleteEvent = callback2;
        this.$onEditEvent = callback3;
        this.$onClearHour = callback4;
        this.$onSwipe = callback5;
        this.$modifier = combinable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The caller's int is unboxed only for the cast and then dropped; a non-Integer second
        // argument throws before rendering.
        PlannerComposables.renderWeekPlanner(this.weekState, this.$selectedDay, this.$firstDay, this.$selectedHour, this.$startHour, this.$endHour, this.$today, this.$selectedDate, this.$isLandscape, this.$pageWidth, this.$isPortrait, this.$isTablet, this.$onNavigateDay, this.$onNavigatePage, this.$onDeleteEvent, this.$onEditEvent, this.$onClearHour, this.$onSwipe, this.$modifier, composer, BitMaskUtil.updateChangedFlags(1));
        return UnitValue.INSTANCE;
    }
}
