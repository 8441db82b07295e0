package org.zenvira.kashcal.domain.planner

/**
 * Time keeps the original timestamp; Day and Date keep day codes.
 */
sealed interface MovedCue {
    /** same-day time change (e.g. 09:00 was 08:30). */
    data class Time(val originalMs: Long) : MovedCue

    /** different day, still among the given week day codes ("was Mo"). */
    data class Day(val originalDayCode: Int) : MovedCue

    /** original day not among the given week day codes ("was 14.07"). */
    data class Date(val originalDayCode: Int) : MovedCue
}
