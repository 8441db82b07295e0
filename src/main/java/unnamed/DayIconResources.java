/*
 * Maps a day of the month to launcher icon resources through two fixed lists of 31 resource ids.
 * One list holds mipmaps and the other foreground drawables, and both are ordered so that index
 * day minus 1 holds that day's icon. The method here reads only the foreground list, and only
 * after checking that the day lies in 1 to 31. Any other day is reported as an illegal argument,
 * with a message that carries the day.
 */
package unnamed;

import java.util.List;

import org.zenvira.kashcal.R;

public abstract class DayIconResources {
    /**
     * Entry i holds the mipmap for day i + 1, covering days 1 to 31 with no gaps. Inserting,
     * removing or reordering an entry shifts the icon of every later day.
     */
    public static final List launcherMipmaps = ListFactory.listOf(new Integer[]{Integer.valueOf(R.mipmap.ic_launcher_day_1), Integer.valueOf(R.mipmap.ic_launcher_day_2), Integer.valueOf(R.mipmap.ic_launcher_day_3), Integer.valueOf(R.mipmap.ic_launcher_day_4), Integer.valueOf(R.mipmap.ic_launcher_day_5), Integer.valueOf(R.mipmap.ic_launcher_day_6), Integer.valueOf(R.mipmap.ic_launcher_day_7), Integer.valueOf(R.mipmap.ic_launcher_day_8), Integer.valueOf(R.mipmap.ic_launcher_day_9), Integer.valueOf(R.mipmap.ic_launcher_day_10), Integer.valueOf(R.mipmap.ic_launcher_day_11), Integer.valueOf(R.mipmap.ic_launcher_day_12), Integer.valueOf(R.mipmap.ic_launcher_day_13), Integer.valueOf(R.mipmap.ic_launcher_day_14), Integer.valueOf(R.mipmap.ic_launcher_day_15), Integer.valueOf(R.mipmap.ic_launcher_day_16), Integer.valueOf(R.mipmap.ic_launcher_day_17), Integer.valueOf(R.mipmap.ic_launcher_day_18), Integer.valueOf(R.mipmap.ic_launcher_day_19), Integer.valueOf(R.mipmap.ic_launcher_day_20), Integer.valueOf(R.mipmap.ic_launcher_day_21), Integer.valueOf(R.mipmap.ic_launcher_day_22), Integer.valueOf(R.mipmap.ic_launcher_day_23), Integer.valueOf(R.mipmap.ic_launcher_day_24), Integer.valueOf(R.mipmap.ic_launcher_day_25), Integer.valueOf(R.mipmap.ic_launcher_day_26), Integer.valueOf(R.mipmap.ic_launcher_day_27), Integer.valueOf(R.mipmap.ic_launcher_day_28), Integer.valueOf(R.mipmap.ic_launcher_day_29), Integer.valueOf(R.mipmap.ic_launcher_day_30), Integer.valueOf(R.mipmap.ic_launcher_day_31)});
    /**
     * Same day order as launcherMipmaps. foregroundForDay indexes it with day - 1, so it needs all
     * 31 entries in this order.
     */
    public static final List launcherForegrounds = ListFactory.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_launcher_day_1_foreground), Integer.valueOf(R.drawable.ic_launcher_day_2_foreground), Integer.valueOf(R.drawable.ic_launcher_day_3_foreground), Integer.valueOf(R.drawable.ic_launcher_day_4_foreground), Integer.valueOf(R.drawable.ic_launcher_day_5_foreground), Integer.valueOf(R.drawable.ic_launcher_day_6_foreground), Integer.valueOf(R.drawable.ic_launcher_day_7_foreground), Integer.valueOf(R.drawable.ic_launcher_day_8_foreground), Integer.valueOf(R.drawable.ic_launcher_day_9_foreground), Integer.valueOf(R.drawable.ic_launcher_day_10_foreground), Integer.valueOf(R.drawable.ic_launcher_day_11_foreground), Integer.valueOf(R.drawable.ic_launcher_day_12_foreground), Integer.valueOf(R.drawable.ic_launcher_day_13_foreground), Integer.valueOf(R.drawable.ic_launcher_day_14_foreground), Integer.valueOf(R.drawable.ic_launcher_day_15_foreground), Integer.valueOf(R.drawable.ic_launcher_day_16_foreground), Integer.valueOf(R.drawable.ic_launcher_day_17_foreground), Integer.valueOf(R.drawable.ic_launcher_day_18_foreground), Integer.valueOf(R.drawable.ic_launcher_day_19_foreground), Integer.valueOf(R.drawable.ic_launcher_day_20_foreground), Integer.valueOf(R.drawable.ic_launcher_day_21_foreground), Integer.valueOf(R.drawable.ic_launcher_day_22_foreground), Integer.valueOf(R.drawable.ic_launcher_day_23_foreground), Integer.valueOf(R.drawable.ic_launcher_day_24_foreground), Integer.valueOf(R.drawable.ic_launcher_day_25_foreground), Integer.valueOf(R.drawable.ic_launcher_day_26_foreground), Integer.valueOf(R.drawable.ic_launcher_day_27_foreground), Integer.valueOf(R.drawable.ic_launcher_day_28_foreground), Integer.valueOf(R.drawable.ic_launcher_day_29_foreground), Integer.valueOf(R.drawable.ic_launcher_day_30_foreground), Integer.valueOf(R.drawable.ic_launcher_day_31_foreground)});

    /**
     * Returns the foreground drawable id for a day from 1 to 31. For example, day 1 reads index 0,
     * day 15 reads index 14, and day 31 reads index 30.
     */
    public static int foregroundForDay(int day) {
        // The upper test day < 32 keeps the index within 0 to 30. Day 0, negative days and days of
        // 32 or more all fall through to the failure.
        if (1 <= day && day < 32) {
            return ((Number) launcherForegrounds.get(day - 1)).intValue();
        }
        // Out-of-range days go to Failures.illegalArgument with a message built from the day. The
        // following return 0 is reached only if that call returns normally.
        Failures.illegalArgument(StringConcat.append(day, "day of month out of range: "));
        return 0;
    }
}
