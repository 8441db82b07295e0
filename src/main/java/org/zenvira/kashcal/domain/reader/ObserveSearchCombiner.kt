/*
 * Turns one Room search page and a device search into a split search outcome with match reasons
 * attached. The call passes page matches, calendars keyed by id, both device result sets, the
 * selected calendars and timing to SearchSplitter. It then replaces the lookback days with the
 * device search's value and has the repository add reasons for the query words.
 */
package org.zenvira.kashcal.domain.reader

import java.time.ZoneId
import org.zenvira.kashcal.data.db.entity.Calendar
import org.zenvira.kashcal.domain.search.SearchQuery
import org.zenvira.kashcal.domain.search.SearchSplitter
import org.zenvira.kashcal.domain.search.SearchTiming
import unnamed.r03

/**
 * Combines a KashCal page with the device search, splits the result into a search outcome and
 * attaches the match reasons for the query words.
 */
internal class ObserveSearchCombiner(
    private val now: Long,
    private val todayCode: Int,
    private val zone: ZoneId,
    private val range: r03?,
    private val repository: DisplayEventRepository,
    private val started: Long,
    private val query: SearchQuery,
) {
    /**
     * page.first holds the Room matches and page.second the Room search time. Together with
     * device.ms and the time elapsed since started, they fill SearchTiming. If two calendars share
     * an id, associateBy keeps the last one. A null coverageStartedAt passes through unchanged.
     */
    suspend operator fun invoke(
        page: Pair<List<org.zenvira.kashcal.domain.search.RoomSearchMatch>, Long>,
        device: DisplayEventRepository.DeviceSearch,
        calendars: List<Calendar>,
        selectedCalendars: Set<Long>,
        coverageStartedAt: Long?,
    ) = repository.withReasons(
        SearchSplitter.split(
            page.first,
            calendars.associateBy { it.id },
            device.all,
            device.inRange,
            selectedCalendars,
            now,
            todayCode,
            zone,
            range,
            SearchTiming(
                page.second,
                device.ms,
                repository.elapsedMs(started),
                coverageStartedAt,
            ),
        ).copy(lookbackDays = device.lookbackDays),
        query.words,
    )
}
