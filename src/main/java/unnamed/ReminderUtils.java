/*
 * Turns minute offsets, durations, sync lookbacks and backup intervals into localized strings
 * through Android Resources, and holds the preset lists built in the static block. Reminder
 * offsets are minutes before an event, and -1 means no reminder. When the day-relative flag is
 * set, the values in reminderDayOffsets are recognized and worded as "day of" or "days before".
 * splitDuration breaks minutes into days, hours and minutes for formatReminderTime and
 * joinDurationParts. formatMediumOffset and formatShortOffset build on joinDurationParts, passing
 * ResourceFormatLambda kinds 4 to 6 and 1 to 3 respectively.
 */
package unnamed;
import kotlin.Pair;
import kotlin.Triple;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import org.zenvira.kashcal.R;

public abstract class ReminderUtils {
    public static final List dailyReminderPresets;
    public static final List dayPresets;
    public static final List durationPresets;
    public static final List reminderDayOffsets;
    public static final List reminderOffsets;
    public static final List shortDurationPresets;
    public static final List shortReminderPresets;
    public static final List syncIntervalsMillis;
    public static final List syncLookbackDays;

    /**
     * n hours are split into whole days and leftover hours. For example, 30 gives (1, 6) and takes
     * the every_day_hours branch, while 48 gives (2, 0) and takes every_days. An n of 0 reaches
     * the hours plural with a count of 0.
     */
    public static final String formatBackupInterval(Resources resources, int n) {
        Pair longPair = new Pair(n / 24, n % 24);
        int n2 = ((Number)longPair.component1()).intValue();
        int n3 = ((Number)longPair.component2()).intValue();
        if (n2 == 0 && n3 == 1) {
            return resources.getString(R.string.calendar_backup_every_hour);
        }
        if (n2 == 0) {
            return resources.getQuantityString(R.plurals.calendar_backup_every_hours, n3, new Object[]{n3});
        }
        if (n3 == 0 && n2 == 1) {
            return resources.getString(R.string.calendar_backup_every_day);
        }
        if (n3 == 0) {
            return resources.getQuantityString(R.plurals.calendar_backup_every_days, n2, new Object[]{n2});
        }
        if (n2 == 1) {
            return resources.getString(R.string.calendar_backup_every_day_hours, resources.getQuantityString(R.plurals.time_hours, n3, new Object[]{n3}));
        }
        return resources.getString(R.string.calendar_backup_every_days_hours, resources.getQuantityString(R.plurals.time_days, n2, new Object[]{n2}), resources.getQuantityString(R.plurals.time_hours, n3, new Object[]{n3}));
    }

    public static final String formatDuration(Resources resources, int n) {
        // Under an hour uses the minutes plural and whole hours use the hours plural. Anything
        // else gives duration_compact the hours and the remaining minutes, so 135 gives 2 and 15.
        if (n < 60) {
            return resources.getQuantityString(R.plurals.time_minutes, n, new Object[]{n});
        }
        int n2 = n % 60;
        if (n2 == 0) {
            int n3 = n / 60;
            return resources.getQuantityString(R.plurals.time_hours, n3, new Object[]{n3});
        }
        return resources.getString(R.string.duration_compact, n / 60, n2);
    }

