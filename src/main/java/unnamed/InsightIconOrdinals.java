/*
 * Builds a table once, at class load, from each InsightIcon ordinal to a case number from 1 to 11.
 */
package unnamed;

import org.zenvira.kashcal.domain.insights.InsightIcon;

// Maps InsightIcon ordinals to switch case indices.
public abstract class InsightIconOrdinals {
    public static final int[] $SwitchMap$org$zenvira$kashcal$domain$insights$InsightIcon;

    static {
        // The array is sized to the enum's length at run time, so any constant not listed below
        // keeps the default 0. For example, a twelfth constant would map to 0.
        int[] ordinals = new int[InsightIcon.values().length];
        // Each assignment sits in its own try, so a constant missing from the InsightIcon loaded
        // at run time raises NoSuchFieldError for that entry only and the rest of the table still
        // fills.
        try {
            ordinals[InsightIcon.CHART_BAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InsightIcon.CHART_LOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InsightIcon.FREE_TIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InsightIcon.WEEKEND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InsightIcon.LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InsightIcon.DOMINANT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InsightIcon.SCHEDULE_BOUNDS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InsightIcon.FREE_DAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InsightIcon.TOMORROW.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InsightIcon.HEAVY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InsightIcon.NEXT_FREE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$org$zenvira$kashcal$domain$insights$InsightIcon = ordinals;
    }
}
