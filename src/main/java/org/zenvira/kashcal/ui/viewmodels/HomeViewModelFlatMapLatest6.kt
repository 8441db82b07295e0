package org.zenvira.kashcal.ui.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.zenvira.kashcal.ui.components.weekview.WeekViewUtils
import unnamed.ProcessedFlow
import unnamed.SettledPageFlow

/**
 * flatMapLatest step behind weekEvents: no dates yields RawWeekEvents.EMPTY,
 * otherwise the display events from the first day up to the day after the last one.
 */
internal suspend fun FlowCollector<RawWeekEvents>.homeFlatMapLatest6(
    model: HomeViewModel,
    dateRange: TimeGridDates?,
) {
    // Null dates emit EMPTY, so downstream gets no events rather than the previous range's. With
    // endInclusive on day 7, the query ends at day 8's epoch ms, so day 7's events are kept.
    if (dateRange == null) {
        emitAll(SettledPageFlow(RawWeekEvents.EMPTY, 2))
    } else {
        // The end bound is exclusive, hence the day after endInclusive.
        emitAll(ProcessedFlow(
            model.displayEventRepository
                .getDisplayEventsForRange(
                    WeekViewUtils.dateToEpochMs(dateRange.start),
                    WeekViewUtils.dateToEpochMs(dateRange.endInclusive.plusDays(1)),
                ).weekEventsMapped(),
            weekEventsTransform(),
        ))
    }
}
