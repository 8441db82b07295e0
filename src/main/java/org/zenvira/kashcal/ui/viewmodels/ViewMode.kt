package org.zenvira.kashcal.ui.viewmodels

/**
 * Calendar view mode, identified by a stable string [key].
 */
enum class ViewMode(val key: String) {
    /**
     * Keys are matched by fromKey, so changing one makes previously stored values decode as MONTH.
     */
    MONTH("month"),
    AGENDA("agenda"),
    DAY("day"),
    THREE_DAYS("three_days"),
    WEEK("week"),
    PLANNER("planner"),
    MONTH_FULL("month_full"),
    YEAR("year"),
    INSIGHTS("insights");

    /** True for the time-grid views (DAY, THREE_DAYS, WEEK). */
    val isTimeGrid: Boolean get() = when (this) {
        // Every entry is listed without an else branch, so a new mode will not compile until it is
        // classified here.
        DAY, THREE_DAYS, WEEK -> true
        MONTH, AGENDA, MONTH_FULL, YEAR, INSIGHTS, PLANNER -> false
    }

    /**
     * Number of day columns shown; null wherever isTimeGrid is false.
     */
    val visibleDays: Int? get() = when (this) {
        DAY -> 1
        THREE_DAYS -> 3
        WEEK -> 7
        MONTH, AGENDA, MONTH_FULL, YEAR, INSIGHTS, PLANNER -> null
    }

    /** Pager step: 1 for DAY and WEEK, 3 for THREE_DAYS, null for non-paged modes. */
    val pagerNextStep: Int? get() = when (this) {
        DAY -> 1
        THREE_DAYS -> 3
        WEEK -> 1
        MONTH, AGENDA, MONTH_FULL, YEAR, INSIGHTS, PLANNER -> null
    }

    /**
     * True for the views (time grids and PLANNER) where a new event should default to
     * today rather than to the date the view is showing.
     */
    val seedsNewEventsFromToday: Boolean get() = isTimeGrid || this == PLANNER

    companion object {
        /**
         * Decodes a serialized mode. Unknown values fall back to MONTH rather than
         * throwing.
         */
        fun fromKey(key: String): ViewMode =
            entries.firstOrNull { it.key == key } ?: MONTH
    }
}
