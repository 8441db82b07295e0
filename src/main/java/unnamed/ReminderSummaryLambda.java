package unnamed;

import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

/**
 * One reminder of ReminderUtils.formatReminderSummary's list as text: its offset in minutes through
 * formatReminderTime, in all-day mode when allDay is set and with the 24-hour strings when is24h is.
 */
public final class ReminderSummaryLambda implements Function1<Object, CharSequence> {
    public final boolean allDay;
    public final boolean is24h;
    public final Resources resources;

    public ReminderSummaryLambda(boolean allDay, boolean is24h, Resources resources) {
        this.allDay = allDay;
        this.is24h = is24h;
        this.resources = resources;
    }

    @Override
    public final CharSequence invoke(Object minutes) {
        return ReminderUtils.formatReminderTime(((Number) minutes).intValue(), this.allDay, this.is24h, this.resources);
    }
}
