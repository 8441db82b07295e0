package org.zenvira.kashcal.domain.search

import org.zenvira.kashcal.util.DateTimeUtils
import unnamed.DeviceEvent

/**
 * The last day a device-calendar event covers, as SearchSplitter classifies device hits
 * with the same day codes as the app's occurrences.
 */
internal val DeviceEvent.endDay: Int
    get() = DateTimeUtils.eventTsToEndDayCode(endTs ?: startTs, startTs, isAllDay)
