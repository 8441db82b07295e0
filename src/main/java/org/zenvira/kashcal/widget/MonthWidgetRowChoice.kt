package org.zenvira.kashcal.widget

/**
 * The result of the rows'-worth-of-weeks-that-fit decision.
 *
 * Holds both the chosen [rows] count and the [weekRenders] that go
 * with it.
 */
internal data class MonthWidgetRowChoice(
    val rows: Int,
    val weekRenders: List<MonthWidgetWeekRender>,
)
