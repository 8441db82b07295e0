/*
 * Wraps a widget settings snapshot as a two-argument composable call. The stored values and a
 * `Composer` with its flags are forwarded to either the upcoming-events content (kind 0) or the
 * week content (kind 1). The two constructors store the same fields. They differ only in parameter
 * order, which is how an overload call chooses `kind`: (map, 1, true, "fmt", …) sets kind 0, while
 * (map, true, "fmt", 1, …) sets kind 1.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.Map;

import org.zenvira.kashcal.widget.UpcomingWidgetContentKt;
import org.zenvira.kashcal.widget.WeekWidgetContentKt;

public final class WidgetContentAdapter implements Function2 {
    /**
     * Set only by the constructors: 0 for the first one and 1 for the second.
     */
    public final byte kind;
    public final Map settings;
    public final int firstDayOfWeek;
    public final boolean isCompact;
    public final String timeFormat;
    public final boolean showDeclined;
    public final boolean showWeekNumbers;
    public final int maxEventsPerDay;
    public final int rowCount;

    public WidgetContentAdapter(Map settings2, int firstDayOfWeek2, boolean isCompact2, String timeFormat2, boolean showDeclined2, boolean showWeekNumbers2, int maxEventsPerDay2, int rowCount2) {
        this.kind = 0;
        this.settings = settings2;
        this.firstDayOfWeek = firstDayOfWeek2;
        this.isCompact = isCompact2;
        this.timeFormat = timeFormat2;
        this.showDeclined = showDeclined2;
        this.showWeekNumbers = showWeekNumbers2;
        this.maxEventsPerDay = maxEventsPerDay2;
        this.rowCount = rowCount2;
    }

    /**
     * `firstDayOfWeek` moves to fourth position here. That lets this overload be told apart from
     * the first while it stores the same fields.
     */
    public WidgetContentAdapter(Map settings2, boolean isCompact2, String timeFormat2, int firstDayOfWeek2, boolean showDeclined2, boolean showWeekNumbers2, int maxEventsPerDay2, int rowCount2) {
        this.kind = 1;
        this.settings = settings2;
        this.isCompact = isCompact2;
        this.timeFormat = timeFormat2;
        this.firstDayOfWeek = firstDayOfWeek2;
        this.showDeclined = showDeclined2;
        this.showWeekNumbers = showWeekNumbers2;
        this.maxEventsPerDay = maxEventsPerDay2;
        this.rowCount = rowCount2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both branches pass the eight stored fields in the same order. Any reordering of
                // fields has to be made in both calls.
                return UpcomingWidgetContentKt.upcomingEventsContent(this.settings, this.firstDayOfWeek, this.isCompact, this.timeFormat, this.showDeclined, this.showWeekNumbers, this.maxEventsPerDay, this.rowCount, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return WeekWidgetContentKt.weekContent(this.settings, this.firstDayOfWeek, this.isCompact, this.timeFormat, this.showDeclined, this.showWeekNumbers, this.maxEventsPerDay, this.rowCount, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
