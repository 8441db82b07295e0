/*
 * Supplies the selectable ICS sync intervals in hours and turns an hour count into a localized
 * label.
 */
package unnamed;

import android.content.res.Resources;

import java.util.List;

import org.zenvira.kashcal.R;

public abstract class SyncIntervalLabels {
    public static final List intervals;

    static {
        // Offered in ascending order: 1, 6, 12, 24 and 168 hours.
        intervals = ListFactory.listOf(new SyncInterval[]{
            new SyncInterval(1),
            new SyncInterval(6),
            new SyncInterval(12),
            new SyncInterval(24),
            new SyncInterval(168)
        });
    }

    /**
     * 1, 24 and 168 get dedicated strings; any other count, for example 6, fills the every-n-hours
     * format with the number.
     */
    public static final String labelFor(Resources r, int hours) {
        String str;
        if (hours == 1) {
            str = r.getString(R.string.ics_sync_every_hour);
        } else if (hours == 24) {
            str = r.getString(R.string.ics_sync_daily);
        } else if (hours == 168) {
            str = r.getString(R.string.ics_sync_weekly);
        } else {
            str = r.getString(R.string.ics_sync_every_n_hours, Integer.valueOf(hours));
        }
        // Throws NullPointerException if the resource lookup returned null.
        str.getClass();
        return str;
    }
}
