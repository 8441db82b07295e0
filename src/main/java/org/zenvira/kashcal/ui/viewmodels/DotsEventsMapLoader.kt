package org.zenvira.kashcal.ui.viewmodels

import org.zenvira.kashcal.domain.model.DisplayEvent

/**
 * Helper class for loading events grouped by day for a date range.
 */
internal class DotsEventsMapLoader(private val viewModel: HomeViewModel,
                                    private val startDayCode: Int,
                                    private val endDayCode: Int) {

    /**
     * One-shot load of events grouped by day for a date range.
     */
    suspend fun load(): Map<Int, List<DisplayEvent>> {
        // Bounds are yyyyMMdd day codes, for example 20240201 to 20240229. Each call runs one
        // query, not a stream.
        return viewModel.displayEventRepository.getDisplayEventsGroupedByDayOnce(startDayCode, endDayCode)
    }
}