    /**
     * bl marks a day-relative reminder, and bl2 picks between the _24h and _12h string resources.
     */
    public static final String formatReminderTime(int n, boolean bl, boolean bl2, Resources resources) {
        if (n == 0 && !bl) {
            return resources.getString(R.string.reminder_at_time_of_event);
        }
        if (bl) {
            if (n == -540) {
                return resources.getString(bl2 ? R.string.reminder_day_of_event_24h : R.string.reminder_day_of_event_12h);
            }
            // The three day-relative presets map to a day count: 900 to 1, 2340 to 2, and anything
            // else reaching here (9540) to 7.
            if (n == 900 || n == 2340 || n == 9540) {
                int n2;
                if (n != 900) {
                    if (n != 2340) {
                        n2 = 7;
                    } else {
                        n2 = 2;
                    }
                } else {
                    n2 = 1;
                }
                String string2 = resources.getQuantityString(R.plurals.time_days, n2, n2);
                return resources.getString(bl2 ? R.string.reminder_before_at_24h : R.string.reminder_before_at_12h, string2);
            }
        }
        // Any other value is split by its absolute value. For example, 1530 gives (1, 1, 30) and
        // reads as days, hours and the short minutes form.
        Triple columnDefinition = ReminderUtils.splitDuration(n);
        int n3 = ((Number)columnDefinition.component1()).intValue();
        int n4 = ((Number)columnDefinition.component2()).intValue();
        int n5 = ((Number)columnDefinition.component3()).intValue();
        ArrayList<String> arrayList = new ArrayList<String>();
        if (n3 > 0) {
            arrayList.add(resources.getQuantityString(R.plurals.time_days, n3, n3));
        }
        if (n4 > 0) {
            arrayList.add(resources.getQuantityString(R.plurals.time_hours, n4, n4));
        }
        if (n5 > 0) {
            // The long minutes wording is used only when minutes are the sole nonzero part.
            String string4 = n3 == 0 && n4 == 0 ? resources.getQuantityString(R.plurals.time_minutes, n5, n5) : resources.getQuantityString(R.plurals.time_minutes_short, n5, n5);
            arrayList.add(string4);
        }
        // All parts zero, such as n = 0 with bl set, falls back to the at-time-of-event string.
        if (arrayList.isEmpty()) {
            return resources.getString(R.string.reminder_at_time_of_event);
        }
        return resources.getString(R.string.reminder_time_before, JoinUtils.joinToString(arrayList, " ", null, null, null, 62));
    }

    public static final String formatShortReminder(int n, boolean bl, Resources resources) {
        // -1 means off in both modes; with bl set it skips the day-relative branch and reaches
        // reminder_short_off.
        if (bl && n != -1) {
            if (n != -540) {
                if (n != 900) {
                    if (n != 2340) {
                        if (n != 9540) {
                            // Day-relative values outside the presets are formatted by absolute
                            // value, so a negative offset still prints as a positive duration.
                            return ReminderUtils.formatMediumOffset(resources, Math.abs(n));
                        }
                        return resources.getString(R.string.reminder_med_weeks, 1);
                    }
                    return resources.getQuantityString(R.plurals.reminder_med_days, 2, 2);
                }
                return resources.getQuantityString(R.plurals.reminder_med_days, 1, 1);
            }
            return resources.getString(R.string.reminder_med_day_of);
        }
        if (n != -1) {
            if (n != 0) {
                return ReminderUtils.formatMediumOffset(resources, n);
            }
            return resources.getString(R.string.reminder_short_at_event);
        }
        return resources.getString(R.string.reminder_short_off);
    }

    /**
     * Day-relative presets are matched first. Otherwise the largest unit that divides n exactly
     * wins: weeks, then days, then hours, else minutes. For example, 2880 gives 2 days and 90
     * gives 90 minutes.
     */
    public static final String formatReminderLabel(int n, boolean bl, Resources resources) {
        if (bl) {
            if (n == -540) {
                return resources.getString(R.string.reminder_day_of_event);
            }
            if (n == 900) {
                return resources.getQuantityString(R.plurals.reminder_days_before, 1, 1);
            }
            if (n == 2340) {
                return resources.getQuantityString(R.plurals.reminder_days_before, 2, 2);
            }
            if (n == 9540) {
                return resources.getQuantityString(R.plurals.reminder_weeks_before, 1, 1);
            }
        }
        if (n != -1) {
            if (n != 0) {
                // 540 is caught before the general rules and reported as 9 hours, the same count
                // the hour rule would produce.
                if (n != 540) {
                    if (n >= 10080 && n % 10080 == 0) {
                        int n2 = n / 10080;
                        return resources.getQuantityString(R.plurals.reminder_weeks_before, n2, new Object[]{n2});
                    }
                    if (n >= 1440 && n % 1440 == 0) {
                        int n2 = n / 1440;
                        return resources.getQuantityString(R.plurals.reminder_days_before, n2, new Object[]{n2});
                    }
                    if (n >= 60 && n % 60 == 0) {
                        int n2 = n / 60;
                        return resources.getQuantityString(R.plurals.reminder_hours_before, n2, new Object[]{n2});
                    }
                    return resources.getQuantityString(R.plurals.reminder_minutes_before, n, new Object[]{n});
                }
                return resources.getQuantityString(R.plurals.reminder_hours_before, 9, new Object[]{9});
            }
            return resources.getString(R.string.reminder_at_time_of_event);
        }
        return resources.getString(R.string.reminder_none);
    }

