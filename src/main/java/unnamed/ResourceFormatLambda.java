package unnamed;

import android.content.res.Resources;
import org.zenvira.kashcal.R;

/**
 * Formats one part of a reminder offset for ReminderUtils.joinDurationParts: kinds 1 to 3 are the
 * short days, hours and minutes ("2d", "3h", "15m"), kinds 4 to 6 the medium ones ("2 days",
 * "3 hr", "15 min"). The argument is the part's count.
 */
public final class ResourceFormatLambda implements Callback {
    public final Resources resources;
    public final byte kind;

    public ResourceFormatLambda(Resources resources, byte kind) {
        this.resources = resources;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object count) {
        int n = ((Number) count).intValue();
        Resources resources = this.resources;
        switch (this.kind) {
            case 1: return resources.getString(R.string.reminder_short_days, n);
            case 2: return resources.getString(R.string.reminder_short_hours, n);
            case 3: return resources.getString(R.string.reminder_short_minutes, n);
            case 4: return resources.getQuantityString(R.plurals.reminder_med_days, n, n);
            case 5: return resources.getString(R.string.reminder_med_hours, n);
            default: return resources.getString(R.string.reminder_med_minutes, n);
        }
    }
}