    /**
     * Each entry is formatted by ReminderSummaryLambda using both flags, and the results are
     * joined with commas.
     */
    public static final String formatReminderSummary(List list, boolean bl, Resources resources, boolean bl2) {
        if (list.isEmpty()) {
            return resources.getString(R.string.reminder_summary_none);
        }
        return JoinUtils.joinToString(list, ", ", null, null, new ReminderSummaryLambda(bl, bl2, resources), 30);
    }

    /**
     * Integer.MAX_VALUE, the last syncLookbackDays entry, means all history. Otherwise the largest
     * exact unit among 365-day years, 30-day months and 7-day weeks is used: 730 gives 2 years,
     * 180 gives 6 months, and 90 gives 3 months.
     */
    public static final String formatSyncLookback(Resources resources, int n) {
        if (n == Integer.MAX_VALUE) {
            return resources.getString(R.string.sync_lookback_all);
        }
        if (n >= 365 && n % 365 == 0) {
            int n2 = n / 365;
            return resources.getQuantityString(R.plurals.time_years, n2, new Object[]{n2});
        }
        if (n >= 30 && n % 30 == 0) {
            int n2 = n / 30;
            return resources.getQuantityString(R.plurals.time_months, n2, new Object[]{n2});
        }
        if (n >= 7 && n % 7 == 0) {
            int n2 = n / 7;
            return resources.getQuantityString(R.plurals.time_weeks, n2, new Object[]{n2});
        }
        return resources.getQuantityString(R.plurals.time_days, n, new Object[]{n});
    }

    /**
     * Builds one ReminderOption per day-relative offset in list order, labeled through
     * formatReminderLabel with the day-relative flag set.
     */
    public static final ArrayList buildReminderOptions(Resources resources) {
        Iterable iterable = reminderDayOffsets;
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        for (Number number : (Iterable<Number>)iterable) {
            int n = number.intValue();
            arrayList.add(new ReminderOption(ReminderUtils.formatReminderLabel(n, true, resources), n));
        }
        return arrayList;
    }

    /**
     * The three callbacks format days, hours and minutes respectively. For example, 1445 splits
     * into (1, 0, 5), so only the day and minute texts are joined, with a space between them.
     */
    public static final String joinDurationParts(int n, Callback callback, Callback callback2, Callback callback3) {
        Triple columnDefinition = ReminderUtils.splitDuration(n);
        int n2 = ((Number)columnDefinition.component1()).intValue();
        int n3 = ((Number)columnDefinition.component2()).intValue();
        int n4 = ((Number)columnDefinition.component3()).intValue();
        // Zero parts are dropped so only the present units are joined
        Integer days = n2;
        if (n2 <= 0) {
            days = null;
        }
        String dayText = days != null ? (String)callback.invoke(days) : null;
        Integer hours = n3;
        if (n3 <= 0) {
            hours = null;
        }
        String hourText = hours != null ? (String)callback2.invoke(hours) : null;
        Integer minutes = n4;
        if (n4 <= 0) {
            minutes = null;
        }
        String minuteText = minutes != null ? (String)callback3.invoke(minutes) : null;
        return JoinUtils.joinToString(ArrayUtils.filterNotNull(new String[]{dayText, hourText, minuteText}), " ", null, null, null, 62);
    }

    /**
     * Masking happens only when the reported '@' index is greater than 1, so at least two
     * characters precede it. The first character is kept and the rest of the local part becomes
     * ***. A shorter local part returns the input unchanged.
     */
    public static final String maskEmailAddress(String string) {
        if (string == null) {
            return "";
        }
        int n = StringUtils.indexOf(string, '@', 0, 6);
        return n > 1 ? StringUtils.firstCharOf(string) + "***" + string.substring(n) : string;
    }

    /**
     * The sign is dropped first, then n is split into 1440-minute days, hours and minutes. For
     * example, -1530 gives (1, 1, 30).
     */
    public static final Triple<Integer, Integer, Integer> splitDuration(int n) {
        n = Math.abs(n);
        int n2 = n / 1440;
        n %= 1440;
        return new Triple<>(n2, n / 60, n % 60);
    }

    /**
     * Whole weeks use reminder_med_weeks. Other positive values go through joinDurationParts with
     * ResourceFormatLambda kinds 4, 5 and 6. Zero or negative values are passed unchanged to
     * reminder_med_minutes.
     */
    public static final String formatMediumOffset(Resources resources, int n) {
        if (n >= 10080 && n % 10080 == 0) {
            return resources.getString(R.string.reminder_med_weeks, n / 10080);
        }
        if (n > 0) {
            return ReminderUtils.joinDurationParts(n, new ResourceFormatLambda(resources, (byte)4), new ResourceFormatLambda(resources, (byte)5), new ResourceFormatLambda(resources, (byte)6));
        }
        return resources.getString(R.string.reminder_med_minutes, n);
    }

    /**
     * Mirrors formatMediumOffset with the short string resources and ResourceFormatLambda kinds 1,
     * 2 and 3.
     */
    public static final String formatShortOffset(Resources resources, int n) {
        if (n >= 10080 && n % 10080 == 0) {
            return resources.getString(R.string.reminder_short_weeks, n / 10080);
        }
        if (n > 0) {
            return ReminderUtils.joinDurationParts(n, new ResourceFormatLambda(resources, (byte)1), new ResourceFormatLambda(resources, (byte)2), new ResourceFormatLambda(resources, (byte)3));
        }
        return resources.getString(R.string.reminder_short_minutes, n);
    }

    public static int roundToNearestFive(int n) {
        // Adding 2 before integer division rounds a non-negative n to the nearest multiple of 5:
        // 12 gives 10 and 13 gives 15.
        return 5 * ((n + 2) / 5);
    }

    static {
        // Values are minutes before the event; -1 is the no-reminder value handled by the
        // formatters.
        reminderOffsets = ListFactory.listOf(new Integer[]{-1, 0, 5, 15, 30, 60, 240, 1440, 10080});
        // Each value is a whole number of days minus 540 (0, 1440, 2880 and 10080 less 540),
        // matching the 9AM, 1d, 2d and 1w presets below.
        reminderDayOffsets = ListFactory.listOf(new Integer[]{-540, 900, 2340, 9540});
        shortReminderPresets = ListFactory.listOf(new ShortPreset[]{new ShortPreset("15m", 15), new ShortPreset("30m", 30), new ShortPreset("1h", 60), new ShortPreset("1d", 1440)});
        dailyReminderPresets = ListFactory.listOf(new ShortPreset[]{new ShortPreset("9AM", -540), new ShortPreset("1d", 900), new ShortPreset("2d", 2340), new ShortPreset("1w", 9540)});
        durationPresets = ListFactory.listOf(new Integer[]{15, 30, 60, 120});
        shortDurationPresets = ListFactory.listOf(new Integer[]{30, 60, 120});
        dayPresets = ListFactory.listOf(new Integer[]{2, 5, 7});
        // Intervals are in milliseconds: 15 and 30 minutes; 1, 6, 12 and 24 hours; and then
        // Long.MAX_VALUE as the last entry.
        syncIntervalsMillis = ListFactory.listOf(new Long[]{15L * 60L * 1000L, 30L * 60L * 1000L, 60L * 60L * 1000L, 6L * 60L * 60L * 1000L, 12L * 60L * 60L * 1000L, 24L * 60L * 60L * 1000L, Long.MAX_VALUE});
        // Integer.MAX_VALUE is the entry formatSyncLookback reports as all.
        syncLookbackDays = ListFactory.listOf(new Integer[]{90, 180, 365, 730, 1825, Integer.MAX_VALUE});
    }
}
